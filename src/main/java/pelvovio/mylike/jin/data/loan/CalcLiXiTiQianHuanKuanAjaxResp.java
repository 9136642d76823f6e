/*
 * Response model that adds two String values to BaseResponse. It does no calculation itself, and
 * both fields stay null until set.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class CalcLiXiTiQianHuanKuanAjaxResp extends BaseResponse {

    /**
     * Both values arrive as text, so any arithmetic needs parsing first, and null is possible when
     * the response leaves them out.
     */
    private String tiQianHuanKuanWeiYueJinFormat;
    private String shiShouLiXiFormat;

    public String getTiQianHuanKuanWeiYueJinFormat() {
        return tiQianHuanKuanWeiYueJinFormat;
    }

    public void setTiQianHuanKuanWeiYueJinFormat(String tiQianHuanKuanWeiYueJinFormat) {
        this.tiQianHuanKuanWeiYueJinFormat = tiQianHuanKuanWeiYueJinFormat;
    }

    public String getShiShouLiXiFormat() {
        return shiShouLiXiFormat;
    }

    public void setShiShouLiXiFormat(String shiShouLiXiFormat) {
        this.shiShouLiXiFormat = shiShouLiXiFormat;
    }
}
