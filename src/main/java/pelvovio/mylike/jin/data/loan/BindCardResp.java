/*
 * Response model that adds one isHaveFee value to BaseResponse.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BindCardResp extends BaseResponse {

    /**
     * Kept as a String rather than a boolean, so callers must compare its text and allow for null.
     */
    private String isHaveFee;

    public String getIsHaveFee() {
        return isHaveFee;
    }

    public void setIsHaveFee(String isHaveFee) {
        this.isHaveFee = isHaveFee;
    }

}
