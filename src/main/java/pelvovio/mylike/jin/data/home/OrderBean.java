/*
 * A mutable order bean whose fields mostly share names with MfBusApplyInfoBean. Every accessor
 * stores and returns values unchanged except getKindNo. When no kind number has been set,
 * getKindNo falls back to a value saved through SPUtils under the key kindNO_U. As a result,
 * getKindNo can return something that setKindNo never received, and it reads shared preferences on
 * every call.
 */
package pelvovio.mylike.jin.data.home;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public class OrderBean {

    /** 客户号 **/
    private String cusNo;
    /** 渠道来源 **/
    private String channelSourceNo;
    /** 申请编号 **/
    private String appId;

    public String getChannelSourceNo() {
        return channelSourceNo;
    }

    public void setChannelSourceNo(String channelSourceNo) {
        this.channelSourceNo = channelSourceNo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBrName() {
        return brName;
    }

    public void setBrName(String brName) {
        this.brName = brName;
    }

    /**
     * Fields in this class are declared next to or after their accessors, and the scattered order
     * has no effect on behaviour.
     */
    private String brName;

    public String getTermShow() {
        return termShow;
    }

    public void setTermShow(String termShow) {
        this.termShow = termShow;
    }

    private String termShow;

    public String getFincRate() {
        return fincRate;
    }

    public void setFincRate(String fincRate) {
        this.fincRate = fincRate;
    }

    private String fincRate;

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    private String ext1;
    public String getFincUseSmShow() {
        return fincUseSmShow;
    }

    public void setFincUseSmShow(String fincUseSmShow) {
        this.fincUseSmShow = fincUseSmShow;
    }

    private String fincUseSmShow;


    public String getAppAmt() {
        return appAmt;
    }

    public void setAppAmt(String appAmt) {
        this.appAmt = appAmt;
    }

    /** 申请金额 **/
    private String appAmt;

    public String getExt7() {
        return ext7;
    }

    public void setExt7(String ext7) {
        this.ext7 = ext7;
    }

    private String ext7;

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    private String kindName;//贷款品种名称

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

    //申请存在的期限
    private String term;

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

    private String file1;
    private String file2;
    private String file3;

    /**
     * The saved value is read first on every call, even when kindNo is set and the saved value
     * goes unused. StringUtils.isEmpty is true only for null or a zero-length string, so a kindNo
     * of a single space is returned as it is. Example: with kindNo null and "K1" saved, the result
     * is "K1"; after setKindNo("K2") the result is "K2".
     */
    public String getKindNo() {

        // 未设置品种号时取本地保存的品种号
        String string = SPUtils.getInstance().getString("kindNO_U");
        if (StringUtils.isEmpty(kindNo)) {
            return string;
        }
        return kindNo;
    }

    /**
     * The value is stored exactly as given. A null or zero-length value makes getKindNo return the
     * saved preference instead.
     */
    public void setKindNo(String kindNo) {
        this.kindNo = kindNo;
    }

    private String kindNo; // 品种号
    private String fincUseDes; // 用途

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

    /**
     * Because this accessor is named getIsQRFlag rather than isQRFlag, JavaBeans introspection
     * sees a property called isQRFlag here, unlike MfBusApplyInfoBean, whose accessors name it
     * QRFlag.
     */
    public boolean getIsQRFlag() {
        return isQRFlag;
    }

    public void setIsQRFlag(boolean QRFlag) {
        // No this is needed because the parameter QRFlag does not shadow the field isQRFlag.
        isQRFlag = QRFlag;
    }

    public String getOpNo() {
        return opNo;
    }

    public void setOpNo(String opNo) {
        this.opNo = opNo;
    }

    private String repayType;// 归还方式
    /**
     * This is a primitive boolean, so it is false until set.
     */
    private boolean isQRFlag;

    private String opNo;
}
