/*
 * Response model that adds a ContractBean data object and an h5Url string to BaseResponse. The
 * contract text lives one level down in ContractBean.contractStr, so callers check getData() for
 * null before reading it.
 */
package pelvovio.mylike.jin.data.loan;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class MsxfAgreementsDetailResp extends BaseResponse {

    private ContractBean data;
    private String h5Url;

    public ContractBean getData() {
        return data;
    }

    public void setData(ContractBean data) {
        this.data = data;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public static class ContractBean {

        /**
         * Public as well as having a getter and setter, so code may read or write it directly and
         * bypass the accessors.
         */
        public String contractStr;

        public String getContractStr() {
            return contractStr;
        }

        public void setContractStr(String contractStr) {
            this.contractStr = contractStr;
        }
    }
}
