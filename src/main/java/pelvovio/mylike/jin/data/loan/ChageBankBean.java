/*
 * Response wrapping a nested DataBean that holds two flag strings, bankUseFlag10 and bankUseFlag4.
 */
package pelvovio.mylike.jin.data.loan;

import java.io.Serializable;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class ChageBankBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The flags are Strings, not booleans, so callers test them by string comparison and must
     * allow for null when a flag was never set.
     */
    public static class DataBean implements Serializable {
        private String bankUseFlag10;
        private String bankUseFlag4;

        public String getBankUseFlag10() {
            return bankUseFlag10;
        }

        public void setBankUseFlag10(String bankUseFlag10) {
            this.bankUseFlag10 = bankUseFlag10;
        }

        public String getBankUseFlag4() {
            return bankUseFlag4;
        }

        public void setBankUseFlag4(String bankUseFlag4) {
            this.bankUseFlag4 = bankUseFlag4;
        }
    }
}
