package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

public class IdentityBankCardBean implements Serializable {

    private String bankCardNum;
    private String bankName;
    private String status;

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
