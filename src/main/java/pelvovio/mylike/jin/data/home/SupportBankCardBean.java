/*
 * Serializable pair of a bank code and a bank name. Both start null and are stored exactly as set,
 * with no lookup tying the code to the name.
 */
package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

public class SupportBankCardBean implements Serializable {

    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
