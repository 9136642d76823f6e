/*
 * Response type whose public data field points to a nested BankZSInfo holding two strings.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankCardZSBean extends BaseResponse {

    public BankZSInfo data;

    /**
     * Static nested, so it can be created without an outer BankCardZSBean instance.
     */
    public static class BankZSInfo {

        /**
         * A String rather than a boolean, so callers compare its text.
         */
        private String isNeedBand;
        private String urlMessage;

        public String getIsNeedBand() {
            return isNeedBand;
        }

        public void setIsNeedBand(String isNeedBand) {
            this.isNeedBand = isNeedBand;
        }

        public String getUrlMessage() {
            return urlMessage;
        }

        public void setUrlMessage(String urlMessage) {
            this.urlMessage = urlMessage;
        }
    }
}
