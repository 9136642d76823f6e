/*
 * Carries a single whole-number limit, onceMoney.
 */
package pelvovio.mylike.jin.entity;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankLimitBean extends BaseResponse {

    /**
     * An int field defaults to 0, so an unset limit cannot be told apart from a limit of zero.
     */
    private int onceMoney;

    public int getOnceMoney() {
        return onceMoney;
    }

    public void setOnceMoney(int onceMoney) {
        this.onceMoney = onceMoney;
    }
}
