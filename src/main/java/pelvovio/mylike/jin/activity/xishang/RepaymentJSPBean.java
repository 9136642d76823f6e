/*
 * Holds a repayment response: it adds a data payload to whatever BaseResponse defines, and
 * RepaymentData carries the repayment details as plain strings that are filled and read through
 * getters and setters.
 */
package pelvovio.mylike.jin.activity.xishang;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class RepaymentJSPBean extends BaseResponse {
  /**
   * Null until set, and getData returns the field as it is, so callers reading nested values must
   * check for null first.
   */
  private RepaymentData data;

  public RepaymentData getData() {
    return data;
  }

  public void setData(RepaymentData data) {
    this.data = data;
  }

  /**
   * Static, so instances can be created without an enclosing RepaymentJSPBean.
   */
  public static class RepaymentData{
    /**
     * Every amount, date and identifier is kept as a String, so nothing here parses or checks
     * number formats; a caller that does arithmetic must parse the text and handle null or
     * malformed values itself.
     */
    private String fee;
    private String repayType;
    private String shengyubenjin;
    private String dangqibenjin;
    private String yingShouZongJiAll;
    private String shiShouLiXi;
    private String loanId;
    private String loanno;
    private String applyno;
    private String term;
    private String trialtp;
    private String termNo;
    private String prepaymentPenalty;
    private String prcpAmt;
    private String repayDate;
    private String feeSum;

    /**
     * All accessors below are plain field reads and writes with no validation or defaults, so any
     * field that was never set reads as null.
     */
    public String getFeeSum() {
      return feeSum;
    }

    public void setFeeSum(String feeSum) {
      this.feeSum = feeSum;
    }

    public String getRepayDate() {
      return repayDate;
    }

    public void setRepayDate(String repayDate) {
      this.repayDate = repayDate;
    }

    public String getLoanno() {
      return loanno;
    }

    public void setLoanno(String loanno) {
      this.loanno = loanno;
    }

    public String getTerm() {
      return term;
    }

    public void setTerm(String term) {
      this.term = term;
    }

    public String getApplyno() {
      return applyno;
    }

    public void setApplyno(String applyno) {
      this.applyno = applyno;
    }

    public String getTrialtp() {
      return trialtp;
    }

    public void setTrialtp(String trialtp) {
      this.trialtp = trialtp;
    }

    public String getTermNo() {
      return termNo;
    }

    public void setTermNo(String termNo) {
      this.termNo = termNo;
    }

    public String getRepayType() {
      return repayType;
    }

    public void setRepayType(String repayType) {
      this.repayType = repayType;
    }

    public String getYingShouZongJiAll() {
      return yingShouZongJiAll;
    }

    public void setYingShouZongJiAll(String yingShouZongJiAll) {
      this.yingShouZongJiAll = yingShouZongJiAll;
    }

    public String getShengyubenjin() {
      return shengyubenjin;
    }

    public void setShengyubenjin(String shengyubenjin) {
      this.shengyubenjin = shengyubenjin;
    }

    public String getDangqibenjin() {
      return dangqibenjin;
    }

    public void setDangqibenjin(String dangqibenjin) {
      this.dangqibenjin = dangqibenjin;
    }

    public String getShiShouLiXi() {
      return shiShouLiXi;
    }

    public void setShiShouLiXi(String shiShouLiXi) {
      this.shiShouLiXi = shiShouLiXi;
    }

    public String getPrcpAmt() {
      return prcpAmt;
    }

    public void setPrcpAmt(String prcpAmt) {
      this.prcpAmt = prcpAmt;
    }

    public String getFee() {
      return fee;
    }

    public void setFee(String fee) {
      this.fee = fee;
    }

    public String getPrepaymentPenalty() {
      return prepaymentPenalty;
    }

    public void setPrepaymentPenalty(String prepaymentPenalty) {
      this.prepaymentPenalty = prepaymentPenalty;
    }

    public String getLoanId() {
      return loanId;
    }

    public void setLoanId(String loanId) {
      this.loanId = loanId;
    }
  }
}
