/*
 * Response whose payload is nested two levels deep: data is a DataBeanX, and its own data is a
 * list of DataBean records. Reaching a record therefore takes getData().getData().get(i), and any
 * step can be null because nothing here initialises the wrapper or the list. Every record field is
 * a String stored as set, and both nested types are Serializable.
 */
package pelvovio.mylike.jin.data.user;

import java.io.Serializable;
import java.util.List;

import pelvovio.mylike.jin.net.response.BaseResponse;

public class BankResponse extends BaseResponse {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wrapper whose only field is the list, adding a level of nesting and no logic. A caller must
     * check the wrapper and the list separately, since either may be null, and an empty list is
     * also possible.
     */
    public static class DataBeanX implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Static and nested inside DataBeanX, so outside code names it
         * BankResponse.DataBeanX.DataBean. It is a different type from the DataBean classes in the
         * other responses.
         */
        public static class DataBean implements Serializable {
            private String accountNo;
            private String bank;
            private String companyId;
            /**
             * ext4 to ext6 carry no type or meaning in this class; they are strings passed through
             * unchanged.
             */
            private String ext4;
            private String ext5;
            private String ext6;
            /**
             * id, idNum, platId, companyId and thirdInterfaceId are all Strings, so identifiers
             * must be compared with equals, not ==.
             */
            private String id;
            private String idNum;
            private String platId;
            private String remark;
            private String thirdInterfaceId;
            private String useType;

            public String getAccountNo() {
                return accountNo;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getExt4() {
                return ext4;
            }

            public void setExt4(String ext4) {
                this.ext4 = ext4;
            }

            public String getExt5() {
                return ext5;
            }

            public void setExt5(String ext5) {
                this.ext5 = ext5;
            }

            public String getExt6() {
                return ext6;
            }

            public void setExt6(String ext6) {
                this.ext6 = ext6;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIdNum() {
                return idNum;
            }

            public void setIdNum(String idNum) {
                this.idNum = idNum;
            }

            public String getPlatId() {
                return platId;
            }

            public void setPlatId(String platId) {
                this.platId = platId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getThirdInterfaceId() {
                return thirdInterfaceId;
            }

            public void setThirdInterfaceId(String thirdInterfaceId) {
                this.thirdInterfaceId = thirdInterfaceId;
            }

            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }
        }
    }
}
