/*
 * Wraps a single JobBean payload behind getData and setData; it is null until something assigns
 * it.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class JobResp extends BaseResponse {

    private JobBean data;

    public JobBean getData() {
        return data;
    }

    public void setData(JobBean data) {
        this.data = data;
    }

}
