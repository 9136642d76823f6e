/*
 * Serializable envelope of data, errorCode and errorMsg, all Strings, so any structured payload in
 * data must be parsed by the caller. It does not extend BaseResponse and shares no type with it.
 */
package pelvovio.mylike.jin.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {

    private String data;
    private String errorCode;
    private String errorMsg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
