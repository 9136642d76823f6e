/*
 * Carries a LoanItemBean payload plus its own irrFincRate String. The response-level value and
 * data.getIrrFincRate() are separate fields, so callers must choose which one they read.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class LoanItemResp extends BaseResponse {

    private String irrFincRate;
    private LoanItemBean data;

    public String getIrrFincRate() {
        return irrFincRate;
    }

    public void setIrrFincRate(String irrFincRate) {
        this.irrFincRate = irrFincRate;
    }

    public LoanItemBean getData() {
        return data;
    }

    public void setData(LoanItemBean data) {
        this.data = data;
    }

}
