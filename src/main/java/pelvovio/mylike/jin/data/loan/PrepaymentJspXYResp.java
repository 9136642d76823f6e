/*
 * Carries the same PrepaymentJspBean type as PrepaymentJspResp, but under the property name data.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class PrepaymentJspXYResp extends BaseResponse {
    private PrepaymentJspBean data;

    public PrepaymentJspBean getData() {
        return data;
    }

    public void setData(PrepaymentJspBean data) {
        this.data = data;
    }
}
