/*
 * Extends BaseResponse with two string fields, idImageOderNo and ivepImageOderNo, exposed through
 * plain getters and setters; each reads as null until set.
 */
package pelvovio.mylike.jin.activity.xishang;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class UploadFaceBean extends BaseResponse {
    private String idImageOderNo;
    private String ivepImageOderNo;

    public String getIdImageOderNo() {
        return idImageOderNo;
    }

    public void setIdImageOderNo(String idImageOderNo) {
        this.idImageOderNo = idImageOderNo;
    }

    public String getIvepImageOderNo() {
        return ivepImageOderNo;
    }

    public void setIvepImageOderNo(String ivepImageOderNo) {
        this.ivepImageOderNo = ivepImageOderNo;
    }
}
