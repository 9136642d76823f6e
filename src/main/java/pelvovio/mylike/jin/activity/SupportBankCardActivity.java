package pelvovio.mylike.jin.activity;

/**
 * 马上消费(1006)的支持银行: 本地保存的银行列表
 */
public class SupportBankCardActivity extends BankCheckActivity {
}
