/*
 * Adds a public UserInfo data field to whatever BaseResponse already carries.
 */
package pelvovio.mylike.jin.data;

import pelvovio.mylike.jin.entity.UserInfo;
import pelvovio.mylike.jin.net.response.BaseResponse;

public class LoginResponse extends BaseResponse {
    public UserInfo data;
}
