/*
 * Response whose data field carries the list of ProductListBean entries alongside whatever
 * BaseResponse declares. data stays null until it is set.
 */
package pelvovio.mylike.jin.data.home;

import java.util.List;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class ProjectListResp extends BaseResponse {

    private List<ProductListBean> data;

    public List<ProductListBean> getData() {
        return data;
    }

    public void setData(List<ProductListBean> data) {
        this.data = data;
    }
}
