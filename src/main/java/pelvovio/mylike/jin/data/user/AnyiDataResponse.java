/*
 * Response adding one String data field to BaseResponse, returned exactly as stored.
 */
package pelvovio.mylike.jin.data.user;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class AnyiDataResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
