/*
 * A Serializable bean describing one loan item entirely through private fields and plain
 * accessors, with no logic between them. Amounts, rates and terms are Strings, so no numeric rules
 * are enforced here, and any conversion, rounding or null check happens in the caller.
 * approvePassType is the only int. Since every field is a String or an int, all of them go along
 * when the object is written through Java serialization.
 */
package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

public class LoanItemBean implements Serializable {

    /**
     * This field shares its name with HomeVallueBean.cusNoFund, but the two are separate fields
     * and nothing copies one into the other.
     */
    private String cusNoFund;

    private String pactAmt;
    private String kindNo;
    private String putoutAmt;
    private String appId;
    /**
     * term and termMonth are stored separately, so setting one leaves the other untouched.
     */
    private String termMonth;
    private String fincRate;
    private String fincId;
    private String term;
    private String ext1;
    private String ext3;
    private String ext4;
    /**
     * LoanItemResp has its own irrFincRate at the top level, and the two values are independent.
     */
    private String irrFincRate;
    /**
     * This is a primitive int, so an unset value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int approvePassType;
    private String ext6;

    public String getExt6() {
        return ext6;
    }

    public void setExt6(String ext6) {
        this.ext6 = ext6;
    }

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    /**
     * This field is declared below its accessors, which has no effect in Java.
     */
    private String ext7;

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

    public int getApprovePassType() {
        return approvePassType;
    }

    public void setApprovePassType(int approvePassType) {
        this.approvePassType = approvePassType;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getPutoutAmt() {
        return putoutAmt;
    }

    public void setPutoutAmt(String putoutAmt) {
        this.putoutAmt = putoutAmt;
    }

    public String getTermMonth() {
        return termMonth;
    }

    public void setTermMonth(String termMonth) {
        this.termMonth = termMonth;
    }

    public String getFincRate() {
        return fincRate;
    }

    public void setFincRate(String fincRate) {
        this.fincRate = fincRate;
    }

    public String getFincId() {
        return fincId;
    }

    public void setFincId(String fincId) {
        this.fincId = fincId;
    }

    public String getKindNo() {
        return kindNo;
    }

    public void setKindNo(String kindNo) {
        this.kindNo = kindNo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPactAmt() {
        return pactAmt;
    }

    public void setPactAmt(String pactAmt) {
        this.pactAmt = pactAmt;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
}
