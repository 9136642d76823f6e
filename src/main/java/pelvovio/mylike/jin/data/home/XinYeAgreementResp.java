/*
 * Response model that adds to BaseResponse a data list of XinYeAgreementBean entries. getData()
 * hands back the same list that setData stored, or null.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class XinYeAgreementResp extends BaseResponse {

    private List<XinYeAgreementBean> data;

    public List<XinYeAgreementBean> getData() {
        return data;
    }

    public void setData(List<XinYeAgreementBean> data) {
        this.data = data;
    }


}
