/*
 * Wraps a single IdentityImgBean payload behind getData and setData; it is null until assigned.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class IdentityImgResp extends BaseResponse {

    private IdentityImgBean data;

    public IdentityImgBean getData() {
        return data;
    }

    public void setData(IdentityImgBean data) {
        this.data = data;
    }

}
