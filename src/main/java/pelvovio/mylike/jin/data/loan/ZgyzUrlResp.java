/*
 * Response with three top-level strings, data, isCompensatory and url. isCompensatory is text
 * rather than a boolean, so callers compare its value and must allow for null.
 */
package pelvovio.mylike.jin.data.loan;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class ZgyzUrlResp extends BaseResponse {

    private String data;
    private String isCompensatory;
    private String url;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIsCompensatory() {
        return isCompensatory;
    }

    public void setIsCompensatory(String isCompensatory) {
        this.isCompensatory = isCompensatory;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
