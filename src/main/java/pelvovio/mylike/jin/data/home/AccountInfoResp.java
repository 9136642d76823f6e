/*
 * Response wrapper whose data holds one AccountInfoBean, read and replaced only through getData
 * and setData.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class AccountInfoResp extends BaseResponse {

    private AccountInfoBean data;

    public AccountInfoBean getData() {
        return data;
    }

    public void setData(AccountInfoBean data) {
        this.data = data;
    }
}
