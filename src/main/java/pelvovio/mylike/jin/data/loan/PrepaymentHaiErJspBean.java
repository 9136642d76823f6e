/*
 * Holds the figures of one prepayment quote or result as plain text properties, each with its own
 * getter and setter pair. Every field is a String, so amounts and dates reach callers unparsed,
 * and each field stays null until its setter runs. No method computes or checks anything. Totals
 * such as yinHuanZongJin are stored exactly as supplied and are never derived from the principal,
 * interest or fee fields beside them, so callers that need consistency must check it themselves.
 */
package pelvovio.mylike.jin.data.loan;

public class PrepaymentHaiErJspBean {
    /**
     * This amount and the ones below are text, so any arithmetic needs parsing first, and a null
     * or empty value has to be handled before parsing.
     */
    private String actvNormInt;//剩余应还利息
    private String actvPrcp;//剩余本金
    private String commInt;
    /**
     * Kept apart from tiQianHuanKuanWeiYueJin and penaltyAmt, so setting one of these never
     * changes another.
     */
    private String diffAmt;//提前还款违约金差额
    private String dangQiBenJin;//当期本金
    private String odInt;// 	罚息
    private String repayAmt;
    private String prcpAmt;
    private String setlTotalAmtCr;
    /**
     * Dates such as this one and psDueDt are kept as raw strings, with no format enforced here.
     */
    private String setlCurDt; //	提前还款日期

    public String getDiffAmt() {
        return diffAmt;
    }

    public void setDiffAmt(String diffAmt) {
        this.diffAmt = diffAmt;
    }

    /**
     * These accessors come before the psDueDt declaration further down; where a field is declared
     * in the class has no effect on them.
     */
    public String getPsDueDt() {
        return psDueDt;
    }

    public void setPsDueDt(String psDueDt) {
        this.psDueDt = psDueDt;
    }

    private String psDueDt; //当期到期日期


    public String getSetlCurDt() {
        return setlCurDt;
    }

    public void setSetlCurDt(String setlCurDt) {
        this.setlCurDt = setlCurDt;
    }

    public String getSetlTotalAmtCr() {
        return setlTotalAmtCr;
    }

    public void setSetlTotalAmtCr(String setlTotalAmtCr) {
        this.setlTotalAmtCr = setlTotalAmtCr;
    }



    public String getCommInt() {
        return commInt;
    }

    public void setCommInt(String commInt) {
        this.commInt = commInt;
    }

    /**
     * lateAmt and odInt are separate fields, and each must be set on its own.
     */
    private String lateAmt;//滞纳金

    public String getLateAmt() {
        return lateAmt;
    }

    public void setLateAmt(String lateAmt) {
        this.lateAmt = lateAmt;
    }

    public String getYinHuanZongJin() {
        return yinHuanZongJin;
    }

    public void setYinHuanZongJin(String yinHuanZongJin) {
        this.yinHuanZongJin = yinHuanZongJin;
    }

    private String yinHuanZongJin;//	应还总金额

    public String getNormInt() {
        return normInt;
    }

    public void setNormInt(String normInt) {
        this.normInt = normInt;
    }

    private String normInt;//正常利息

    public String getActvPrcp() {
        return actvPrcp;
    }

    public void setActvPrcp(String actvPrcp) {
        this.actvPrcp = actvPrcp;
    }

    public String getDangQiBenJin() {
        return dangQiBenJin;
    }

    public void setDangQiBenJin(String dangQiBenJin) {
        this.dangQiBenJin = dangQiBenJin;
    }

    public String getRepayAmt() {
        return repayAmt;
    }

    public void setRepayAmt(String repayAmt) {
        this.repayAmt = repayAmt;
    }

    public String getShiShouFeiYong() {
        return shiShouFeiYong;
    }

    public void setShiShouFeiYong(String shiShouFeiYong) {
        this.shiShouFeiYong = shiShouFeiYong;
    }

    /**
     * Returns the status as text, so callers compare it with string values such as "1" rather than
     * with numbers.
     */
    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getShiShouZongJi() {
        return shiShouZongJi;
    }

    public void setShiShouZongJi(String shiShouZongJi) {
        this.shiShouZongJi = shiShouZongJi;
    }

    public String getPrcpAmt() {
        return prcpAmt;
    }

    public void setPrcpAmt(String prcpAmt) {
        this.prcpAmt = prcpAmt;
    }

    public String getShiShouLiXi() {
        return shiShouLiXi;
    }

    public void setShiShouLiXi(String shiShouLiXi) {
        this.shiShouLiXi = shiShouLiXi;
    }

    public String getOdInt() {
        return odInt;
    }

    public void setOdInt(String odInt) {
        this.odInt = odInt;
    }

    public String getShengYuBenJin() {
        return shengYuBenJin;
    }

    public void setShengYuBenJin(String shengYuBenJin) {
        this.shengYuBenJin = shengYuBenJin;
    }

    public String getEarlyRepayAmt() {
        return earlyRepayAmt;
    }

    public void setEarlyRepayAmt(String earlyRepayAmt) {
        this.earlyRepayAmt = earlyRepayAmt;
    }

    /**
     * respCode and isSuccess are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getActvNormInt() {
        return actvNormInt;
    }

    public void setActvNormInt(String actvNormInt) {
        this.actvNormInt = actvNormInt;
    }

    public String getPenaltyAmt() {
        return penaltyAmt;
    }

    public void setPenaltyAmt(String penaltyAmt) {
        this.penaltyAmt = penaltyAmt;
    }

    public String getTiQianHuanKuanWeiYueJin() {
        return tiQianHuanKuanWeiYueJin;
    }

    public void setTiQianHuanKuanWeiYueJin(String tiQianHuanKuanWeiYueJin) {
        this.tiQianHuanKuanWeiYueJin = tiQianHuanKuanWeiYueJin;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    /**
     * The shiShou fields and shengYuBenJin share names with fields of PrepaymentJspBean, but the
     * two classes share no code, so a value set here is never seen there.
     */
    private String shiShouFeiYong;
    private String isSuccess;//	是否发送还款申请成功  1：成功  2：审核中

    private String shiShouZongJi;
    private String shiShouLiXi;
    private String shengYuBenJin;
    /**
     * As far as this class goes, earlyRepayAmt, repayAmt and prcpAmt are unrelated: none is
     * computed from another.
     */
    private String earlyRepayAmt;

    private String respCode;//  	响应码  0:成功，1：失败
    private String respMsg;//  	失败提示




    private String penaltyAmt;
    private String tiQianHuanKuanWeiYueJin;//提前还款违约金额
}
