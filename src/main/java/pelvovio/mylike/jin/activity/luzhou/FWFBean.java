/*
 * Response body holding a list of MfRepayPlanListBeanX entries, each with four string fields:
 * ext2, ext4, feeAmt1 and termNum. The outer class adds only this list to BaseResponse. Entries
 * implement Serializable, so a list of them can be put into an Intent extra.
 */
package pelvovio.mylike.jin.activity.luzhou;

import java.io.Serializable;
import java.util.List;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class FWFBean extends BaseResponse {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<MfRepayPlanListBeanX> data;

    public List<MfRepayPlanListBeanX> getData() {
        return data;
    }

    public void setData(List<MfRepayPlanListBeanX> data) {
        this.data = data;
    }

    public static class MfRepayPlanListBeanX implements Serializable {
        private String ext2;
        private String ext4;
        private String feeAmt1;
        private String termNum;

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }

        public String getExt4() {
            return ext4;
        }

        public void setExt4(String ext4) {
            this.ext4 = ext4;
        }

        public String getFeeAmt1() {
            return feeAmt1;
        }

        public void setFeeAmt1(String feeAmt1) {
            this.feeAmt1 = feeAmt1;
        }

        public String getTermNum() {
            return termNum;
        }

        public void setTermNum(String termNum) {
            this.termNum = termNum;
        }
    }
}
