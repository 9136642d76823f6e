/*
 * Models a response whose payload is a HomeState, which in turn holds two nested beans, a
 * HomeVallueBean and a HomeTemBusBean, each kept by reference and reached only through the
 * HomeState accessors. All four classes declare Serializable, so the nested beans go along with
 * the response when it is written through Java serialization. A nested field of a non-serializable
 * type would make that write fail with NotSerializableException. Apart from HomeState.code and the
 * two bean references, every value is a String with no parsing or validation. Callers get null for
 * anything never set and must convert amounts or flags themselves.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.io.Serializable;

public class HomeStateResponse extends BaseResponse implements Serializable {

    /**
     * This field is public and is also wrapped by getData and setData, so code can read or replace
     * the payload either way. Both routes see the same reference, and it stays null until
     * something assigns it.
     */
    public HomeState data;

    public HomeState getData() {
        return data;
    }

    public void setData(HomeState data) {
        this.data = data;
    }

    /**
     * Holds the payload: a String flag and an int code as public fields, plus two private nested
     * beans reached only through accessors.
     */
    public static class HomeState implements Serializable {
        /**
         * This field is public like code below, so it can be written directly without setZyFlag.
         * It is null unless assigned.
         */
        public String zyFlag;
        /**
         * getValue returns this same object, so changes made through it show up in this HomeState.
         */
        private HomeVallueBean value;
        private HomeTemBusBean temBus;

        public HomeVallueBean getValue() {
            return value;
        }

        public void setValue(HomeVallueBean value) {
            this.value = value;
        }

        public HomeTemBusBean getTemBus() {
            return temBus;
        }

        public void setTemBus(HomeTemBusBean temBus) {
            this.temBus = temBus;
        }

        public String getZyFlag() {
            return zyFlag;
        }

        public void setZyFlag(String zyFlag) {
            this.zyFlag = zyFlag;
        }

        /**
         * This field is declared after its neighbours, which has no effect on behaviour. It reads
         * 0 when never assigned, and a caller cannot tell that apart from an explicit zero.
         */
        public int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * A flat bean of String fields only. No field is parsed, trimmed or checked, and each getter
     * returns whatever the matching setter last stored, or null.
     */
    public static class HomeVallueBean implements Serializable {

        /**
         * Flags like this one are Strings rather than booleans, so a caller must compare text and
         * treat null as its own case.
         */
        private String isHaveFee;
        private String isSetPreBank;
        private String cusNoFund;
        private String geimi;
        private String mxTimeMax5;
        private String subKind;
        private String isSetBnak;

        public String getIsHaveFee() {
            return isHaveFee;
        }

        public void setIsHaveFee(String isHaveFee) {
            this.isHaveFee = isHaveFee;
        }

        public String getIsSetPreBank() {
            return isSetPreBank;
        }

        public void setIsSetPreBank(String isSetPreBank) {
            this.isSetPreBank = isSetPreBank;
        }

        public String getCusNoFund() {
            return cusNoFund;
        }

        public void setCusNoFund(String cusNoFund) {
            this.cusNoFund = cusNoFund;
        }

        public String getGeimi() {
            return geimi;
        }

        public void setGeimi(String geimi) {
            this.geimi = geimi;
        }

        public String getIsSetBnak() {
            return isSetBnak;
        }

        public void setIsSetBnak(String isSetBnak) {
            this.isSetBnak = isSetBnak;
        }


        public String getSubKind() {
            return subKind;
        }

        public void setSubKind(String subKind) {
            this.subKind = subKind;
        }

        public String getMxTimeMax5() {
            return mxTimeMax5;
        }

        public void setMxTimeMax5(String mxTimeMax5) {
            this.mxTimeMax5 = mxTimeMax5;
        }

        /**
         * brName : 分行名称
         * appamt1 : 贷款金额
         * appamt2 : 审批金额
         * oneAmt : 银行加费
         * fincUseName : 资金用途名称
         * kindName : 贷款品种名称
         * appId : 申请编号
         * cusNo : CRM客户编号
         * kindNo : 贷款品种编号
         * ext2 : 申请备注
         * disagreeReason : 审批不通过原因
         */

        private String brName;
        /**
         * Amounts are kept as text and converting them to numbers is left to the caller. A null or
         * non-numeric value fails there, not here.
         */
        private String appamt1;
        private String appamt2;
        /**
         * rate and term sit among the fields described in the block above but are not listed in
         * it.
         */
        private String rate;
        private String term;
        private String oneAmt;
        private String fincUseName;
        private String kindName;
        private String appId;
        private String cusNo;
        /**
         * This field is separate from HomeTemBusBean.kindNo, and nothing here keeps the two in
         * step.
         */
        private String kindNo;
        private String ext2;
        private String disagreeReason;

        public String getBrName() {
            return brName;
        }

        public void setBrName(String brName) {
            this.brName = brName;
        }

        public String getAppamt1() {
            return appamt1;
        }

        public void setAppamt1(String appamt1) {
            this.appamt1 = appamt1;
        }

        public String getAppamt2() {
            return appamt2;
        }

        public void setAppamt2(String appamt2) {
            this.appamt2 = appamt2;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getOneAmt() {
            return oneAmt;
        }

        public void setOneAmt(String oneAmt) {
            this.oneAmt = oneAmt;
        }

        public String getFincUseName() {
            return fincUseName;
        }

        public void setFincUseName(String fincUseName) {
            this.fincUseName = fincUseName;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getCusNo() {
            return cusNo;
        }

        public void setCusNo(String cusNo) {
            this.cusNo = cusNo;
        }

        public String getKindNo() {
            return kindNo;
        }

        public void setKindNo(String kindNo) {
            this.kindNo = kindNo;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }

        public String getDisagreeReason() {
            return disagreeReason;
        }

        public void setDisagreeReason(String disagreeReason) {
            this.disagreeReason = disagreeReason;
        }
    }

    /**
     * A small bean of three String fields. ext4 is declared after its accessors, which changes
     * nothing about how it is stored or read.
     */
    public static class HomeTemBusBean implements Serializable {

        private String ext5;

        private String kindNo;

        public String getExt5() {
            return ext5;
        }

        public void setExt5(String ext5) {
            this.ext5 = ext5;
        }

        public String getKindNo() {
            return kindNo;
        }

        public void setKindNo(String kindNo) {
            this.kindNo = kindNo;
        }

        public String getExt4() {
            return ext4;
        }

        public void setExt4(String ext4) {
            this.ext4 = ext4;
        }

        private String ext4;
    }
}
