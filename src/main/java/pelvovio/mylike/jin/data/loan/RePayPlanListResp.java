/*
 * Response holding a repayment plan as a list of MfRepayPlanListBeanX rows, each with a termNum,
 * amounts and a due date already rendered as text. The list is named mfRepayPlanList rather than
 * data, so it sits beside whatever BaseResponse declares. The rows are Serializable, and every row
 * field is a String that stays null until set.
 */
package pelvovio.mylike.jin.data.loan;

import java.io.Serializable;
import java.util.List;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class RePayPlanListResp extends BaseResponse {

    /**
     * This is null until set, so callers must check it before iterating. The getter returns the
     * stored list itself, not a copy.
     */
    private List<MfRepayPlanListBeanX> mfRepayPlanList;

    public List<MfRepayPlanListBeanX> getMfRepayPlanList() {
        return mfRepayPlanList;
    }

    public void setMfRepayPlanList(List<MfRepayPlanListBeanX> mfRepayPlanList) {
        this.mfRepayPlanList = mfRepayPlanList;
    }

    public static class MfRepayPlanListBeanX implements Serializable {
        private String ext2;
        /**
         * feeSum and feeSumFormat are separate fields, and setting one never updates the other, so
         * a raw value and its display text can disagree.
         */
        private String feeSum;
        private String feeSumFormat;
        private String planEndDateFormat;
        /**
         * The fields ending in Format hold display text only; doing arithmetic with them means
         * parsing formatted strings.
         */
        private String repayIntstFormat;
        private String repayPrcpFormat;
        private String repayPrcpIntstSumFormat;
        /**
         * termNum is a String, so sorting rows by it compares text: "10" sorts before "2" unless
         * the values are parsed first.
         */
        private String termNum;
        private String outFlag;

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }

        public String getFeeSum() {
            return feeSum;
        }

        public void setFeeSum(String feeSum) {
            this.feeSum = feeSum;
        }

        public String getFeeSumFormat() {
            return feeSumFormat;
        }

        public void setFeeSumFormat(String feeSumFormat) {
            this.feeSumFormat = feeSumFormat;
        }

        public String getPlanEndDateFormat() {
            return planEndDateFormat;
        }

        public void setPlanEndDateFormat(String planEndDateFormat) {
            this.planEndDateFormat = planEndDateFormat;
        }

        public String getRepayIntstFormat() {
            return repayIntstFormat;
        }

        public void setRepayIntstFormat(String repayIntstFormat) {
            this.repayIntstFormat = repayIntstFormat;
        }

        public String getRepayPrcpFormat() {
            return repayPrcpFormat;
        }

        public void setRepayPrcpFormat(String repayPrcpFormat) {
            this.repayPrcpFormat = repayPrcpFormat;
        }

        public String getRepayPrcpIntstSumFormat() {
            return repayPrcpIntstSumFormat;
        }

        public void setRepayPrcpIntstSumFormat(String repayPrcpIntstSumFormat) {
            this.repayPrcpIntstSumFormat = repayPrcpIntstSumFormat;
        }

        public String getTermNum() {
            return termNum;
        }

        public void setTermNum(String termNum) {
            this.termNum = termNum;
        }

        public String getOutFlag() {
            return outFlag;
        }

        public void setOutFlag(String outFlag) {
            this.outFlag = outFlag;
        }
    }
}
