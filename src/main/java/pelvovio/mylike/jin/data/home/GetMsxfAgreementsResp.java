/*
 * Response wrapper holding a list of MsxfAgreementsBean; getData hands back the stored list
 * reference, null until set.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class GetMsxfAgreementsResp extends BaseResponse {

    private List<MsxfAgreementsBean> data;

    public List<MsxfAgreementsBean> getData() {
        return data;
    }

    public void setData(List<MsxfAgreementsBean> data) {
        this.data = data;
    }
}
