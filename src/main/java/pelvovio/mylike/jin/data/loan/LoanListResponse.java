/*
 * Response model for a list of loan applications on top of BaseResponse, with three payload
 * sections: applyData, one ApplyDataBean of application strings; kindList, a list of KindListBean
 * pairs of kindNo and kindName; and dataList, a list of LoanListDataBean rows. The outer class is
 * not Serializable, but all three nested types are, so the nested objects can go through Java
 * serialization on their own. Each accessor only stores or returns its field, with no copying or
 * checks, so any list returned is the stored one and may be null.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class LoanListResponse extends BaseResponse {

    private ApplyDataBean applyData;
    /**
     * kindNo here and kindNo in each LoanListDataBean are both plain strings. Nothing in this
     * class matches a row to its kind, so a caller doing that lookup must handle a kindNo that is
     * absent from kindList.
     */
    private List<KindListBean> kindList;
    private List<LoanListDataBean> dataList;

    public ApplyDataBean getApplyData() {
        return applyData;
    }

    public void setApplyData(ApplyDataBean applyData) {
        this.applyData = applyData;
    }

    public List<KindListBean> getKindList() {
        return kindList;
    }

    public void setKindList(List<KindListBean> kindList) {
        this.kindList = kindList;
    }

    public List<LoanListDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<LoanListDataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the runtime derives one from the
     * class shape, and adding or removing a field changes it. The same holds for the other two
     * nested types.
     */
    public static class ApplyDataBean implements Serializable{

        private String appAmt;
        private String opNo;
        private String fincUseName;
        private String term;
        private String fincUseDes;
        private String ext2;

        public String getAppAmt() {
            return appAmt;
        }

        public void setAppAmt(String appAmt) {
            this.appAmt = appAmt;
        }

        public String getOpNo() {
            return opNo;
        }

        public void setOpNo(String opNo) {
            this.opNo = opNo;
        }

        public String getFincUseName() {
            return fincUseName;
        }

        public void setFincUseName(String fincUseName) {
            this.fincUseName = fincUseName;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getFincUseDes() {
            return fincUseDes;
        }

        public void setFincUseDes(String fincUseDes) {
            this.fincUseDes = fincUseDes;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }
    }

    /**
     * A kindNo/kindName pair. Duplicate kindNo values are not rejected here, and either string may
     * be null.
     */
    public static class KindListBean implements Serializable{

        private String kindNo;
        private String kindName;

        public String getKindNo() {
            return kindNo;
        }

        public void setKindNo(String kindNo) {
            this.kindNo = kindNo;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }
    }

    /**
     * One row of the list, with 28 fields that are all Strings except the boolean
     * isUpgradeLimitFlag. Its flags are held as text, so checks compare strings and must allow for
     * null.
     */
    public static class LoanListDataBean implements Serializable {

        private String appAmt;
        private String kindNo;
        private String cusName;
        /**
         * Sits beside appSts, and the class sets neither from the other, so the two agree only if
         * the sender sends both consistently.
         */
        private String appStsStr;
        private String fincUseName;
        private String cusNo;
        private String cusTel;
        /**
         * fincRate and irrFincRate are stored as text with no parsing, so their format is whatever
         * the sender supplies.
         */
        private String fincRate;
        private String regTime;
        private String opName;
        private String appSts;
        private String appId;
        private String kindName;
        private String cusNameFund;
        private String geimi;//蓓蕾贷项目是否可再借标识(蓓蕾贷N:非蓓蕾贷,Y:非还款可借,N:还款不可借)
        private String url;
        private String term;
        private String idNum; //客户身份证号
        private String brName;//网点名称
        /**
         * Primitive boolean, so it is false until set. Its accessors isUpgradeLimitFlag() and
         * setUpgradeLimitFlag() describe a property called upgradeLimitFlag under JavaBeans
         * naming, while the field itself is isUpgradeLimitFlag. A mapper that binds by field name
         * and one that binds by accessors therefore expect different keys.
         */
        private boolean isUpgradeLimitFlag;//是否临时额度 true:是 false:不是
        private String tieFlagSts;//是否续贷
        private String isSetBnak;//是否已设置银行卡
        /**
         * Separate from geimi, with its own accessors, so setting one does not touch the other.
         */
        private String geimiFlag;//是否再借 Y:显示N:不显示
        private String isReFund;//是否是续贷(外呼接口判断是否是续贷、R表续贷、N非续贷)
        private String irrFincRate; //帮助中心-计息期内利率（央行）
        private String cusNoFund;//我的资金方内部客户号
        private String isSetPreBank;//是否设置预划信息(提现时用)
        private String isHaveFee;//是否有费率

        /**
         * Separate from the isHaveFee in BindCardResp; nothing here copies one into the other.
         */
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

        public String getIrrFincRate() {
            return irrFincRate;
        }

        public void setIrrFincRate(String irrFincRate) {
            this.irrFincRate = irrFincRate;
        }

        public String getIsReFund() {
            return isReFund;
        }

        public void setIsReFund(String isReFund) {
            this.isReFund = isReFund;
        }

        public String getGeimiFlag() {
            return geimiFlag;
        }

        public void setGeimiFlag(String geimiFlag) {
            this.geimiFlag = geimiFlag;
        }

        public String getIsSetBnak() {
            return isSetBnak;
        }

        public void setIsSetBnak(String isSetBnak) {
            this.isSetBnak = isSetBnak;
        }

        public String getGeimi() {
            return geimi;
        }

        public void setGeimi(String geimi) {
            this.geimi = geimi;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTieFlagSts() {
            return tieFlagSts;
        }

        public void setTieFlagSts(String tieFlagSts) {
            this.tieFlagSts = tieFlagSts;
        }

        public String getAppAmt() {
            return appAmt;
        }

        public void setAppAmt(String appAmt) {
            this.appAmt = appAmt;
        }

        public String getKindNo() {
            return kindNo;
        }

        public void setKindNo(String kindNo) {
            this.kindNo = kindNo;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getAppStsStr() {
            return appStsStr;
        }

        public void setAppStsStr(String appStsStr) {
            this.appStsStr = appStsStr;
        }

        public String getFincUseName() {
            return fincUseName;
        }

        public void setFincUseName(String fincUseName) {
            this.fincUseName = fincUseName;
        }

        public String getCusNo() {
            return cusNo;
        }

        public void setCusNo(String cusNo) {
            this.cusNo = cusNo;
        }

        public String getCusTel() {
            return cusTel;
        }

        public void setCusTel(String cusTel) {
            this.cusTel = cusTel;
        }

        public String getFincRate() {
            return fincRate;
        }

        public void setFincRate(String fincRate) {
            this.fincRate = fincRate;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public String getOpName() {
            return opName;
        }

        public void setOpName(String opName) {
            this.opName = opName;
        }

        public String getAppSts() {
            return appSts;
        }

        public void setAppSts(String appSts) {
            this.appSts = appSts;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public String getCusNameFund() {
            return cusNameFund;
        }

        public void setCusNameFund(String cusNameFund) {
            this.cusNameFund = cusNameFund;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getBrName() {
            return brName;
        }

        public void setBrName(String brName) {
            this.brName = brName;
        }

        /**
         * Named after the field rather than getIsUpgradeLimitFlag. Renaming either accessor
         * changes the property name that accessor-based mappers use.
         */
        public boolean isUpgradeLimitFlag() {
            return isUpgradeLimitFlag;
        }

        /**
         * Assigns the field without this because the parameter name differs from the field name.
         */
        public void setUpgradeLimitFlag(boolean upgradeLimitFlag) {
            isUpgradeLimitFlag = upgradeLimitFlag;
        }
    }
}
