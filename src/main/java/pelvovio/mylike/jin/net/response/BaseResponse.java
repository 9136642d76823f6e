/*
 * Shared Gson target for API replies; errorCode and errorMsg are strings that stay null when
 * absent.
 */
package pelvovio.mylike.jin.net.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {


    public String errorCode;
    public String errorMsg;

}
