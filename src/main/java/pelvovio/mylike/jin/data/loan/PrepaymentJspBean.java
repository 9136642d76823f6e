/*
 * Holds a prepayment quote as text fields with getter and setter pairs. Both PrepaymentJspResp and
 * PrepaymentJspXYResp carry it, each under a different property name. Flags and amounts are
 * Strings. preRepayType is therefore compared as text such as "0" or "1", and money values need
 * parsing before any arithmetic. Nothing here validates the values or derives one from another;
 * shiShouZongJi, for instance, is stored as given and is not summed from the other shiShou fields.
 */
package pelvovio.mylike.jin.data.loan;

public class PrepaymentJspBean {
    /**
     * An unset flag is null, which matches neither "0" nor "1", so callers need a third branch for
     * it.
     */
    private String preRepayType;//	是否超过当期还款日标识	0:没有超出 1：已超出
    /**
     * Stored as a raw string, with no date format checked here.
     */
    private String termInstMustBack;//提前还款日当前期数的还款日
    private String dangQiBenJin;//当期本金
    private String tiQianHuanKuanWeiYueJin;//提前还款违约金额    也是 提前还款手续费
    private String shengYuBenJin;//  	剩余本金
    private String shiShouFeiYong;//实收费用
    private String shiShouZongJi;//  	实收总计
    private String shiShouLiXi;// 	实收利息

    public String getPreRepayType() {
        return preRepayType;
    }

    public void setPreRepayType(String preRepayType) {
        this.preRepayType = preRepayType;
    }

    public String getTermInstMustBack() {
        return termInstMustBack;
    }

    public void setTermInstMustBack(String termInstMustBack) {
        this.termInstMustBack = termInstMustBack;
    }

    public String getShiShouFeiYong() {
        return shiShouFeiYong;
    }

    public void setShiShouFeiYong(String shiShouFeiYong) {
        this.shiShouFeiYong = shiShouFeiYong;
    }

    public String getShengYuBenJin() {
        return shengYuBenJin;
    }

    public void setShengYuBenJin(String shengYuBenJin) {
        this.shengYuBenJin = shengYuBenJin;
    }

    public String getDangQiBenJin() {
        return dangQiBenJin;
    }

    public void setDangQiBenJin(String dangQiBenJin) {
        this.dangQiBenJin = dangQiBenJin;
    }

    public String getShiShouLiXi() {
        return shiShouLiXi;
    }

    public void setShiShouLiXi(String shiShouLiXi) {
        this.shiShouLiXi = shiShouLiXi;
    }

    public String getTiQianHuanKuanWeiYueJin() {
        return tiQianHuanKuanWeiYueJin;
    }

    public void setTiQianHuanKuanWeiYueJin(String tiQianHuanKuanWeiYueJin) {
        this.tiQianHuanKuanWeiYueJin = tiQianHuanKuanWeiYueJin;
    }

    public String getShiShouZongJi() {
        return shiShouZongJi;
    }

    public void setShiShouZongJi(String shiShouZongJi) {
        this.shiShouZongJi = shiShouZongJi;
    }
}
