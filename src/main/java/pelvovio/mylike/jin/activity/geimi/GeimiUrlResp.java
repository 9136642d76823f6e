/*
 * Response whose data payload is a single string, read through getData.
 */
package pelvovio.mylike.jin.activity.geimi;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class GeimiUrlResp extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
