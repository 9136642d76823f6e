/*
 * A response holding several top-level String flags plus two lists: kindList of ProductListBean
 * entries and passKindName of Strings. No field is parsed or defaulted, so an absent list stays
 * null rather than empty, and callers must check before iterating. The getters return the stored
 * List objects themselves, so changing a returned list changes this response.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class MfSysKindListResp extends BaseResponse {

    private String jxly;
    private String jxtxly;
    private String haierly;
    private String lhly;
    /**
     * Flags here are Strings, not booleans, so readers compare them as text, and null means never
     * set.
     */
    private String showFlag;
    private String gtly;
    private String flag;
    private String isPass;
    /**
     * Nothing keeps kindList and passKindName the same length or in matching order.
     */
    private List<ProductListBean> kindList;
    private List<String> passKindName;

    public String getLhly() {
        return lhly;
    }

    public void setLhly(String lhly) {
        this.lhly = lhly;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getGtly() {
        return gtly;
    }

    public void setGtly(String gtly) {
        this.gtly = gtly;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public List<String> getPassKindName() {
        return passKindName;
    }

    public void setPassKindName(List<String> passKindName) {
        this.passKindName = passKindName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getJxly() {
        return jxly;
    }

    public void setJxly(String jxly) {
        this.jxly = jxly;
    }

    public String getJxtxly() {
        return jxtxly;
    }

    public void setJxtxly(String jxtxly) {
        this.jxtxly = jxtxly;
    }

    public String getHaierly() {
        return haierly;
    }

    public void setHaierly(String haierly) {
        this.haierly = haierly;
    }

    public List<ProductListBean> getKindList() {
        return kindList;
    }

    public void setKindList(List<ProductListBean> kindList) {
        this.kindList = kindList;
    }
}
