/*
 * Response adding a top-level cusNo string to BaseResponse, null until set.
 */
package pelvovio.mylike.jin.entity;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class ChangePhoneBean extends BaseResponse {

    private String cusNo;

    public String getCusNo() {
        return cusNo;
    }

    public void setCusNo(String cusNo) {
        this.cusNo = cusNo;
    }
}
