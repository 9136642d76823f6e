/*
 * Response model with two payload sections on top of BaseResponse: applyData, a flat set of
 * application strings, and data, a ReplayData that pairs a repayTypeDef string with a list of
 * key/value entries. The nested types are independent plain holders. Nothing here links
 * repayTypeDef to any entry in repayList, so any lookup between them happens in the caller. Every
 * field is a String or a list and stays null until set.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class DefaultInfoResp extends BaseResponse {

    private ApplyData applyData;
    /**
     * Exposed through getData/setData rather than through a name that matches its type, so callers
     * reach the repayment section with getData().
     */
    private ReplayData data;

    public ApplyData getApplyData() {
        return applyData;
    }

    public void setApplyData(ApplyData applyData) {
        this.applyData = applyData;
    }

    public ReplayData getData() {
        return data;
    }

    public void setData(ReplayData data) {
        this.data = data;
    }

    /**
     * appAmt and term are kept as text, so a caller must parse them before doing arithmetic. Each
     * field may be null when the sender omits it.
     */
    public static class ApplyData {

        private String appAmt;
        private String term;
        private String ext2;
        private String fincUseDes;
        private String opNo;
        private String fincUserName;

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }

        public String getFincUseDes() {
            return fincUseDes;
        }

        public void setFincUseDes(String fincUseDes) {
            this.fincUseDes = fincUseDes;
        }

        public String getAppAmt() {
            return appAmt;
        }

        public void setAppAmt(String appAmt) {
            this.appAmt = appAmt;
        }

        public String getOpNo() {
            return opNo;
        }

        public void setOpNo(String opNo) {
            this.opNo = opNo;
        }

        public String getFincUserName() {
            return fincUserName;
        }

        public void setFincUserName(String fincUserName) {
            this.fincUserName = fincUserName;
        }
    }

    public static class ReplayData {

        private String repayTypeDef;
        private List<ReplayListData> repayList;

        public List<ReplayListData> getRepayList() {
            return repayList;
        }

        public void setRepayList(List<ReplayListData> repayList) {
            this.repayList = repayList;
        }

        public String getRepayTypeDef() {
            return repayTypeDef;
        }

        public void setRepayTypeDef(String repayTypeDef) {
            this.repayTypeDef = repayTypeDef;
        }

    }

    /**
     * One key/value entry in repayList. Both sides are strings and either may be null, and the
     * list may hold duplicate keys because nothing here checks them.
     */
    public static class ReplayListData {
        private String key;
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
