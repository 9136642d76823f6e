/*
 * Response adding one String data field to BaseResponse, stored and returned as is.
 */
package pelvovio.mylike.jin.entity;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class DoRepaymentBean extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
