/*
 * Response wrapper carrying a BankCardBean in data and a separate oldBnakNo string; the two are
 * set independently and both start as null.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankCardResp extends BaseResponse {

    private BankCardBean data;
    private String oldBnakNo;

    public String getOldBnakNo() {
        return oldBnakNo;
    }

    public void setOldBnakNo(String oldBnakNo) {
        this.oldBnakNo = oldBnakNo;
    }

    public BankCardBean getData() {
        return data;
    }

    public void setData(BankCardBean data) {
        this.data = data;
    }
}
