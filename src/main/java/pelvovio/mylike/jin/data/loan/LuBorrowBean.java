/*
 * Response model that adds two strings, flag and sendno, to BaseResponse. Both stay null until
 * set, and since flag is text, callers compare it as a string.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class LuBorrowBean extends BaseResponse {

    private String flag;
    private String sendno;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSendno() {
        return sendno;
    }

    public void setSendno(String sendno) {
        this.sendno = sendno;
    }
}
