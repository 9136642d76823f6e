/*
 * Response whose data is a list of ContactBean. The getter returns the stored list itself, or null
 * if it was never set.
 */
package pelvovio.mylike.jin.data.user;

import java.util.List;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class ContactInfoResp extends BaseResponse {

    private List<ContactBean> data;

    public List<ContactBean> getData() {
        return data;
    }

    public void setData(List<ContactBean> data) {
        this.data = data;
    }
}
