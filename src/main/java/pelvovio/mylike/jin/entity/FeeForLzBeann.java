/*
 * Response adding a top-level message string to BaseResponse; it stays null until the setter runs.
 */
package pelvovio.mylike.jin.entity;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class FeeForLzBeann extends BaseResponse {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
