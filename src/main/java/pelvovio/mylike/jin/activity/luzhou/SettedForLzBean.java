/*
 * Response body extending BaseResponse with two boxed Boolean flags, feeFlage and fincFlage; each
 * can be null, so check it before unboxing.
 */
package pelvovio.mylike.jin.activity.luzhou;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class SettedForLzBean extends BaseResponse {

    private Boolean feeFlage;
    private Boolean fincFlage;

    public Boolean getFeeFlage() {
        return feeFlage;
    }

    public void setFeeFlage(Boolean feeFlage) {
        this.feeFlage = feeFlage;
    }

    public Boolean getFincFlage() {
        return fincFlage;
    }

    public void setFincFlage(Boolean fincFlage) {
        this.fincFlage = fincFlage;
    }
}
