/*
 * Response form of the cusAuthUrl and status pair also held by CreditAuthenticationBean. Here it
 * extends BaseResponse, so the pair travels with the base response fields.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class CreditAuthenticationResp extends BaseResponse {

    private String cusAuthUrl;
    /**
     * Defaults to 0, so a missing status and a zero status look the same.
     */
    private int status;

    public String getCusAuthUrl() {
        return cusAuthUrl;
    }

    public void setCusAuthUrl(String cusAuthUrl) {
        this.cusAuthUrl = cusAuthUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
