package pelvovio.mylike.jin.data.home;

import java.io.Serializable;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BindBankCardResp extends BaseResponse {

    private DataBean data;
    private String msgid;
    private String newId;
    private String oldId;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getOldId() {
        return oldId;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String nextFlag;
        private String platId;
        private String reqNo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNextFlag() {
            return nextFlag;
        }

        public void setNextFlag(String nextFlag) {
            this.nextFlag = nextFlag;
        }

        public String getPlatId() {
            return platId;
        }

        public void setPlatId(String platId) {
            this.platId = platId;
        }

        public String getReqNo() {
            return reqNo;
        }

        public void setReqNo(String reqNo) {
            this.reqNo = reqNo;
        }
    }
}
