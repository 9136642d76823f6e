/*
 * Response adding one String data field to BaseResponse; the setter stores it unchanged, null
 * included.
 */
package pelvovio.mylike.jin.data.home;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class QrYYSUrlResp extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
