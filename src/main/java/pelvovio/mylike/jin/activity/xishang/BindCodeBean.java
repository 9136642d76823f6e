package pelvovio.mylike.jin.activity.xishang;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class BindCodeBean extends BaseResponse {

    private String certNo;
    private String seqNo;
    private String smsNo;

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getSmsNo() {
        return smsNo;
    }

    public void setSmsNo(String smsNo) {
        this.smsNo = smsNo;
    }
}
