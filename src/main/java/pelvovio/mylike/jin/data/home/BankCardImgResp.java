/*
 * Response wrapper with a private IdentityBankCardBean payload exposed through a plain getter and
 * setter.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankCardImgResp extends BaseResponse {

    private IdentityBankCardBean data;

    public IdentityBankCardBean getData() {
        return data;
    }

    public void setData(IdentityBankCardBean data) {
        this.data = data;
    }
}
