/*
 * Describes one entry of the list that ProjectListResp carries: a kind, a code and name pair, an
 * amount range, a few flags and a nested list of ProductData. Every field is a String or a list
 * stored through its setter without checks, so any of them may be null. The class is Serializable,
 * and that also requires each nested ProductData element to be serializable, which it is.
 */
package pelvovio.mylike.jin.data.home;

import java.io.Serializable;
import java.util.List;

public class ProductListBean implements Serializable {

    /**
     * Nested entries reuse ProductData, which has its own projCode and projName; nothing here
     * keeps those in step with the fields of this class.
     */
    private List<ProductData> data;
    private String ext4;
    private String key;
    private String kindName;
    private String kindNo;
    /**
     * The amount bounds are held as text, so comparing them with each other or with a requested
     * amount means parsing them first. A null or non-numeric value is not rejected here.
     */
    private String maxAmt;
    private String minAmt;
    private String projCode;
    private String projName;
    private String useFlag;
    private String value;

    public List<ProductData> getData() {
        return data;
    }

    public void setData(List<ProductData> data) {
        this.data = data;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getKindNo() {
        return kindNo;
    }

    public void setKindNo(String kindNo) {
        this.kindNo = kindNo;
    }

    public String getMaxAmt() {
        return maxAmt;
    }

    public void setMaxAmt(String maxAmt) {
        this.maxAmt = maxAmt;
    }

    public String getMinAmt() {
        return minAmt;
    }

    public void setMinAmt(String minAmt) {
        this.minAmt = minAmt;
    }

    public String getProjCode() {
        return projCode;
    }

    public void setProjCode(String projCode) {
        this.projCode = projCode;
    }

    public String getProjName() {
        return projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
