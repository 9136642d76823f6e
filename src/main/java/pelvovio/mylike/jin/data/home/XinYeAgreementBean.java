/*
 * Plain data holder for one agreement entry: a name, an h5Url string and a kindNo, each null until
 * set. XinYeAgreementResp carries a list of these.
 */
package pelvovio.mylike.jin.data.home;

public class XinYeAgreementBean  {

    private String agreementName;
    private String h5Url;
    private String kindNo;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getKindNo() {
        return kindNo;
    }

    public void setKindNo(String kindNo) {
        this.kindNo = kindNo;
    }
}
