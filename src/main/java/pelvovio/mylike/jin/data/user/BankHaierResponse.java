/*
 * Response whose data is one nested BankInfo describing an account: accountName, accountNo, appId,
 * bank, bankCode, the isDbSignEd flag and reservedPhone. Every field is a String stored unchanged
 * through its setter. BankInfo is Serializable on its own.
 */
package pelvovio.mylike.jin.data.user;

import java.io.Serializable;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankHaierResponse extends BaseResponse {

    private BankInfo data;

    public BankInfo getData() {
        return data;
    }

    public void setData(BankInfo data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be passed around without the response. Each getter returns
     * null for any field that was never set.
     */
    public static class BankInfo implements Serializable {
        private String accountName;
        /**
         * accountNo is kept as text, which preserves leading zeros that a numeric type would drop.
         */
        private String accountNo;
        private String appId;
        private String bank;
        private String bankCode;
        /**
         * isDbSignEd is a String, not a boolean, so test it by string comparison after a null
         * check.
         */
        private String isDbSignEd;
        private String reservedPhone;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getIsDbSignEd() {
            return isDbSignEd;
        }

        public void setIsDbSignEd(String isDbSignEd) {
            this.isDbSignEd = isDbSignEd;
        }

        public String getReservedPhone() {
            return reservedPhone;
        }

        public void setReservedPhone(String reservedPhone) {
            this.reservedPhone = reservedPhone;
        }
    }
}
