/*
 * Wraps a single RefundApplyBean under the data property.
 */
package pelvovio.mylike.jin.entity;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class RefundApplyData extends BaseResponse {


    /**
     * Null until setData runs, so callers should check it before reading refund details.
     */
    private RefundApplyBean data;

    public RefundApplyBean getData() {
        return data;
    }

    public void setData(RefundApplyBean data) {
        this.data = data;
    }
}
