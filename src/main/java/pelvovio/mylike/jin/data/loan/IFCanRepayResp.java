/*
 * Response carrying four top-level strings, flag, msg, repayMsg and result, directly on the
 * response rather than inside a data object.
 */
package pelvovio.mylike.jin.data.loan;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class IFCanRepayResp extends BaseResponse {

    /**
     * flag is text, so tests against it need string equality, and it is null until set.
     */
    private String flag;
    private String msg;
    private String repayMsg;
    private String result;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRepayMsg() {
        return repayMsg;
    }

    public void setRepayMsg(String repayMsg) {
        this.repayMsg = repayMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
