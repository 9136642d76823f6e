/*
 * Wraps a PrepaymentHaiErJspBean under the data property and adds danbaoFee, which sits on the
 * response itself rather than inside the bean.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class PrepaymentHaiErJspResp extends BaseResponse {
    /**
     * Null until setData runs, so callers should check it before reading the bean's fields.
     */
    private PrepaymentHaiErJspBean data;

    public String getDanbaoFee() {
        return danbaoFee;
    }

    public void setDanbaoFee(String danbaoFee) {
        this.danbaoFee = danbaoFee;
    }

    private String danbaoFee;//担保金额

    public PrepaymentHaiErJspBean getData() {
        return data;
    }

    public void setData(PrepaymentHaiErJspBean data) {
        this.data = data;
    }
}
