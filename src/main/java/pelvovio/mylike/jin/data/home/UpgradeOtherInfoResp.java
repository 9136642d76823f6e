/*
 * Response whose data is a list of plain strings. The getter returns the stored list itself, so
 * every caller sees and shares the same list.
 */
package pelvovio.mylike.jin.data.home;

import java.util.List;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class UpgradeOtherInfoResp extends BaseResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
