/*
 * Carries a login result whose payload is the nested UserInfo, reached through getData and null
 * until setData runs. UserInfo holds the customer's identity fields, a credit amount, a page
 * address and two flags. Every value is a String, so the flags are compared as text and creditAmt
 * must be parsed before any numeric use. Because UserInfo is a static nested class, it can be
 * created and filled without an enclosing HaierResponse instance.
 */
package pelvovio.mylike.jin.data.user;

import pelvovio.mylike.jin.net.response.BaseResponse;

/**
 * 海尔登录返回
 */
public class HaierResponse extends BaseResponse {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }

    /**
     * This nested class is separate from pelvovio.mylike.jin.entity.UserInfo, even though both
     * have cusNo, cusTel, cusName and idNum. Nothing here copies values between them.
     */
    public static class UserInfo{

        /**
         * Text, not a number, so a null or non-numeric value must be handled before parsing.
         */
        private String creditAmt;//授信额度
        /**
         * An unset flag is null, which matches neither "0" nor "1", so a comparison written as
         * "0".equals(flag) treats it like any other non-"0" value.
         */
        private String checkFlag;//核查标识0进行用户款核查，1跳过
        /**
         * Stored as a raw string; nothing here checks its format.
         */
        private String haierH5Url;//海尔H5页面
        private String cusName;//客户姓名
        /**
         * Like checkFlag, this is compared as text, and null falls outside both listed values.
         */
        private String popupFlag;//是否弹窗 '0'：未写入，可以弹窗 '1'：已写入，不弹窗
        private String cusNo;//客户号
        private String cusTel;//客户手机号
        private String idNum;//客户身份证

        public String getCreditAmt() {
            return creditAmt;
        }

        public void setCreditAmt(String creditAmt) {
            this.creditAmt = creditAmt;
        }

        public String getCheckFlag() {
            return checkFlag;
        }

        public void setCheckFlag(String checkFlag) {
            this.checkFlag = checkFlag;
        }

        public String getHaierH5Url() {
            return haierH5Url;
        }

        public void setHaierH5Url(String haierH5Url) {
            this.haierH5Url = haierH5Url;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public String getPopupFlag() {
            return popupFlag;
        }

        public void setPopupFlag(String popupFlag) {
            this.popupFlag = popupFlag;
        }

        public String getCusNo() {
            return cusNo;
        }

        public void setCusNo(String cusNo) {
            this.cusNo = cusNo;
        }

        public String getCusTel() {
            return cusTel;
        }

        public void setCusTel(String cusTel) {
            this.cusTel = cusTel;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }
    }
}
