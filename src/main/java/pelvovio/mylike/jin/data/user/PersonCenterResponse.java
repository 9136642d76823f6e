/*
 * Carries three BigDecimal money totals in the nested Amount class.
 */
package pelvovio.mylike.jin.data.user;

import pelvovio.mylike.jin.net.response.BaseResponse;

import java.math.BigDecimal;

public class PersonCenterResponse extends BaseResponse {

    /**
     * Public fields with no accessors; data and each total are null until they are assigned.
     */
    public Amount data;

    public static class Amount{
        public BigDecimal putoutAmtAll;//放款本金累计
        public BigDecimal loanBalAll;//当前欠本
        public BigDecimal repayAmtAll;//总还款额
    }
}
