/*
 * Holds the details of one refund application as String properties with getter and setter pairs.
 * Amounts, terms and dates stay as raw text, so callers must parse refundSum, pactAmt, termMonth
 * and refundDate before using them as numbers or dates. Nothing here validates the values or
 * relates them to each other; refundSum, for example, is not derived from pactAmt.
 */
package pelvovio.mylike.jin.entity;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class RefundApplyBean extends BaseResponse {
    private String refundType;//退款类型


    /**
     * The getter and setter keep this exact spelling, so renaming the field or its accessors would
     * change the exposed property name.
     */
    private String refundReson;//退款原因


    private String trenchName;//渠道名称

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundReson() {
        return refundReson;
    }

    public void setRefundReson(String refundReson) {
        this.refundReson = refundReson;
    }

    public String getTrenchName() {
        return trenchName;
    }

    public void setTrenchName(String trenchName) {
        this.trenchName = trenchName;
    }

    public String getTermMonth() {
        return termMonth;
    }

    public void setTermMonth(String termMonth) {
        this.termMonth = termMonth;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getRefundSum() {
        return refundSum;
    }

    public void setRefundSum(String refundSum) {
        this.refundSum = refundSum;
    }

    public String getFincUseSmShow() {
        return fincUseSmShow;
    }

    public void setFincUseSmShow(String fincUseSmShow) {
        this.fincUseSmShow = fincUseSmShow;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getPactAmt() {
        return pactAmt;
    }

    public void setPactAmt(String pactAmt) {
        this.pactAmt = pactAmt;
    }

    /**
     * Declared after the accessors; field order in the class has no effect on them.
     */
    private String termMonth;//借款期限

    private String kindName;//产品名称

    private String refundSum;//退款总额

    private String fincUseSmShow;//借款用途

    /**
     * Kept as a raw string; no date format is checked here.
     */
    private String refundDate;//预计退款到账时间

    private String pactAmt;//借款金额

}
