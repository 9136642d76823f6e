package pelvovio.mylike.jin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.testing.App;
import pelvovio.mylike.jin.testing.Journeys;
import pelvovio.mylike.jin.testing.StandIn;
import pelvovio.mylike.jin.testing.Ui;

/** Drawing down granted credit from the home tab, the result page, and repaying the loan from the orders tab. */
@RunWith(RobolectricTestRunner.class)
public class DrawDownTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        App.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ApplicationTest.PERMISSIONS);
    }

    /** Grants the application of a verified user of {@code phone} and draws the credit down; returns the result page. */
    static Activity lent(String phone) throws Exception {
        View home = ApplicationTest.granted(phone, "示例分期", 2);
        home.findViewById(R.id.immediate_use_btn).performClick();
        Activity borrowing = App.next(BorrowingActivity.class);
        App.click(borrowing, R.id.iv_select_status);
        App.click(borrowing, R.id.borrowing_btn);
        return App.next(BorrowingSucceedActivity.class);
    }

    @Test
    public void theGrantedCreditIsLentAfterTheAgreementsAreAccepted() throws Exception {
        View home = ApplicationTest.granted("13912340012", "示例分期", 2);
        home.findViewById(R.id.immediate_use_btn).performClick();
        Activity borrowing = App.next(BorrowingActivity.class);
        assertEquals("6000", App.text(borrowing.getWindow().getDecorView(), R.id.tv_load_amount));
        assertEquals("6", App.text(borrowing.getWindow().getDecorView(), R.id.tv_loan_period));
        App.click(borrowing, R.id.borrowing_btn);
        assertEquals("请勾选同意协议", App.toast());
        // the lender's agreements for the draw-down, each opening its page for this customer and application
        android.view.ViewGroup agreements = borrowing.findViewById(R.id.ll_xinye_agreement);
        assertEquals(2, agreements.getChildCount());
        ((android.view.ViewGroup) agreements.getChildAt(1)).getChildAt(2).performClick();
        assertEquals("https://h5.app.example/agreements/authorization.html?cusNo=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("cusNo")
                + "&appId=" + borrowing.getIntent().getStringExtra("appId"), shadowOf(borrowing).getNextStartedActivity().getStringExtra("url"));
        App.click(borrowing, R.id.iv_select_status);
        App.click(borrowing, R.id.borrowing_btn);

        Activity result = App.next(BorrowingSucceedActivity.class);
        assertEquals("6000元", App.text(result.getWindow().getDecorView(), R.id.tv_loan_amount));
        // brought back by the system after a turn, the page still tells that the application went in
        assertEquals("您的申请已提交成功", App.text(Robolectric.buildActivity(BorrowingSucceedActivity.class, result.getIntent())
                .setup().recreate().get().getWindow().getDecorView(), R.id.text_desc));
        // the partner's app, downloaded from the result page and handed to the installer
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        App.click(result, R.id.image_confirm);
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
        // the loan leaves the home panel: the user may scan for the next one
        App.click(result, R.id.return_main);
        View again = Journeys.home(App.next(MainActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.rich_scan_ll).getVisibility());
    }

    @Test
    public void theGrantedCreditIsDrawnDownFromItsOrderRowToo() throws Exception {
        ApplicationTest.granted("13912340030", "示例分期", 2);
        View row = firstOrder(Journeys.mainScreen());
        assertEquals("审批通过", App.text(row, R.id.tv_loan_status));
        assertEquals("提额", App.text(row, R.id.tv_tie_flag_sts));
        row.performClick();
        Ui.settle();
        // the row offers a raise of the credit or the order's draw-down
        App.clickTextInDialog("订单");
        App.next(BorrowingActivity.class);
    }

    /** The first row of the orders tab of {@code main}. */
    static View firstOrder(MainActivity main) {
        App.click(main, R.id.navigation_fragment_business);
        RecyclerView orders = null;
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof pelvovio.mylike.jin.fragment.BusinessFulfilFragment) {
                orders = tab.getView().findViewById(R.id.loan_list_recyclerview);
            }
        }
        return orders.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Lends to a verified user of {@code phone} and opens the loan from the orders tab. */
    private static Activity loanDetails(String phone) throws Exception {
        App.click(lent(phone), R.id.return_main);
        View row = firstOrder(App.next(MainActivity.class));
        assertEquals("还款中", App.text(row, R.id.tv_loan_status));
        row.performClick();
        return App.next(BorrowingDetailsActivity.class);
    }

    /** From the result page {@code result} of a draw-down, opens the loan from the orders tab. */
    static Activity detailsFrom(Activity result) {
        App.click(result, R.id.return_main);
        firstOrder(App.next(MainActivity.class)).performClick();
        return App.next(BorrowingDetailsActivity.class);
    }

    @Test
    public void theLoanIsRepaidInstalmentByInstalmentFromTheOrdersTab() throws Exception {
        Activity details = loanDetails("13912340013");
        assertEquals("6期", App.text(details.getWindow().getDecorView(), R.id.tv_terms_month));
        App.click(details, R.id.repayment_schedule_btn);

        // 6000 over 6 months at 0.5% a month: equal instalments of 6000 * 0.005 * 1.005^6 / (1.005^6 - 1)
        Activity schedule = App.next(RepaymentScheduleActivity.class);
        assertEquals(String.format("%.2f", 6000 * 0.005 * Math.pow(1.005, 6) / (Math.pow(1.005, 6) - 1)),
                App.text(schedule.getWindow().getDecorView(), R.id.tv_pay_sum));
        App.click(schedule, R.id.repayment_btn);
        assertEquals("您正在进行第1期还款操作，共计1017.57元", App.text(App.dialogWith(R.id.relative_pay_bank).getWindow().getDecorView(), R.id.tv_title));
        App.clickInDialog(R.id.relative_pay_bank);
        App.next(BorrowingSucceedActivity.class);

        Activity again = App.open(new Intent(RuntimeEnvironment.getApplication(), RepaymentScheduleActivity.class)
                .putExtras(schedule.getIntent()));
        RecyclerView plans = again.findViewById(R.id.repayment_schedule_list);
        assertEquals("已还款", App.text(plans.findViewHolderForAdapterPosition(0).itemView, R.id.tv_repayment_status));
        // the second instalment, due two months after lending, is now the one to pay
        assertEquals(java.time.LocalDate.now().plusMonths(2).toString(), App.text(again.getWindow().getDecorView(), R.id.tv_penal_amout));
    }

    @Test
    public void theLoanIsSettledEarlyWithTheCurrentInterestAndThePenalty() throws Exception {
        Activity details = loanDetails("13912340014");
        App.click(details, R.id.prepayment_btn);
        Activity settlement = App.next(PrepaymentActivity.class);
        View screen = settlement.getWindow().getDecorView();
        // all 6000 of principal, the first month's interest at 0.5%, and 1% of the principal as the penalty
        assertEquals("6000.00", App.text(screen, R.id.tv_sursplu_amount));
        assertEquals("30.00", App.text(screen, R.id.tv_interest));
        assertEquals("60.00", App.text(screen, R.id.tv_penal_amout));
        assertEquals("6090.00", App.text(screen, R.id.tv_pay_sum));
        App.click(settlement, R.id.confirm_btn);
        App.clickInDialog(R.id.relative_pay_bank);
        App.click(App.next(BorrowingSucceedActivity.class), R.id.return_main);
        assertEquals("已结束", App.text(firstOrder(App.next(MainActivity.class)), R.id.tv_loan_status));
    }

    @Test
    public void theCardOfARunningLoanIsChangedWithTheBanksCode() throws Exception {
        App.click(lent("13912340018"), R.id.return_main);
        Activity after = changeCard(App.next(MainActivity.class), "13912340018", "6228481234567894");
        View card = ((RecyclerView) after.findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("中国农业银行", App.text(card, R.id.tv_bank_name));
        assertEquals("6228 **** **** 7894", App.text(card, R.id.tv_account_last));
    }

    /** Changes the running loan's card to {@code cardNo} from my bank cards, with the code sent to {@code phone}; returns the card list. */
    static Activity changeCard(MainActivity main, String phone, String cardNo) throws Exception {
        changeFirstCard(main);
        Activity change = App.next(BindBankCardChangeActivity.class);
        App.type(change, R.id.et_bank_no, cardNo);
        App.click(change, R.id.confirm_btn);
        Activity code = App.next(BindBankCardChangeDoneActivity.class);
        App.click(code, R.id.get_code_btn);
        App.type(code, R.id.et_code_no, StandIn.sms(phone));
        App.click(code, R.id.confirm_btn);
        App.clickInDialog(R.id.seting);
        return App.next(BankCardActivity.class);
    }

    /** Opens my bank cards from the personal centre of {@code main} and asks to change the first one. */
    static void changeFirstCard(MainActivity main) {
        App.click(main, R.id.navigation_fragment_personal);
        main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.bank_card_btn).performClick();
        Activity cards = App.next(BankCardActivity.class);
        ((RecyclerView) cards.findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_change).performClick();
        Ui.settle();
    }

    @Test
    public void theGuarantorsWithholdingIsSignedOnTheNewCardWhenTheSystemStartsItsScreenAfterAChangeIsAskedFor() throws Exception {
        App.click(lent("13912340058"), R.id.return_main);
        // asking for the change keeps the card's application for the screen
        changeFirstCard(App.next(MainActivity.class));
        App.next(BindBankCardChangeActivity.class);
        pelvovio.mylike.jin.data.home.BankCardBean card = new pelvovio.mylike.jin.data.home.BankCardBean();
        card.setKey("6217001234567893");
        card.setBank("CCB");
        card.setBankName("中国建设银行");
        Activity again = App.open(new Intent(RuntimeEnvironment.getApplication(), pelvovio.mylike.jin.activity.changecardagain.BindBankChangeAgainActivity.class)
                .putExtra("data", card));
        App.click(again, R.id.get_code_btn);
        App.type(again, R.id.et_code_no, StandIn.sms("13912340058"));
        App.click(again, R.id.confirm_btn);
        View first = ((RecyclerView) App.next(BankCardActivity.class).findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6217 **** **** 7893", App.text(first, R.id.tv_account_last));
    }

    @Test
    public void theDueInstalmentIsPaidOnTheConfirmScreenWhenTheSystemStartsItWithTheLoan() throws Exception {
        String appId = ((pelvovio.mylike.jin.data.loan.LoanListResponse.LoanListDataBean) loanDetails("13912340059").getIntent()
                .getSerializableExtra("data")).getAppId();
        // the loan as the backend gives it to the app
        pelvovio.mylike.jin.data.loan.GetFincAppResp loan = new com.google.gson.Gson().fromJson(Journeys.fetch(new java.net.URL(
                "https://gateway.loanapp.example/v1.0.0/pact/getFincAppById?appId=" + appId)), pelvovio.mylike.jin.data.loan.GetFincAppResp.class);
        Activity pay = App.open(new Intent(RuntimeEnvironment.getApplication(), ConfirmRepaymentScheduleActivity.class).putExtra("data", loan.getData()));
        assertEquals("1017.57", App.text(pay.getWindow().getDecorView(), R.id.tv_repayment_amount));
        App.click(pay, R.id.repayment_btn);
        assertEquals("还款提交成功", App.toast());
        App.next(MainActivity.class);
    }

    @Test
    public void aRefundIsAskedForFromTheLoanDetails() throws Exception {
        Activity details = loanDetails("13912340019");
        App.click(details, R.id.refund_btn);
        App.clickInDialog(R.id.seting);
        assertEquals("退款发起成功", App.toast());
        assertEquals("退款中", App.text(firstOrder(App.next(MainActivity.class)), R.id.tv_loan_status));
    }
}
