/*
 * Plain holder for a cusAuthUrl string and an int status. It has the same two fields as
 * CreditAuthenticationResp but no BaseResponse parent.
 */
package pelvovio.mylike.jin.data.loan;

public class CreditAuthenticationBean {

    private String cusAuthUrl;
    /**
     * Primitive int, so it reads 0 until set.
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
