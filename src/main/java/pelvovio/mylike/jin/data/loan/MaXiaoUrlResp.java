/*
 * Response model that adds one URL string to BaseResponse.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class MaXiaoUrlResp extends BaseResponse {

    private String h5Url;

    /**
     * Returns the h5Url field under the name getData, so accessor-based mappers see a data
     * property while field-based ones see h5Url.
     */
    public String getData() {
        return h5Url;
    }

    public void setData(String h5Url) {
        this.h5Url = h5Url;
    }
}
