/*
 * Response type whose data holds four numbered values; the data field is public and also reachable
 * through getData and setData, so both routes read and write the same object.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class DataStrBean extends BaseResponse {

    /**
     * data : {"data53":"0","data55":"2132","data69":"8000017","data60":1}
     */

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The sample above shows three quoted values and one bare number, matching the three String
     * fields and the single int field below.
     */
    public static class DataBean {
        /**
         * data53 : 0
         * data55 : 2132
         * data69 : 8000017
         * data60 : 1
         */

        public String data55;
        public String data53;
        public String data69;
        /**
         * An int rather than a String: it reads 0 until set, so an unset value can't be told apart
         * from a real 0.
         */
        public int data60;

        public String getData55() {
            return data55;
        }

        public void setData55(String data55) {
            this.data55 = data55;
        }

        public String getData53() {
            return data53;
        }

        public void setData53(String data53) {
            this.data53 = data53;
        }

        public String getData69() {
            return data69;
        }

        public void setData69(String data69) {
            this.data69 = data69;
        }

        public int getData60() {
            return data60;
        }

        public void setData60(int data60) {
            this.data60 = data60;
        }
    }
}
