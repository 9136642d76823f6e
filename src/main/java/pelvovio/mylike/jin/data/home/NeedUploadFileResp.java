/*
 * Wraps a List of NeedUploadFileBean entries as its payload. The list is null until set, not
 * empty, so callers check before iterating.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class NeedUploadFileResp extends BaseResponse {

    private List<NeedUploadFileBean> data;

    public List<NeedUploadFileBean> getData() {
        return data;
    }

    public void setData(List<NeedUploadFileBean> data) {
        this.data = data;
    }

}
