/*
 * Response carrying a code and a videoMsg, both as Strings.
 */
package pelvovio.mylike.jin.entity;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class OnOffVideo extends BaseResponse {

    /**
     * Null until setCode runs; comparisons on it should be written to tolerate null.
     */
    private String code;



    private String videoMsg;



    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVideoMsg() {
        return videoMsg;
    }

    public void setVideoMsg(String videoMsg) {
        this.videoMsg = videoMsg;
    }
}
