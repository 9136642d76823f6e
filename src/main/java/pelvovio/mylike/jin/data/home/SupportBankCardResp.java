/*
 * Response model that adds to BaseResponse a data list of SupportBankCardBean entries. getData()
 * returns the stored list itself, or null before setData runs.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class SupportBankCardResp extends BaseResponse {

    private List<SupportBankCardBean> data;

    public List<SupportBankCardBean> getData() {
        return data;
    }

    public void setData(List<SupportBankCardBean> data) {
        this.data = data;
    }


}
