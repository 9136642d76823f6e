package pelvovio.mylike.jin.activity.geimi;

import pelvovio.mylike.jin.activity.ApplyForActivity;
import pelvovio.mylike.jin.data.home.BankCardBean;

/**
 * 1035 组资方的确认申请: 与 ApplyForActivity 相同, 但不带银行卡提交; 审批后由 BindBankGeimiActivity 确认银行卡并下单
 */
public class ApplyForGeimiActivity extends ApplyForActivity {
    @Override
    protected void getBankCardInfo() {
        bankCard = new BankCardBean();
    }
}
