/*
 * Carries a PrepaymentJspBean under the property name mfPrepaymentBean, which is null until its
 * setter runs.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class PrepaymentJspResp extends BaseResponse {
    private PrepaymentJspBean mfPrepaymentBean;

    public PrepaymentJspBean getMfPrepaymentBean() {
        return mfPrepaymentBean;
    }

    public void setMfPrepaymentBean(PrepaymentJspBean mfPrepaymentBean) {
        this.mfPrepaymentBean = mfPrepaymentBean;
    }
}
