/*
 * Holds payment details as String properties with getter and setter pairs. Amounts, statuses and
 * timestamps stay as raw text here. Two fields use underscored names, and their accessors keep the
 * same underscores.
 */
package pelvovio.mylike.jin.entity;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class PayTypeBean extends BaseResponse {

    private String yzFlag;//验证类型
    /**
     * Text, so it needs parsing before any arithmetic, and null or non-numeric values must be
     * handled first.
     */
    private String amount;//放款金额
    private String billStatus;//账单状态
    private String reqNo;//请求流水
    private String fincId;//借款人ID
    /**
     * Renaming this field or its accessors would change the property name they expose.
     */
    private String customer_serial_no;//客户流水
    /**
     * Stored as raw text; no date or time format is enforced.
     */
    private String customer_date_time;//客户交易日期时间
    /**
     * An opaque string that is stored and returned without any checks.
     */
    private String dynamicQr;//收款码

    public String getYzFlag() {
        return yzFlag;
    }

    public void setYzFlag(String yzFlag) {
        this.yzFlag = yzFlag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String getFincId() {
        return fincId;
    }

    public void setFincId(String fincId) {
        this.fincId = fincId;
    }

    public String getCustomer_serial_no() {
        return customer_serial_no;
    }

    public void setCustomer_serial_no(String customer_serial_no) {
        this.customer_serial_no = customer_serial_no;
    }

    public String getCustomer_date_time() {
        return customer_date_time;
    }

    public void setCustomer_date_time(String customer_date_time) {
        this.customer_date_time = customer_date_time;
    }

    public String getDynamicQr() {
        return dynamicQr;
    }

    public void setDynamicQr(String dynamicQr) {
        this.dynamicQr = dynamicQr;
    }
}
