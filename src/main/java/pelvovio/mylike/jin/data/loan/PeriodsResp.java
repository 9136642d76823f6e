/*
 * Response model whose data is a list of PeriodBean entries, each holding one periods string.
 * PeriodBean is Serializable, while the outer class is not.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PeriodsResp extends BaseResponse {


    private List<PeriodBean> data;

    public List<PeriodBean> getData() {
        return data;
    }

    public void setData(List<PeriodBean> data) {
        this.data = data;
    }

    /**
     * Keeps periods as a String, so callers must parse it to a number and handle null or
     * non-numeric text.
     */
    public static class PeriodBean implements Serializable{
        /**期数数字*/
        private String periods;

        public String getPeriods() {
            return periods;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }
    }

}
