/*
 * Bank code and name pair with the same shape as SupportBankCardBean but not Serializable. The two
 * types are not interchangeable.
 */
package pelvovio.mylike.jin.entity;

public class BankBean {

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
