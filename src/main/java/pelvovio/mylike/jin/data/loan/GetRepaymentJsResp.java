/*
 * Response model that carries repayment figures on top of BaseResponse in three sections: data, a
 * RepaymentData with many String-valued figures; mfReceivableBeans, a list of ReceivableBean each
 * holding an int termNum; and mfRepaymentBean, a GetRepaymentJsBean with one yingShouZongJiAll
 * string. No method computes anything, since every accessor only stores or returns a field, so all
 * figures arrive as text and callers parse them. The mfReceivableBeans field is reached through
 * two accessor pairs, so a write through one pair is seen by the other.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class GetRepaymentJsResp extends BaseResponse {

    private RepaymentData data;
    /**
     * Shared by getMfReceivableBeans/setMfReceivableBeans and
     * getfReceivableBeans/setfReceivableBeans. Both pairs read and replace this one reference.
     */
    private List<ReceivableBean> mfReceivableBeans;
    private GetRepaymentJsBean mfRepaymentBean;

    public List<ReceivableBean> getMfReceivableBeans() {
        return mfReceivableBeans;
    }

    public void setMfReceivableBeans(List<ReceivableBean> mfReceivableBeans) {
        this.mfReceivableBeans = mfReceivableBeans;
    }

    public RepaymentData getData() {
        return data;
    }

    public void setData(RepaymentData data) {
        this.data = data;
    }

    /**
     * Second getter for the same list as getMfReceivableBeans. Both return the same object, so a
     * change made through either is seen by both.
     */
    public List<ReceivableBean> getfReceivableBeans() {
        return mfReceivableBeans;
    }

    /**
     * Replaces the same field as setMfReceivableBeans, so whichever setter runs last wins.
     */
    public void setfReceivableBeans(List<ReceivableBean> mfReceivableBeans) {
        this.mfReceivableBeans = mfReceivableBeans;
    }

    public GetRepaymentJsBean getMfRepaymentBean() {
        return mfRepaymentBean;
    }

    public void setMfRepaymentBean(GetRepaymentJsBean mfRepaymentBean) {
        this.mfRepaymentBean = mfRepaymentBean;
    }

    /**
     * All figures are strings and may be null. No field is derived from another here, so if a
     * total should match its parts, the sender has to make it so.
     */
    public static class RepaymentData {

        private String loanNo;
        private String psDueDt;
        private String setlCurDt;
        private String setlValDt;
        private String termNo;
        private String diffAmt;
        private String prcpAmt;
        private String actvPrcp;
        private String normInt;
        private String odInt;
        private String commInt;
        private String actvNormInt;
        private String repayAmt;
        private String penaltyAmt;
        private String lateAmt;
        private String shiShouFeiYong;
        private String yingShouZongJiAll;
        /**
         * Starts with a capital letter, unlike the other fields. getPayType/setPayType still give
         * the bean property the name payType, so a mapper that binds fields by name and one that
         * binds through accessors see different keys.
         */
        private String PayType;
        private String earlyRepayAmt;
        private String benJin;
        private String shiShouLiXi;
        private String shiShouZongJi;

        public String getLoanNo() {
            return loanNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getDiffAmt() {
            return diffAmt;
        }

        public void setDiffAmt(String diffAmt) {
            this.diffAmt = diffAmt;
        }

        public String getPsDueDt() {
            return psDueDt;
        }

        public void setPsDueDt(String psDueDt) {
            this.psDueDt = psDueDt;
        }

        public String getSetlCurDt() {
            return setlCurDt;
        }

        public void setSetlCurDt(String setlCurDt) {
            this.setlCurDt = setlCurDt;
        }

        public String getPrcpAmt() {
            return prcpAmt;
        }

        public void setPrcpAmt(String prcpAmt) {
            this.prcpAmt = prcpAmt;
        }

        public String getActvPrcp() {
            return actvPrcp;
        }

        public void setActvPrcp(String actvPrcp) {
            this.actvPrcp = actvPrcp;
        }

        public String getNormInt() {
            return normInt;
        }

        public void setNormInt(String normInt) {
            this.normInt = normInt;
        }

        public String getOdInt() {
            return odInt;
        }

        public void setOdInt(String odInt) {
            this.odInt = odInt;
        }

        public String getCommInt() {
            return commInt;
        }

        public void setCommInt(String commInt) {
            this.commInt = commInt;
        }

        public String getActvNormInt() {
            return actvNormInt;
        }

        public void setActvNormInt(String actvNormInt) {
            this.actvNormInt = actvNormInt;
        }

        public String getEarlyRepayAmt() {
            return earlyRepayAmt;
        }

        public void setEarlyRepayAmt(String earlyRepayAmt) {
            this.earlyRepayAmt = earlyRepayAmt;
        }

        public String getRepayAmt() {
            return repayAmt;
        }

        public void setRepayAmt(String repayAmt) {
            this.repayAmt = repayAmt;
        }

        public String getPenaltyAmt() {
            return penaltyAmt;
        }

        public void setPenaltyAmt(String penaltyAmt) {
            this.penaltyAmt = penaltyAmt;
        }

        public String getLateAmt() {
            return lateAmt;
        }

        public void setLateAmt(String lateAmt) {
            this.lateAmt = lateAmt;
        }

        /**
         * This yingShouZongJiAll is separate from the one in GetRepaymentJsBean, and setting one
         * leaves the other unchanged.
         */
        public String getYingShouZongJiAll() {
            return yingShouZongJiAll;
        }

        public void setYingShouZongJiAll(String yingShouZongJiAll) {
            this.yingShouZongJiAll = yingShouZongJiAll;
        }

        public String getTermNo() {
            return termNo;
        }

        public void setTermNo(String termNo) {
            this.termNo = termNo;
        }

        public String getSetlValDt() {
            return setlValDt;
        }

        public void setSetlValDt(String setlValDt) {
            this.setlValDt = setlValDt;
        }

        public String getPayType() {
            return PayType;
        }

        /**
         * The parameter payType differs from the field PayType only in case, so the plain
         * assignment already targets the field without this.
         */
        public void setPayType(String payType) {
            PayType = payType;
        }

        public String getBenJin() {
            return benJin;
        }

        public void setBenJin(String benJin) {
            this.benJin = benJin;
        }

        public String getShiShouLiXi() {
            return shiShouLiXi;
        }

        public void setShiShouLiXi(String shiShouLiXi) {
            this.shiShouLiXi = shiShouLiXi;
        }

        public String getShiShouFeiYong() {
            return shiShouFeiYong;
        }

        public void setShiShouFeiYong(String shiShouFeiYong) {
            this.shiShouFeiYong = shiShouFeiYong;
        }

        public String getShiShouZongJi() {
            return shiShouZongJi;
        }

        public void setShiShouZongJi(String shiShouZongJi) {
            this.shiShouZongJi = shiShouZongJi;
        }
    }

    /**
     * Holds only an int termNum, which reads 0 until set, so a missing term number cannot be told
     * apart from zero.
     */
    public static class ReceivableBean {

        private int termNum;

        public int getTermNum() {
            return termNum;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }
    }


    /**
     * Holds a single string in a field with the same name as one in RepaymentData. The two are not
     * kept in step.
     */
    public static class GetRepaymentJsBean {

        private String yingShouZongJiAll;

        public String getYingShouZongJiAll() {
            return yingShouZongJiAll;
        }

        public void setYingShouZongJiAll(String yingShouZongJiAll) {
            this.yingShouZongJiAll = yingShouZongJiAll;
        }
    }
}
