/*
 * A response carrying seven String fields directly, with no nested bean: maxData, minData,
 * yearRate, irrFincRate, data, rateMaxShow and rateMinShow. Nothing checks that minData is below
 * maxData or that the show fields agree with the raw ones. Numeric conversion is left to the
 * caller.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class RateForMlResp extends BaseResponse {

    private String maxData;
    private String minData;
    private String yearRate;
    private String irrFincRate;
    /**
     * Unlike the other responses in this package that have a data field, data here is a plain
     * String, not a bean or a list.
     */
    private String data;
    private String rateMaxShow;
    private String rateMinShow;

    public String getMaxData() {
        return maxData;
    }

    public void setMaxData(String maxData) {
        this.maxData = maxData;
    }

    public String getMinData() {
        return minData;
    }

    public void setMinData(String minData) {
        this.minData = minData;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getIrrFincRate() {
        return irrFincRate;
    }

    public void setIrrFincRate(String irrFincRate) {
        this.irrFincRate = irrFincRate;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getRateMaxShow() {
        return rateMaxShow;
    }

    public void setRateMaxShow(String rateMaxShow) {
        this.rateMaxShow = rateMaxShow;
    }

    public String getRateMinShow() {
        return rateMinShow;
    }

    public void setRateMinShow(String rateMinShow) {
        this.rateMinShow = rateMinShow;
    }
}
