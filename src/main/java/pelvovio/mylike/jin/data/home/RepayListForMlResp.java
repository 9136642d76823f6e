/*
 * Response model whose payload is one RepayListForMlBean holding a list of ProductListBean entries
 * and a repayTypeDef string. The outer class adds only the data field to BaseResponse, so callers
 * read getData() and then its getters, and any of these may return null if it was never set.
 */
package pelvovio.mylike.jin.data.home;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.util.List;

public class RepayListForMlResp extends BaseResponse {

    private RepayListForMlBean data;

    public RepayListForMlBean getData() {
        return data;
    }

    public void setData(RepayListForMlBean data) {
        this.data = data;
    }

    /**
     * Nested payload type. Its list and string stay null until a setter or a deserializer fills
     * them, and getRepayList returns the stored list itself.
     */
    public static class RepayListForMlBean {

        private List<ProductListBean> repayList;
        private String repayTypeDef;

        public List<ProductListBean> getRepayList() {
            return repayList;
        }

        public void setRepayList(List<ProductListBean> repayList) {
            this.repayList = repayList;
        }

        public String getRepayTypeDef() {
            return repayTypeDef;
        }

        public void setRepayTypeDef(String repayTypeDef) {
            this.repayTypeDef = repayTypeDef;
        }


    }
}
