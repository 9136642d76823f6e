/*
 * Wraps one MfBusApplyInfoBean payload, a flat bean with one boolean flag and every other field a
 * String. The bean has no logic: each getter returns what its setter stored, or null, or false for
 * the flag. Several values come in groups, such as term with termShow and fincUseSm with
 * fincUseSmDes and fincUseSmShow, and the class derives none of them from another, so each must be
 * set on its own. Most of its fields share names with OrderBean, but nothing here converts between
 * the two.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class MfBusApplyInfoResp extends BaseResponse {
    private MfBusApplyInfoBean data;

    public MfBusApplyInfoBean getData() {
        return data;
    }

    public void setData(MfBusApplyInfoBean data) {
        this.data = data;
    }

    public static class MfBusApplyInfoBean {
        /**
         * The bean-style accessors isQRFlag() and setQRFlag name this property QRFlag under
         * JavaBeans rules, while OrderBean uses getIsQRFlag/setIsQRFlag for a property named
         * isQRFlag. Code that maps by property name therefore sees different names, while code
         * that maps by field name sees the same one.
         */
        private boolean isQRFlag;

        private String cusNo;
        private String appAmt;

        private String fincUseDes;

        /**
         * This field is kept apart from fincUseDes and fincUseSmShow, so setting any one of them
         * leaves the others unchanged.
         */
        private String fincUseSm;//资金用途代码
        private String fincUseSmDes;//资金用途
        private String ext1;
        private String fincUseSmShow;
        private String ext7;
        private String kindNo;
        private String kindName;
        private String brNo;
        private String brName;
        private String term;
        /**
         * Nothing here keeps termShow in step with term; each holds only what its own setter
         * received.
         */
        private String termShow;
        private String file1;
        private String file2;
        private String file3;
        private String opNo;
        private String disagreeReason;

        private String repayType;

        public String getFincUseSm() {
            return fincUseSm;
        }

        public void setFincUseSm(String fincUseSm) {
            this.fincUseSm = fincUseSm;
        }

        public String getFincUseSmDes() {
            return fincUseSmDes;
        }

        public void setFincUseSmDes(String fincUseSmDes) {
            this.fincUseSmDes = fincUseSmDes;
        }

        public String getBrNo() {
            return brNo;
        }

        public void setBrNo(String brNo) {
            this.brNo = brNo;
        }

        public String getDisagreeReason() {
            return disagreeReason;
        }

        public void setDisagreeReason(String disagreeReason) {
            this.disagreeReason = disagreeReason;
        }

        public String getExt7() {
            return ext7;
        }

        public void setExt7(String ext7) {
            this.ext7 = ext7;
        }

        public String getFincRate() {
            return fincRate;
        }

        public void setFincRate(String fincRate) {
            this.fincRate = fincRate;
        }

        /**
         * This field is declared between accessors, which has no effect on how it is stored or
         * read.
         */
        private String fincRate;

        public String getAppAmt() {
            return appAmt;
        }

        public void setAppAmt(String appAmt) {
            this.appAmt = appAmt;
        }

        public String getBrName() {
            return brName;
        }

        public void setBrName(String brName) {
            this.brName = brName;
        }

        public String getTermShow() {
            return termShow;
        }

        public void setTermShow(String termShow) {
            this.termShow = termShow;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getFincUseSmShow() {
            return fincUseSmShow;
        }

        public void setFincUseSmShow(String fincUseSmShow) {
            this.fincUseSmShow = fincUseSmShow;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public String getCusNo() {
            return cusNo;
        }

        public void setCusNo(String cusNo) {
            this.cusNo = cusNo;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getFile1() {
            return file1;
        }

        public void setFile1(String file1) {
            this.file1 = file1;
        }

        public String getFile2() {
            return file2;
        }

        public void setFile2(String file2) {
            this.file2 = file2;
        }

        public String getFile3() {
            return file3;
        }

        public void setFile3(String file3) {
            this.file3 = file3;
        }

        public String getKindNo() {
            return kindNo;
        }

        public void setKindNo(String kindNo) {
            this.kindNo = kindNo;
        }

        public String getFincUseDes() {
            return fincUseDes;
        }

        public void setFincUseDes(String fincUseDes) {
            this.fincUseDes = fincUseDes;
        }

        public String getRepayType() {
            return repayType;
        }

        public void setRepayType(String repayType) {
            this.repayType = repayType;
        }

        public boolean isQRFlag() {
            return isQRFlag;
        }

        public void setQRFlag(boolean QRFlag) {
            // No this is needed here because the parameter name QRFlag differs from the field name
            // isQRFlag.
            isQRFlag = QRFlag;
        }

        public String getOpNo() {
            return opNo;
        }

        public void setOpNo(String opNo) {
            this.opNo = opNo;
        }
    }
}
