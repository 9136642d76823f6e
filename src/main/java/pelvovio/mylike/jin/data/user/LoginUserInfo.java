/*
 * Login result exposing data and token as public fields read directly, while cancelFlag goes
 * through accessors.
 */
package pelvovio.mylike.jin.data.user;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class LoginUserInfo extends BaseResponse {

    /**
     * UserInfo is resolved in this package with no import, so it is not the entity UserInfo.
     */
    public UserInfo data;
    public String token;

    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    private String cancelFlag;//	校验用户是否注销    Y:用户无注销记录   else:用户注销成功时间为cancelFlag的值


}
