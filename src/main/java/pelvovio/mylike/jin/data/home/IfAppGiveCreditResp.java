/*
 * Adds one double, tiEamt, directly on the response rather than in a nested payload; it reads 0.0
 * when never set.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class IfAppGiveCreditResp extends BaseResponse {

    private double tiEamt;

    public double getTiEamt() {
        return tiEamt;
    }

    public void setTiEamt(double tiEamt) {
        this.tiEamt = tiEamt;
    }
}
