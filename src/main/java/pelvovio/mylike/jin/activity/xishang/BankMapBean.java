/*
 * Response type that adds nothing to BaseResponse; all its fields are inherited.
 */
package pelvovio.mylike.jin.activity.xishang;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankMapBean extends BaseResponse {

}
