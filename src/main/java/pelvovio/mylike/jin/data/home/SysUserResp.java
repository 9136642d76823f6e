/*
 * Response whose data is a single nested DataBean holding the strings brName and brNo.
 */
package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class SysUserResp extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so instances exist without an enclosing response object. getData on the response
     * returns null when no DataBean was set.
     */
    public static class DataBean implements Serializable {
        private String brName;
        private String brNo;

        public String getBrName() {
            return brName;
        }

        public void setBrName(String brName) {
            this.brName = brName;
        }

        public String getBrNo() {
            return brNo;
        }

        public void setBrNo(String brNo) {
            this.brNo = brNo;
        }
    }
}
