/*
 * Robolectric journeys through the instalment application: scanning a merchant's code, then
 * granting, drawing down, repaying, settling, refunding and changing cards, with each lender's
 * branch taking its own screens. StandIn is started once for the class and App.reset runs before
 * each test, so backend records outlive a test while the app's local state does not. Each test
 * therefore logs in with a phone number no other test here uses. The static helpers build on one
 * another: scanMerchant, send and apply reach the documents screen, documentsAndContacts adds
 * photos and contacts, the card-and-submit helpers finish the application, and the loan helpers
 * draw down.
 */
package pelvovio.mylike.jin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.haier.ApplyForYuanActivity;
import pelvovio.mylike.jin.activity.haier.BindBankCardHaierYuanActivity;
import pelvovio.mylike.jin.activity.haier.HaiErAddContactsActivity;
import pelvovio.mylike.jin.activity.xishang.BindCardXiNewActivity;
import pelvovio.mylike.jin.testing.App;
import pelvovio.mylike.jin.testing.Camera;
import pelvovio.mylike.jin.testing.Journeys;
import pelvovio.mylike.jin.testing.PhoneBook;
import pelvovio.mylike.jin.testing.StandIn;
import pelvovio.mylike.jin.testing.Ui;

/** Applying for instalments at a merchant: the form, then the home tab's status of the application. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    /**
     * One backend serves the whole class. Whatever a test leaves there, such as the data-sharing
     * answer checked in the first test, is still there for later logins in the same run.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        App.reset();
        // Granted after the reset, so each test starts with the application holding every
        // permission in PERMISSIONS.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** What an applicant allows on the way: location, camera, contacts, phone state, storage and the microphone. */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /** Scans the merchant's code from the home tab and returns the application form. */
    static PersonnalDetailActivity scanMerchant(MainActivity main) throws Exception {
        App.click(main, R.id.rich_scan_btn);
        App.allow();
        Activity scan = App.next(ScanActivity.class);
        // The decoded text carries the merchant's operator number as its opNo parameter, OP001.
        // send then expects the form to open on that merchant's first product.
        Camera.returnFrame(scan, Camera.qrFrame("https://h5.app.example/scan?opNo=OP001"));
        return App.next(PersonnalDetailActivity.class);
    }

    /** Fills in and sends the form after scanning the merchant's code; returns the documents screen that follows. */
    static Activity apply(MainActivity main) throws Exception {
        // The defaults are product 示例分期 and, through the next overload, amount 6000. The worked
        // figures below assume 6000, such as the 6036.00 early settlement, the 18.00 monthly fee
        // and the 1021.10 instalment.
        return apply(main, "示例分期");
    }

    /** The same with the merchant's {@code product}. */
    static Activity apply(MainActivity main, String product) throws Exception {
        return apply(main, product, "6000");
    }

    /** The same for {@code amount}. */
    static Activity apply(MainActivity main, String product, String amount) throws Exception {
        send(main, product, amount);
        // Only 示例年化分期 stops for a fee dialog before the documents. The expected 18.00 is 6000 ×
        // 0.3%, so this check only holds when that product is applied for at 6000.
        if (product.equals("示例年化分期")) {
            // this lender has the monthly fee agreed to first: its service fee, 0.3% of the 6000 applied for
            assertTrue(App.text(App.dialogWith(R.id.message).getWindow().getDecorView(), R.id.message).contains("其中费用18.00元"));
            App.clickTextInDialog("同意");
        }
        // Whatever the product or lender, the form is expected to lead to the same documents
        // screen, PersonnalUploadPicDActivity.
        return App.next(PersonnalUploadPicDActivity.class);
    }

    /** Fills in the form for {@code product} and {@code amount} after scanning the merchant's code, and sends it. */
    static void send(MainActivity main, String product, String amount) throws Exception {
        PersonnalDetailActivity form = scanMerchant(main);
        // Checked before any change: the merchant's form opens on 示例分期 every time, which is why
        // other products are picked from the product dialog afterwards.
        assertEquals("示例分期", App.text(form.getWindow().getDecorView(), R.id.tv_prodocut_name));
        if (!product.equals("示例分期")) {
            App.click(form, R.id.tv_prodocut_name);
            App.chooseInDialog(product);
        }
        App.click(form, R.id.tv_project_name);
        // For these three products the project dialog is confirmed on its first entries, so their
        // project is not the 皮肤管理 that the others pick. The review-account test reads 皮肤管理 back,
        // which relies on the default product.
        if (product.equals("示例现金分期") || product.equals("示例海分期") || product.equals("示例传感分期")) {
            // these lenders' projects come in two levels: the first of each
            App.clickTextInDialog("确定");
        } else {
            App.chooseInDialog("皮肤管理");
        }
        App.click(form, R.id.tv_installment_amount);
        App.inputInDialog(amount);
        App.click(form, R.id.tv_installment_term);
        // Six terms repaid as equal monthly payments. With the 0.6% monthly rate the later tests
        // use, 6000 gives the 1021.10 instalment those tests check.
        App.chooseInDialog("6期");
        App.click(form, R.id.tv_repayment_method);
        App.chooseInDialog("等额本息");
        App.click(form, R.id.tv_zhima_score);
        // The 700 score entered here is read back later by the refused-application and
        // review-account tests on their reopened forms.
        App.inputInDialog("700");
        // the real-name screen's button of the same id was tapped a moment ago
        App.clickAgain(form, R.id.next_step_btn);
    }

    @Test
    public void anApplicationMadeAtTheMerchantIsUnderReviewOnHomeAfterAPullWhichAsksOnceForDataSharing() throws Exception {
        MainActivity main = Journeys.verifiedUser("13912340007");
        View panel = Journeys.home(main);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rich_scan_ll).getVisibility());
        // The default product at 6000. The scan entry was visible before, and after the pull it
        // must give way to the review panel.
        apply(main);

        // back on the home tab, pulling it down fetches the new status
        App.pullToRefresh(panel.findViewById(R.id.swiperefreshlayout));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.audit_pannel_ll).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.rich_scan_ll).getVisibility());
        assertEquals("6000", App.text(panel, R.id.tv_amount));
        // The webview dialog is the data-sharing question. Pressing its seting button answers it,
        // and that answer is what the second half expects the backend to keep.
        App.dialogWith(R.id.webview).findViewById(R.id.seting).performClick();
        Ui.settle();

        // the answer is kept at the backend: not asked again, even on a phone that forgot it
        App.reset();
        Journeys.home(LoginTest.logIn("13912340007"));
        // dialogWith is expected to fail with an AssertionError here: after a fresh login with the
        // same number, no webview dialog may appear on home.
        assertThrows(AssertionError.class, () -> App.dialogWith(R.id.webview));
    }

    /** Photographs the document of row {@code row} with the camera; the screen uploads it. */
    private static void photograph(Activity documents, int row) throws Exception {
        RecyclerView list = documents.findViewById(R.id.recycleView);
        // Row indexes follow the adapter order of the documents list. The tests photograph rows
        // from 0 upward for the required documents, and row 1 or 2 on the screens that ask for
        // more later.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        App.allow();
        App.clickInDialog(R.id.baidu_code);
        // Camera.photo supplies the bytes the camera hands back to the screen.
        Camera.takePhoto(documents, Camera.photo());
        // the photo is compressed off the main thread before it goes up
        Ui.waitFor(() -> "上传成功！".equals(App.toast()));
        // Clearing the toast history means the next photograph waits for its own 上传成功！ instead of
        // passing at once on this one.
        ShadowToast.reset();
    }

    @Test
    public void theRequiredDocumentsAreUploadedBeforeTheContacts() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340008"));
        App.click(documents, R.id.add_card);
        String sample = App.next(CommonWebViewActivity.class).getIntent().getStringExtra("url");
        assertTrue(Journeys.fetch(new java.net.URL(sample)).contains("<h3>资料上传示例</h3>"));
        // Pressing next with nothing uploaded must be refused with the prompt for the ID card's
        // front; only after the two photographs does next pass.
        App.click(documents, R.id.next_step_btn);
        assertEquals("请上传身份证正面", App.toast());
        photograph(documents, 0);
        photograph(documents, 1);
        App.click(documents, R.id.next_step_btn);
        // the backend lets the step pass only once it holds both required documents
        App.next(HaiErAddContactsActivity.class);

        // not submitted yet: its order row reopens the form to go on with it
        View row = DrawDownTest.firstOrder(Journeys.mainScreen());
        // The unfinished application's row reads 未生效. Tapping it must reopen
        // PersonnalDetailActivity for the same appId, compared through the two intents' extras.
        assertEquals("未生效", App.text(row, R.id.tv_loan_status));
        row.performClick();
        assertEquals(documents.getIntent().getStringExtra("appId"), App.next(PersonnalDetailActivity.class).getIntent().getStringExtra("appId"));
    }

    @Test
    public void twoContactsFromThePhoneBookAreSavedBeforeTheCard() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340009"));
        photograph(documents, 0);
        photograph(documents, 1);
        App.click(documents, R.id.next_step_btn);
        Activity contacts = App.next(HaiErAddContactsActivity.class);
        // The entries write their numbers with spaces and dashes, and the third entry carries the
        // applicant's own number. The end of the test expects the first contact's number stored
        // without separators, as 13800001111.
        PhoneBook.of("张伟", "138 0000 1111", "刘芳", "138-0000-2222", "马丽家", "13912340009");

        // The refusals come in a fixed order: a missing first relation at next, a second relation
        // equal to the first when it is chosen, a second phone equal to the first when it is
        // picked, and the applicant's own number only at next.
        App.click(contacts, R.id.next_step_btn);
        assertEquals("请选择联系人1关系!", App.toast());
        App.click(contacts, R.id.tv_contact_relative);
        App.turnWheelTo("父母");
        App.click(contacts, R.id.iv_add_contact);
        PhoneBook.pick(contacts, "张伟");
        App.click(contacts, R.id.tv_emerge_contact_relative);
        App.turnWheelTo("父母");
        assertEquals("联系人2关系不能和联系人1关系相同", App.toast());
        App.click(contacts, R.id.tv_emerge_contact_relative);
        App.turnWheelTo("其他亲戚");
        App.click(contacts, R.id.iv_emerge_add_contact);
        PhoneBook.pick(contacts, "张伟");
        assertEquals("联系人2电话不能和联系人1电话相同", App.toast());
        App.click(contacts, R.id.iv_emerge_add_contact);
        PhoneBook.pick(contacts, "马丽家");
        App.click(contacts, R.id.next_step_btn);
        assertEquals("联系人2手机号码不得与申请人相同!", App.toast());
        App.click(contacts, R.id.iv_emerge_add_contact);
        PhoneBook.pick(contacts, "刘芳");
        App.click(contacts, R.id.next_step_btn);
        // no video interview for this lender, and no card bound yet
        App.next(BindBankCardActivity.class);

        // Opening the contacts screen afresh shows what was saved: the first contact's number
        // stripped of its spaces, and the second contact picked last rather than the ones refused
        // before it.
        Activity again = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), HaiErAddContactsActivity.class));
        assertEquals("13800001111", App.text(again.getWindow().getDecorView(), R.id.tv_contact_phone));
        assertEquals("刘芳", App.text(again.getWindow().getDecorView(), R.id.tv_emerge_contact_name));
    }

    @Test
    public void theOtherInformationScreenStartedByTheSystemSavesTheWorkEducationMarriageAndAddressForTheNextTime() throws Exception {
        apply(Journeys.verifiedUser("13912340053"));
        // The screen is started directly with kindNo 1010, not through the application flow, after
        // apply has created the application it belongs to.
        android.content.Intent start = new android.content.Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity.class).putExtra("kindNo", "1010");
        Activity info = App.open(start);
        App.type(info, R.id.et_compant_name, "示例科技有限公司");
        App.click(info, R.id.tv_education);
        App.chooseInDialog("本科");
        App.click(info, R.id.tv_marraiage);
        App.chooseInDialog("已婚");
        App.click(info, R.id.tv_source);
        App.chooseInDialog("朋友介绍");
        App.click(info, R.id.tv_live_address);
        // The address picker is confirmed without turning it. The value expected when the screen
        // reopens, 北京市北京市东城区, is what that untouched confirmation stores.
        App.clickTextInDialog("确定");
        App.type(info, R.id.et_live_detail_adrress, "文三路1号");
        App.type(info, R.id.et_monthIncome, "8000");
        App.click(info, R.id.next_step_btn);
        App.next(HaiErAddContactsActivity.class);

        // The same start intent is reused, so the reopened screen has to read back the saved
        // values rather than any state of the first instance.
        View again = App.open(start).getWindow().getDecorView();
        assertEquals("示例科技有限公司", App.text(again, R.id.et_compant_name));
        assertEquals("本科", App.text(again, R.id.tv_education));
        assertEquals("已婚", App.text(again, R.id.tv_marraiage));
        assertEquals("北京市北京市东城区", App.text(again, R.id.tv_live_address));
        assertEquals("文三路1号", App.text(again, R.id.et_live_detail_adrress));
    }

    /** Sends the {@code required} documents of a new application of {@code product} and two contacts; returns the card screen that follows. */
    static Activity documentsAndContacts(MainActivity main, String product, int required) throws Exception {
        return documentsAndContacts(apply(main, product), required);
    }

    /** The same from the documents screen of an application. */
    static Activity documentsAndContacts(Activity documents, int required) throws Exception {
        return documentsAndContacts(documents, required, BindBankCardActivity.class);
    }

    /** The same, where the lender binds the card on its own screen {@code cardScreen}. */
    static Activity documentsAndContacts(Activity documents, int required, Class<? extends Activity> cardScreen) throws Exception {
        // required counts the leading rows photographed: 2 for 示例分期 at the usual amounts, and 1 or
        // 3 for other products or amounts, to match what each flow needs before next passes.
        for (int row = 0; row < required; row++) {
            photograph(documents, row);
        }
        App.click(documents, R.id.next_step_btn);
        Activity contacts = App.next(HaiErAddContactsActivity.class);
        // A fresh phone book with plain, distinct numbers, and the relations 父母 and 子女 differ, so
        // none of the refusals exercised by the contacts test fires here.
        PhoneBook.of("张伟", "13800001111", "刘芳", "13800002222");
        App.click(contacts, R.id.tv_contact_relative);
        App.turnWheelTo("父母");
        App.click(contacts, R.id.iv_add_contact);
        PhoneBook.pick(contacts, "张伟");
        App.click(contacts, R.id.tv_emerge_contact_relative);
        App.turnWheelTo("子女");
        App.click(contacts, R.id.iv_emerge_add_contact);
        PhoneBook.pick(contacts, "刘芳");
        App.click(contacts, R.id.next_step_btn);
        // cardScreen lets the lenders whose next step differs name the screen expected after the
        // contacts, such as RecordVideoActivity1 or a lender's own card screen.
        return App.next(cardScreen);
    }

    @Test
    public void aDebitCardBoundWithTheBanksCodeCompletesTheApplication() throws Exception {
        Activity card = documentsAndContacts(Journeys.verifiedUser("13912340010"), "示例分期", 2);
        // The holder's name comes prefilled from the verified user; it is never typed.
        assertEquals("冯敏", App.text(card.getWindow().getDecorView(), R.id.et_name));
        // the backend does not read the card's photo, so its number is typed
        App.click(card, R.id.camera_btn);
        Camera.takePhoto(card, Camera.photo());
        // Photographing the card is expected to fail recognition, and the toast asks for the
        // number to be typed instead.
        Ui.waitFor(() -> "未能识别银行卡，请手动输入卡号".equals(App.toast()));
        App.click(card, R.id.tv_support_bank);
        RecyclerView banks = App.next(BankCheckActivity.class).findViewById(R.id.recycleView);
        assertEquals("中国工商银行", App.text(banks.findViewHolderForAdapterPosition(0).itemView, R.id.tv_bank_name));
        // The supported-bank list is opened only to check its contents: five banks, in a fixed
        // order.
        assertEquals(5, banks.getAdapter().getItemCount());
        // Three card numbers. 14 digits fails the 15-to-19-digit rule; the second, 16 digits, is
        // refused as not a debit card; the third, also 16 digits, passes on to the code screen.
        App.type(card, R.id.et_bank_no, "62220212345678");
        App.click(card, R.id.confirm_btn);
        assertEquals("银行卡位数必须是15到19位!", App.toast());
        App.type(card, R.id.et_bank_no, "6259651234567894");
        App.clickAgain(card, R.id.confirm_btn);
        assertEquals("暂不支持借记卡以外的卡类型，请更换银行卡！", App.toast());
        App.type(card, R.id.et_bank_no, "6222021234567894");
        App.clickAgain(card, R.id.confirm_btn);

        Activity code = App.next(BindBankCardDoneActivity.class);
        App.type(code, R.id.et_phone_no, "13812340010");
        App.click(code, R.id.get_code_btn);
        // A wrong code that can never equal the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        App.type(code, R.id.et_code_no, "000000".equals(StandIn.sms("13812340010")) ? "111111" : "000000");
        App.click(code, R.id.confirm_btn);
        assertEquals("验证码错误", App.toast());
        // A new code is requested, and StandIn.sms is read only after that request, so the code
        // typed is the one it sent.
        App.click(code, R.id.get_code_btn);
        App.type(code, R.id.et_code_no, StandIn.sms("13812340010"));
        App.click(code, R.id.confirm_btn);

        Activity confirm = App.next(ApplyForActivity.class);
        assertEquals("6222021234567894", App.text(confirm.getWindow().getDecorView(), R.id.tv_bank_card_no));
        App.click(confirm, R.id.confirm_btn);
        // The agreement tick gates submission: this first confirm is refused, and the second,
        // after iv_select_status, submits and returns to home with the granted panel.
        assertEquals("请勾选协议！", App.toast());
        App.click(confirm, R.id.iv_select_status);
        App.click(confirm, R.id.confirm_btn);
        assertEquals("申请提交成功", App.toast());
        View panel = Journeys.home(App.next(MainActivity.class));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.audit_succeed_ll).getVisibility());
    }

    /**
     * A verified user of {@code phone} applies for {@code product}, sends its {@code required} documents, the
     * contacts and a card, and submits: the lender grants it. Returns the home tab that follows.
     */
    static View granted(String phone, String product, int required) throws Exception {
        return cardAndSubmit(documentsAndContacts(Journeys.verifiedUser(phone), product, required), phone);
    }

    /** Asks {@code screen} for the bank's code to {@code phone}, enters it and confirms. */
    static void confirmWithCode(Activity screen, String phone) throws Exception {
        App.type(screen, R.id.et_phone_no, phone);
        App.click(screen, R.id.get_code_btn);
        App.type(screen, R.id.et_code_no, StandIn.sms(phone));
        App.clickAgain(screen, R.id.confirm_btn);
    }

    /** Accepts the agreements on the application's confirm screen {@code confirm} and submits; returns the home tab that follows. */
    static View submit(Activity confirm) throws Exception {
        App.click(confirm, R.id.iv_select_status);
        App.click(confirm, R.id.confirm_btn);
        return Journeys.home(App.next(MainActivity.class));
    }

    /** Binds a card on {@code card} with the code sent to a phone like {@code phone}'s, and submits the application. */
    static View cardAndSubmit(Activity card, String phone) throws Exception {
        App.type(card, R.id.et_bank_no, "6222021234567894");
        App.click(card, R.id.confirm_btn);
        Activity code = App.next(BindBankCardDoneActivity.class);
        // Card phones are the login number with 138 in place of its 139 prefix, so 13912340010
        // becomes 13812340010.
        confirmWithCode(code, "138" + phone.substring(3));
        Activity confirm = App.next(ApplyForActivity.class);
        return submit(confirm);
    }

    @Test
    public void aConsumerLoanConfirmedOnTheLendersPageThenGivenUpFromHomeIsShownCancelledInTheOrders() throws Exception {
        View panel = granted("13912340011", "示例消费金融", 1);
        App.pullToRefresh(panel.findViewById(R.id.swiperefreshlayout));
        assertEquals("查看额度", App.text(panel, R.id.audit_btn));
        panel.findViewById(R.id.audit_btn).performClick();
        // The count of my/ifAppGiveCredit calls is taken before the lender's page is confirmed and
        // compared after returning home, which proves home asked for no raise in between.
        int raises = StandIn.calls("my/ifAppGiveCredit");
        Journeys.confirmOnLenderPage(App.next(MaXiaoWebViewActivity.class));
        // under the lender's last review the panel already shows the credit, but no raise is offered before it is granted
        panel = Journeys.home(App.next(MainActivity.class));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.audit_succeed_maxiao).getVisibility());
        assertEquals(raises, StandIn.calls("my/ifAppGiveCredit"));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.audit_succeed_maxiao).getVisibility());
        panel.findViewById(R.id.immediate_use_maxiao).performClick();
        // Confirming the dialog gives the order up: 订单已取消 is toasted, and home returns to the scan
        // entry for a new application.
        App.clickInDialog(R.id.seting);
        assertEquals("订单已取消", App.toast());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rich_scan_ll).getVisibility());

        MainActivity main = Journeys.mainScreen();
        View row = DrawDownTest.firstOrder(main);
        assertEquals("已取消", App.text(row, R.id.tv_loan_status));
        row.performClick();
        // A cancelled order still opens, after its toast, on PersonnalCancelActivity, which shows
        // the product and the 6000 applied for.
        assertEquals("申请已取消！", App.toast());
        Activity order = App.next(PersonnalCancelActivity.class);
        assertEquals("示例消费金融", App.text(order.getWindow().getDecorView(), R.id.tv_prodocut_name));
        assertEquals("6000", App.text(order.getWindow().getDecorView(), R.id.tv_installment_amount));
    }

    @Test
    public void theBoundCardIsListedUnderMyBankCards() throws Exception {
        granted("13912340015", "示例分期", 2);
        MainActivity main = Journeys.mainScreen();
        App.click(main, R.id.navigation_fragment_personal);
        // The fragment at index 2 is taken as the personal tab's once that tab is selected; its
        // bank_card_btn opens the card list.
        main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.bank_card_btn).performClick();
        Activity cards = App.next(BankCardActivity.class);
        View card = ((RecyclerView) cards.findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("中国工商银行", App.text(card, R.id.tv_bank_name));
        // Only the first and last four digits show: 6222021234567894 is masked as 6222 **** ****
        // 7894.
        assertEquals("6222 **** **** 7894", App.text(card, R.id.tv_account_last));
        assertEquals("示例分期", App.text(card, R.id.tv_product_name));
    }

    @Test
    public void theGrantedCreditIsRaisedWithinWhatTheProductAllows() throws Exception {
        Activity raise = raiseScreen("13912340016");
        App.click(raise, R.id.upgrade_limit_btn);
        // the product lends up to 50000: 44000 more on top of the 6000 granted
        assertEquals("44000", App.text(App.dialogWith(R.id.et_credit_amount).getWindow().getDecorView(), R.id.et_credit_amount));
        // Each pair is an input and its refusal: empty, zero, then 44001, one above the 44000
        // limit. The refusal message prints that limit as a double, 44000.0.
        for (String[] refused : new String[][]{{"", "提额金额不能为空!"}, {"0", "申请金额必须大于0"}, {"44001", "申请金额必须小于44000.0"}}) {
            App.inputInDialog(refused[0]);
            assertEquals(refused[1], App.toast());
        }
        App.inputInDialog("4000");
        App.clickInDialog(R.id.seting);
        assertEquals("提额成功", App.toast());
        // The 6000 granted plus the 4000 accepted makes the 10000 that home shows.
        assertEquals("10000", App.text(Journeys.home(App.next(MainActivity.class)), R.id.tv_amount));
    }

    /** Grants a verified user of {@code phone} and opens the raise of the credit from Home. */
    private static Activity raiseScreen(String phone) throws Exception {
        // The raise button sits on the granted panel that granted returns.
        granted(phone, "示例分期", 2).findViewById(R.id.mention_the_forehead_btn).performClick();
        Ui.settle();
        return App.next(UpgradeLimitActivity.class);
    }

    @Test
    public void theDocumentsForARaiseAreSentFromItsScreenAndShownAgainThere() throws Exception {
        Activity raise = raiseScreen("13912340038");
        App.click(raise, R.id.property_btn);
        Activity property = App.next(UpgradePropertyInfoActivity.class);
        App.click(property, R.id.iv_car_image1);
        App.clickInDialog(R.id.baidu_code);
        Camera.takePhoto(property, Camera.photo());
        Ui.waitFor(() -> "上传成功！".equals(App.toast()));
        // the car's photo is back in its place, and only there, the next time the screen opens
        Activity again = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), UpgradePropertyInfoActivity.class).putExtras(property.getIntent()));
        // Reopened with the first screen's extras, the car image must hold a BitmapDrawable,
        // meaning the uploaded photo was loaded back, while the house image must not.
        assertTrue(((android.widget.ImageView) again.findViewById(R.id.iv_car_image1)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(!(((android.widget.ImageView) again.findViewById(R.id.iv_hourse_image1)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
    }

    @Test
    public void aLargerAmountIsSentBackForMoreDocumentsThenGranted() throws Exception {
        // 25000 is an amount for which the submitted application is sent back for more documents
        // instead of being granted.
        Activity documents = apply(Journeys.verifiedUser("13912340017"), "示例分期", "25000");
        View home = cardAndSubmit(documentsAndContacts(documents, 2), "13912340017");
        assertEquals(View.VISIBLE, home.findViewById(R.id.audit_failed_ll).getVisibility());
        assertEquals("发回补件原因:请补充上传其他资料", App.text(home, R.id.tv_add_info_reason));

        home.findViewById(R.id.tv_supplementary_information).performClick();
        Activity supplement = App.next(UpdateInfoListActivity.class);
        // Row 2, the third document, is the one this supplement adds. After the contacts screen,
        // home must show the granted panel without another card or submit step.
        photograph(supplement, 2);
        App.click(supplement, R.id.next_step_btn);
        App.next(HaiErAddContactsActivity.class);
        MainActivity main = Journeys.mainScreen();
        assertEquals(View.VISIBLE, Journeys.home(main).findViewById(R.id.audit_succeed_ll).getVisibility());
    }

    @Test
    public void theMerchantLenderReducesTheAmountThenAsksForItsConfirmationAndTheCardAgainFromHome() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340020"), "示例商户贷", "15000");
        View home = cardAndSubmit(documentsAndContacts(documents, 1), "13912340020");
        assertEquals("降额确认", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        Activity derate = App.next(DerateConfirmActivity.class);
        assertEquals("15000", App.text(derate.getWindow().getDecorView(), R.id.tv_apply_amount));
        // The 15000 applied for is reduced to 10000. Home then asks for the lender's confirmation
        // (资方确认), then the card (去绑卡), and the granted amount is the reduced 10000.
        assertEquals("10000", App.text(derate.getWindow().getDecorView(), R.id.tv_derate_amount));
        App.click(derate, R.id.derate_confirm_btn);

        home = Journeys.home(App.next(MainActivity.class));
        assertEquals("资方确认", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        assertEquals("去绑卡", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        Activity card = App.next(BindBankCardActivity.class);
        App.type(card, R.id.et_bank_no, "6228481234567894");
        // the application's confirm button of the same id was tapped a moment ago
        App.clickAgain(card, R.id.confirm_btn);
        Activity code = App.next(BindBankCardDoneActivity.class);
        confirmWithCode(code, "13812340020");

        home = Journeys.home(App.next(MainActivity.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.audit_succeed_ll).getVisibility());
        assertEquals("10000", App.text(home, R.id.tv_amount));
    }

    /** Binds a card on a lender's own card screen, whose first tap for the code looks the card up, with the code sent to {@code phone}. */
    private static void bindOnCardScreen(Activity card, String phone) throws Exception {
        App.type(card, R.id.et_bank_no, "6222021234567894");
        App.type(card, R.id.et_bank_phone, phone);
        // The code button is tapped twice, and the code is read from StandIn.sms only after the
        // second tap.
        App.click(card, R.id.get_code_btn);
        App.clickAgain(card, R.id.get_code_btn);
        App.type(card, R.id.et_code_no, StandIn.sms(phone));
        App.click(card, R.id.confirm_btn);
    }

    /** Applies for {@code product}, whose lender binds the card on its own screen with its code, and submits. */
    static View yuanCardAndSubmit(String phone, String product) throws Exception {
        // These lenders bind the card on their own card screen after a single document, then
        // confirm the application on their own confirm screen before the common submit.
        Activity card = documentsAndContacts(apply(Journeys.verifiedUser(phone), product), 1, BindBankCardHaierYuanActivity.class);
        bindOnCardScreen(card, "138" + phone.substring(3));
        Activity confirm = App.next(ApplyForYuanActivity.class);
        return submit(confirm);
    }

    @Test
    public void theCloudLenderAsksFromHomeToConfirmTheCardBoundWithItsCode() throws Exception {
        View home = yuanCardAndSubmit("13912340021", "示例云分期");
        assertEquals("银行卡确认", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        Ui.settle();
        // Confirming the card from home toasts 提交成功 and at once relabels the button 审核中; the
        // lender's granted panel appears only after a pull.
        assertEquals("提交成功", App.toast());
        assertEquals("审核中", App.text(home, R.id.audit_btn));
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        assertEquals(View.VISIBLE, home.findViewById(R.id.audit_succeed_haier).getVisibility());
    }

    @Test
    public void anApplicationUnderTheLendersReviewOpensReadOnlyFromItsOrderRow() throws Exception {
        yuanCardAndSubmit("13912340045", "示例云分期");
        View row = DrawDownTest.firstOrder(Journeys.mainScreen());
        assertEquals("审核中", App.text(row, R.id.tv_loan_status));
        row.performClick();
        Ui.settle();
        assertEquals("审核中，请耐心等待！", App.toast());
        // The row under review opens after a toast with isLookMode true in its intent, the look
        // mode that keeps the form from being changed.
        assertTrue(App.next(PersonnalCancelActivity.class).getIntent().getBooleanExtra("isLookMode", false));
    }

    @Test
    public void aGeimiOrderGoesWithoutACardThenTheCustomersCardIsConfirmedWithTheLendersCodeBeforeTheDrawDown() throws Exception {
        // a customer whose earlier loan left a card on file
        App.click(DrawDownTest.lent("13912340046"), R.id.return_main);
        Activity documents = apply(App.next(MainActivity.class), "示例传感分期");
        Activity confirm = documentsAndContacts(documents, 1, pelvovio.mylike.jin.activity.geimi.ApplyForGeimiActivity.class);
        App.click(confirm, R.id.iv_select_status);
        App.clickAgain(confirm, R.id.confirm_btn);
        Journeys.home(App.next(MainActivity.class)).findViewById(R.id.immediate_use_btn).performClick();
        Activity card = App.next(pelvovio.mylike.jin.activity.geimi.BindBankGeimiActivity.class);
        // The instalment checked next is the equal-payment formula P·r·(1+r)^n/((1+r)^n−1) with P
        // = 6000, r = 0.006 and n = 6. Here 1.006^6 ≈ 1.036544, which gives about 1021.10 元, the
        // same value the form saved in SPUtils.
        assertEquals("6222021234567894", App.text(card.getWindow().getDecorView(), R.id.et_bank_no));
        // the loan the granted credit makes, before its draw-down
        assertEquals(String.format("%.2f 元", 6000 * 0.006 * Math.pow(1.006, 6) / (Math.pow(1.006, 6) - 1)),
                App.text(card.getWindow().getDecorView(), R.id.tv_per_money));
        // the same figure that the application form showed
        assertEquals(com.blankj.utilcode.util.SPUtils.getInstance().getString("tv_per_installment_amount") + " 元", App.text(card.getWindow().getDecorView(), R.id.tv_per_money));
        App.click(card, R.id.confirm_btn);
        // The first confirm asks for the code, sent to the card's 138 phone, and the second
        // confirm submits with it.
        App.type(card, R.id.et_code_no, StandIn.sms("13812340046"));
        App.clickAgain(card, R.id.confirm_btn);
        assertEquals("订单申请成功！", App.toast());
        Journeys.home(App.next(MainActivity.class)).findViewById(R.id.immediate_use_btn).performClick();
        App.next(pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity.class);
    }

    @Test
    public void theCashLenderAsksFromHomeForADocumentThenTheSigningThenAReducedAmountSignedAgainThenLendsOnItsSignedContract() throws Exception {
        // At 10000 this lender first asks from home for a document (去补件), which is photographed on
        // AddInformationActivity as row 1.
        Activity documents = apply(Journeys.verifiedUser("13912340022"), "示例现金分期", "10000");
        View home = cardAndSubmit(documentsAndContacts(documents, 1), "13912340022");
        assertEquals("去补件", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        Activity supplement = App.next(AddInformationActivity.class);
        photograph(supplement, 1);
        App.click(supplement, R.id.next_step_btn);
        App.next(HaiErAddContactsActivity.class);

        MainActivity main = Journeys.mainScreen();
        home = Journeys.home(main);
        assertEquals("去签约", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        // the signing left on the lender's page stays to be done
        Activity signing = App.next(CommonWebViewActivity.class);
        // Leaving the signing page with 取消 finishes it, and after a pull the button still reads
        // 去签约: nothing was signed.
        Journeys.followOnLenderPage(signing, "取消");
        assertTrue(signing.isFinishing());
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        assertEquals("去签约", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        assertEquals("立即使用", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        // Accepting the 立即使用 dialog takes the reduced amount, so the 10000 applied for becomes the
        // 8000 that home shows after this second signing.
        App.clickInDialog(R.id.seting);
        // the reduced amount is signed again: Home opens the signing page itself
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        assertEquals(View.VISIBLE, home.findViewById(R.id.audit_succeed_haier).getVisibility());
        assertEquals("8000", App.text(home, R.id.tv_amount));

        // the credit is drawn down by signing the lender's contract for it
        home.findViewById(R.id.mention_the_forehead_haier).performClick();
        Ui.settle();
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        assertEquals("还款中", App.text(DrawDownTest.firstOrder(Journeys.mainScreen()), R.id.tv_loan_status));
    }

    @Test
    public void aCashLoansInstalmentIsPaidThenTheRestSettledOnTheLendersOwnPage() throws Exception {
        // Two documents and the default amount, unlike the 10000 of the test above, so no document
        // request comes before the signings.
        View home = cardAndSubmit(documentsAndContacts(apply(Journeys.verifiedUser("13912340050"), "示例现金分期"), 2), "13912340050");
        // both signings on the lender's pages (the second one Home opens itself), then the draw-down's contract
        home.findViewById(R.id.audit_btn).performClick();
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        home.findViewById(R.id.mention_the_forehead_haier).performClick();
        Ui.settle();
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));

        DrawDownTest.firstOrder(Journeys.mainScreen()).performClick();
        Activity details = App.next(BorrowingDetailsActivity.class);
        App.click(details, R.id.repayment_schedule_btn);
        Activity schedule = App.next(RepaymentScheduleActivity.class);
        App.click(schedule, R.id.repayment_btn);
        App.clickTextInDialog("确认还款");
        // The repayment goes through the lender's page: payOnLendersPage follows its pay link and
        // the exact page body is compared. A reopened schedule then has to show row 0 as repaid.
        assertEquals("<html><body>还款成功</body></html>", payOnLendersPage(App.next(pelvovio.mylike.jin.activity.luzhou.WebViewLuActivity.class)));
        RecyclerView plans = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), RepaymentScheduleActivity.class)
                .putExtras(schedule.getIntent())).findViewById(R.id.repayment_schedule_list);
        assertEquals("已还款", App.text(plans.findViewHolderForAdapterPosition(0).itemView, R.id.tv_repayment_status));

        // The rest is settled from the same details screen, and afterwards the first order reads
        // 已结束.
        App.click(details, R.id.prepayment_btn);
        Activity settlement = App.next(pelvovio.mylike.jin.activity.haier.PrepaymentHaiErActivity.class);
        App.click(settlement, R.id.confirm_btn);
        App.clickTextInDialog("确认结清");
        payOnLendersPage(App.next(pelvovio.mylike.jin.activity.luzhou.WebViewLuActivity.class));
        assertEquals("已结束", App.text(DrawDownTest.firstOrder(Journeys.mainScreen()), R.id.tv_loan_status));
    }

    /** Ticks the first of the lender's agreements that {@code screen} lists. */
    private static void tickFirstAgreement(Activity screen) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) screen.findViewById(R.id.ll_xinye_agreement)).getChildAt(0)).getChildAt(0).performClick();
    }

    /** Follows the pay link on the lender's own payment page that {@code pay} shows; returns the page it answers with. */
    private static String payOnLendersPage(Activity pay) throws Exception {
        // The WebView's last loaded URL is taken from its shadow instead of rendering the page;
        // the link Journeys.followLink finds there is then fetched.
        java.net.URL page = new java.net.URL(shadowOf((android.webkit.WebView) pay.findViewById(R.id.register_protocol_webview)).getLastLoadedUrl());
        return Journeys.fetch(Journeys.followLink(page));
    }

    @Test
    public void theJointLenderAsksFromHomeForItsOwnCardWithItsAgreementAsAPdfThenLendsOnIt() throws Exception {
        View home = granted("13912340023", "示例联合分期", 1);
        // Granted, yet home still asks for this lender's own card, with text_pass shown.
        assertEquals("去绑卡", App.text(home, R.id.audit_btn));
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_pass).getVisibility());
        home.findViewById(R.id.audit_btn).performClick();
        Activity card = App.next(BindCardXiNewActivity.class);
        App.type(card, R.id.et_card_num, "6228481234567894");
        confirmWithCode(card, "13812340023");
        // The code confirm is refused while the agreement is unticked. In the agreement row, child
        // 2 opens the PDF and child 0 ticks it.
        assertEquals("请勾选协议！", App.toast());
        android.view.ViewGroup agreement = (android.view.ViewGroup) ((android.view.ViewGroup) card.findViewById(R.id.ll_xinye_agreement)).getChildAt(0);
        agreement.getChildAt(2).performClick();
        Activity pdf = App.next(pelvovio.mylike.jin.activity.xishang.WebViewX5Activity.class);
        // the agreement's PDF is downloaded from the backend, then its pager is put on the screen
        Ui.waitFor(() -> ((android.view.ViewGroup) pdf.findViewById(R.id.remote_pdf_root)).getChildAt(0) instanceof es.voghdev.pdfviewpager.library.RemotePDFViewPager);
        // Ticked only once the PDF pager is on screen, then confirmed again to reach the draw-down
        // for the full 6000.
        agreement.getChildAt(0).performClick();
        App.clickAgain(card, R.id.confirm_btn);

        Activity borrowing = App.next(BorrowingActivity.class);
        assertEquals("6000", App.text(borrowing.getWindow().getDecorView(), R.id.tv_load_amount));
    }

    /**
     * Applies for {@code product} with a China Merchants Bank card that the payment channel binds once it is signed
     * on the channel's page, and submits; returns the home tab that follows.
     */
    static View channelCardAndSubmit(String phone, String product) throws Exception {
        Activity card = documentsAndContacts(apply(Journeys.verifiedUser(phone), product), 1);
        // A card of the channel's bank. The first confirm opens the channel's signing page instead
        // of the code screen; pressed again after that page, the same button goes straight on to
        // the confirm screen.
        App.type(card, R.id.et_bank_no, "6214831234567896");
        App.click(card, R.id.confirm_btn);
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.clickAgain(card, R.id.confirm_btn);
        Activity confirm = App.next(ApplyForActivity.class);
        return submit(confirm);
    }

    @Test
    public void aMerchantsBankCardOfThePaymentChannelIsBoundAgainOnItsOwnScreenBeforeTheDrawDown() throws Exception {
        channelCardAndSubmit("13912340035", "示例电暖分期").findViewById(R.id.immediate_use_btn).performClick();
        Activity again = App.next(BindBankZSActivity.class);
        // The channel card comes prefilled on the lender's rebinding screen, and confirming it
        // leads to the draw-down confirmation.
        assertEquals("6214831234567896", App.text(again.getWindow().getDecorView(), R.id.et_bank_no));
        App.clickAgain(again, R.id.confirm_btn);
        App.next(pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity.class);
    }

    @Test
    public void aRunningLoansChannelCardIsChangedToAnotherMerchantsBankCardOnceTheChannelHasSignedIt() throws Exception {
        channelCardAndSubmit("13912340051", "示例电暖分期").findViewById(R.id.immediate_use_btn).performClick();
        App.clickAgain(App.next(BindBankZSActivity.class), R.id.confirm_btn);
        Activity confirm = App.next(pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity.class);
        // The loan is drawn down first, so that there is a running loan whose card can be changed.
        tickFirstAgreement(confirm);
        App.click(confirm, R.id.confirm_btn);
        App.click(App.next(BorrowingSucceedActivity.class), R.id.return_main);

        MainActivity main = App.next(MainActivity.class);
        DrawDownTest.changeFirstCard(main);
        Activity change = App.next(BindBankCardChangeActivity.class);
        App.type(change, R.id.et_bank_no, "6214837654321011");
        App.click(change, R.id.confirm_btn);
        // the new card is signed with the payment channel first, then changed with the bank's code
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        View card = ((RecyclerView) DrawDownTest.changeCard(main, "13912340051", "6214837654321011")
                .findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
        // The new card, 6214837654321011, is masked as 6214 **** **** 1011 once
        // DrawDownTest.changeCard has finished the code step.
        assertEquals("6214 **** **** 1011", App.text(card, R.id.tv_account_last));
    }

    @Test
    public void theChannelsCardIsConfirmedWithTheLendersCodeForItsUseBeforeTheDrawDown() throws Exception {
        channelCardAndSubmit("13912340036", "示例厨电分期").findViewById(R.id.immediate_use_btn).performClick();
        Activity confirm = App.next(pelvovio.mylike.jin.activity.tixihaier.BindBank1062Activity.class);
        // Here the lender's code goes to the login phone, not to the 138 card phone.
        App.click(confirm, R.id.get_code_btn);
        App.type(confirm, R.id.et_code_no, StandIn.sms("13912340036"));
        App.clickAgain(confirm, R.id.confirm_btn);
        App.next(pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity.class);
    }

    @Test
    public void theChannelsCardIsConfirmedWithTheCodeOfTheHaierTypeLenderFromItsOwnPanelBeforeTheDrawDown() throws Exception {
        // this lender's granted panel draws down through its own button
        channelCardAndSubmit("13912340037", "示例家电分期").findViewById(R.id.mention_the_forehead_haier).performClick();
        Ui.settle();
        // This lender's card confirmation toasts 绑卡成功！ and leads to BorrowingActivity, not to the
        // draw-down confirmation that the previous tests reach.
        Activity confirm = App.next(pelvovio.mylike.jin.activity.geimi.BindBankHEActivity.class);
        App.click(confirm, R.id.get_code_btn);
        App.type(confirm, R.id.et_code_no, StandIn.sms("13912340037"));
        App.clickAgain(confirm, R.id.confirm_btn);
        assertEquals("绑卡成功！", App.toast());
        App.next(BorrowingActivity.class);
    }

    @Test
    public void theXishangBankBindsItsOwnCardBeforeTheDrawDownThenChangesItForTheRunningLoan() throws Exception {
        App.click(xishangLoan("13912340034"), R.id.return_main);
        DrawDownTest.changeFirstCard(App.next(MainActivity.class));
        // The card bound at the draw-down is changed on that same card screen, with another number
        // and the 138 phone, and the list then shows it masked.
        xishangCard(App.next(BindCardXiNewActivity.class), "6228481234567894", "13812340034");
        View card = ((RecyclerView) App.next(BankCardActivity.class).findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6228 **** **** 7894", App.text(card, R.id.tv_account_last));
    }

    /**
     * From the result page of a draw-down, repays the loan's first instalment on its schedule, through the lender's
     * own trial and repayment, and checks that the schedule shows it repaid.
     */
    private static void repayFirstInstalment(Activity result) throws Exception {
        App.click(DrawDownTest.detailsFrom(result), R.id.repayment_schedule_btn);
        Activity schedule = App.next(RepaymentScheduleActivity.class);
        App.click(schedule, R.id.repayment_btn);
        App.clickTextInDialog("确认还款");
        // isSuccess "1" on the result screen marks the repayment as done. Reopening the schedule
        // with the first screen's extras checks that row 0 is stored as 已还款.
        assertEquals("1", App.next(BorrowingSucceedActivity.class).getIntent().getStringExtra("isSuccess"));
        RecyclerView plans = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), RepaymentScheduleActivity.class)
                .putExtras(schedule.getIntent())).findViewById(R.id.repayment_schedule_list);
        assertEquals("已还款", App.text(plans.findViewHolderForAdapterPosition(0).itemView, R.id.tv_repayment_status));
    }

    /**
     * From the result page of a draw-down, settles the loan early through the lender's own trial, for {@code total};
     * {@code confirmed} when the lender asks to confirm the settlement first.
     */
    private static void settleEarly(Activity result, String total, boolean confirmed) throws Exception {
        App.click(DrawDownTest.detailsFrom(result), R.id.prepayment_btn);
        Activity settlement = App.next(PrepaymentActivity.class);
        // The remaining principal is the full 6000.00. Both callers pass 6036.00 as the total:
        // 6000 plus one month's interest, 6000 × 0.006 = 36.00.
        assertEquals("6000.00", App.text(settlement.getWindow().getDecorView(), R.id.tv_sursplu_amount));
        assertEquals(total, App.text(settlement.getWindow().getDecorView(), R.id.tv_pay_sum));
        App.click(settlement, R.id.confirm_btn);
        // confirmed is true only for the lender that asks for 确认结清 before settling.
        if (confirmed) {
            App.clickTextInDialog("确认结清");
        }
        App.click(App.next(BorrowingSucceedActivity.class), R.id.return_main);
        assertEquals("已结束", App.text(DrawDownTest.firstOrder(App.next(MainActivity.class)), R.id.tv_loan_status));
    }

    /** Ticks the agreement on the Xishang bank's screen {@code screen}, asks for its code and confirms with it. */
    private static void xishangCode(Activity screen, String phone) throws Exception {
        // The agreement is ticked before the code is requested, not after it.
        tickFirstAgreement(screen);
        App.click(screen, R.id.get_code_btn);
        App.type(screen, R.id.et_code_no, StandIn.sms(phone));
        App.click(screen, R.id.confirm_btn);
    }

    @Test
    public void theXishangBanksAccountOpenedOnACardWithItsWithholdingSignedMovesToAnotherCardWhenTheSystemStartsItsScreens() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340054"), "示例美容分期");
        // The appId is kept because the later screens are started directly with it, not reached
        // through home.
        String appId = documents.getIntent().getStringExtra("appId");
        cardAndSubmit(documentsAndContacts(documents, 1), "13912340054");
        // Started with only the appId. The same intent object, with kindNo 1032 added further
        // down, later opens the card change.
        android.content.Intent start = new android.content.Intent(RuntimeEnvironment.getApplication(), pelvovio.mylike.jin.activity.xishang.BindCardXiActivity.class).putExtra("appId", appId);
        Activity card = App.open(start);
        App.type(card, R.id.et_bank_no, "6228481234567894");
        App.click(card, R.id.confirm_btn);
        // the account is opened on the card with the ID card's photos, then the withholding is signed on it
        xishangCode(App.next(pelvovio.mylike.jin.activity.xishang.BindCardDoneXiActivity.class), "13912340054");
        xishangCode(App.next(pelvovio.mylike.jin.activity.xishang.BindCardDoneXiTwoActivity.class), "13912340054");
        Activity borrowing = App.next(BorrowingActivity.class);
        App.click(borrowing, R.id.iv_select_status);
        App.click(borrowing, R.id.borrowing_btn);
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        // The first borrowing_btn press opened the contract page; this second press, after
        // confirming the page, draws down.
        App.clickAgain(borrowing, R.id.borrowing_btn);
        App.next(BorrowingSucceedActivity.class);

        // for the running loan the account moves to another card, whose withholding is signed again
        Activity change = App.open(start.putExtra("kindNo", "1032"));
        App.type(change, R.id.et_bank_no, "6216611234567890");
        App.click(change, R.id.confirm_btn);
        // For the change, the two code screens come in the opposite order to the binding above,
        // with the Two screen first.
        xishangCode(App.next(pelvovio.mylike.jin.activity.xishang.BindCardChangeDoneXiTwoActivity.class), "13912340054");
        xishangCode(App.next(pelvovio.mylike.jin.activity.xishang.BindCardChangeDoneXiActivity.class), "13912340054");
        assertEquals("签约成功", App.toast());
        RecyclerView cards = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), BankCardActivity.class)).findViewById(R.id.bank_card_list);
        // 6216611234567890 is masked as 6216 **** **** 7890 at the top of the card list.
        assertEquals("6216 **** **** 7890", App.text(cards.findViewHolderForAdapterPosition(0).itemView, R.id.tv_account_last));
    }

    @Test
    public void theXishangConfirmScreenStartedByTheSystemSubmitsTheApplicationWithItsBoundCard() throws Exception {
        Activity card = documentsAndContacts(Journeys.verifiedUser("13912340056"), "示例美容分期", 1);
        App.type(card, R.id.et_bank_no, "6222021234567894");
        App.click(card, R.id.confirm_btn);
        confirmWithCode(App.next(BindBankCardDoneActivity.class), "13812340056");
        App.next(ApplyForActivity.class);
        Activity confirm = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), pelvovio.mylike.jin.activity.xishang.ApplyForXiActivity.class)
                .putExtra("isBindFlag", true));
        // The card bound through the common screens is shown on this screen opened directly with
        // isBindFlag true, and submitting from it leads to the granted panel.
        assertEquals("6222021234567894", App.text(confirm.getWindow().getDecorView(), R.id.tv_bank_card_no));
        assertEquals(View.VISIBLE, submit(confirm).findViewById(R.id.audit_succeed_ll).getVisibility());
    }

    @Test
    public void theLuzhouCardScreenStartedByTheSystemBindsTheApplicationsCardWithTheBanksCode() throws Exception {
        apply(Journeys.verifiedUser("13912340057"), "示例年化分期");
        // Only the application exists here. The card screen is opened directly, and after the code
        // step the card list shows 6222021234567894 masked.
        Activity card = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), pelvovio.mylike.jin.activity.luzhou.BindBankCardLuActivity.class));
        App.type(card, R.id.et_bank_no, "6222021234567894");
        App.click(card, R.id.confirm_btn);
        confirmWithCode(App.next(pelvovio.mylike.jin.activity.luzhou.BindBankCardDoneLuActivity.class), "13812340057");
        App.next(pelvovio.mylike.jin.activity.luzhou.ApplyForLuActivity.class);
        RecyclerView cards = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), BankCardActivity.class)).findViewById(R.id.bank_card_list);
        assertEquals("6222 **** **** 7894", App.text(cards.findViewHolderForAdapterPosition(0).itemView, R.id.tv_account_last));
    }

    @Test
    public void aXishangLoanIsSettledEarlyFromTheBanksAccount() throws Exception {
        // the first month's interest at 0.6% on 6000, and no penalty
        settleEarly(xishangLoan("13912340043"), "6036.00", false);
    }

    @Test
    public void aLuzhouLoanIsSettledEarlyThroughTheBanksTrialOnceConfirmed() throws Exception {
        // The same 6036.00 total as the other early settlement, but this lender asks for 确认结清
        // first.
        settleEarly(luzhouLoan("13912340044"), "6036.00", true);
    }

    @Test
    public void aXishangLoansInstalmentIsRepaidFromTheBanksAccount() throws Exception {
        repayFirstInstalment(xishangLoan("13912340040"));
    }

    @Test
    public void aLuzhouLoansInstalmentIsRepaidThroughTheBanksTrialWhileTheGuarantorHasNotPaidIt() throws Exception {
        repayFirstInstalment(luzhouLoan("13912340041"));
    }

    @Test
    public void aHaierTypeLoansInstalmentIsRepaidThroughItsOwnTrial() throws Exception {
        repayFirstInstalment(haierLoan("13912340042"));
    }

    /** Draws down a loan of the Xishang bank (1032) for {@code phone} on the card the bank binds; returns the result screen. */
    static Activity xishangLoan(String phone) throws Exception {
        View home = granted(phone, "示例美容分期", 1);
        // immediate_use_btn leads to the bank's own card screen even though a card was bound
        // during the application.
        home.findViewById(R.id.immediate_use_btn).performClick();
        xishangCard(App.next(BindCardXiNewActivity.class), "6222021234567894", "138" + phone.substring(3));
        Activity borrowing = App.next(BorrowingActivity.class);
        App.click(borrowing, R.id.iv_select_status);
        App.click(borrowing, R.id.borrowing_btn);
        // the bank's loan contract is read first
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        // The first press opened the contract page; this second press, after confirming it, draws
        // down.
        App.clickAgain(borrowing, R.id.borrowing_btn);
        return App.next(BorrowingSucceedActivity.class);
    }

    @Test
    public void theXishangBankTakesARefundOnlyOnTheCustomersApplicationFromTheOrder() throws Exception {
        App.click(DrawDownTest.detailsFrom(xishangLoan("13912340039")), R.id.refund_btn);
        App.clickInDialog(R.id.seting);
        DrawDownTest.firstOrder(App.next(MainActivity.class)).performClick();
        Activity refund = App.next(RefundApplyActivity.class);
        // The refund form shows the whole 6000.00 lent. Submitting only files the request, which
        // stays pending until the bank handles it.
        assertEquals("6000.00", App.text(refund.getWindow().getDecorView(), R.id.tv_refundSum));
        App.click(refund, R.id.next_step_btn);
        assertEquals("退款申请已提交，待资方处理，请耐心等待", App.toast());
        // then the bank handles it
        View row = DrawDownTest.firstOrder(Journeys.mainScreen());
        // 7.20 is twelve months of the 0.6% monthly rate: 0.6 × 12 = 7.20.
        assertEquals("单利年化约(%)：7.20", App.text(row, R.id.tv_irrFincRate));
        row.performClick();
        // While the refund runs, tapping the row toasts that it is in progress.
        assertEquals("退款中，请耐心等待!", App.toast());
    }

    /** Binds {@code cardNo} on the Xishang bank's card screen with the code sent to {@code phone}, its agreement accepted. */
    private static void xishangCard(Activity card, String cardNo, String phone) throws Exception {
        App.type(card, R.id.et_card_num, cardNo);
        App.type(card, R.id.et_phone_no, phone);
        App.click(card, R.id.get_code_btn);
        App.type(card, R.id.et_code_no, StandIn.sms(phone));
        // Ticked after the code is typed and before confirm, unlike the code screens that tick
        // before the code is requested.
        tickFirstAgreement(card);
        App.click(card, R.id.confirm_btn);
    }

    @Test
    public void theAnnualRateLenderAgreesTheFeeAuthenticatesAndReviewsThenLendsThroughItsBankAccountWithASigningCodeAndTakesItsServiceFeeMonthly() throws Exception {
        Activity result = luzhouLoan("13912340024");
        // The draw-down result for this lender carries isSuccess "0", while the fee payment below
        // expects "1".
        assertEquals("0", result.getIntent().getStringExtra("isSuccess"));

        // the bank's service fee, 0.3% of the 6000 lent each month, is paid a month at a time from the loan's details
        Activity details = DrawDownTest.detailsFrom(result);
        App.click(details, R.id.image_icon);
        // 18.00 is 0.3% of the 6000 lent, charged in each of the 6 terms, so 108.00 over the loan.
        // Row 0 of the fee schedule shows the same 18.00.
        assertEquals("担保费按月收取，每月为借款金额的0.3%，即18.00元，共6期", App.text(App.dialogWith(R.id.message).getWindow().getDecorView(), R.id.message));
        App.clickInDialog(R.id.seting);
        App.click(details, R.id.prepayment_fwf);
        Activity fees = App.next(pelvovio.mylike.jin.activity.luzhou.RepaymentFWFScheduleActivity.class);
        RecyclerView plan = fees.findViewById(R.id.repayment_schedule_list);
        assertEquals("18.00", App.text(plan.findViewHolderForAdapterPosition(0).itemView, R.id.tv_repayment_amount));
        App.click(fees, R.id.repayment_once);
        App.clickTextInDialog("确认还款");
        // Paying the first fee with repayment_once ends on a result with isSuccess "1", and a
        // reopened fee schedule then stores row 0 as 已还款.
        assertEquals("1", App.next(BorrowingSucceedActivity.class).getIntent().getStringExtra("isSuccess"));
        Activity again = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), fees.getClass()).putExtras(fees.getIntent()));
        plan = again.findViewById(R.id.repayment_schedule_list);
        assertEquals("已还款", App.text(plan.findViewHolderForAdapterPosition(0).itemView, R.id.tv_repayment_status));
    }

    @Test
    public void aLuzhouLoansCardIsChangedToAChinaMerchantsCardSignedWithThePaymentChannelThenVerifiedAgain() throws Exception {
        // The new card is from the payment channel's bank, so its signing page comes first, and
        // confirm is pressed again after it.
        Activity change = changeLuzhouCard("13912340049", "许诺", "6214831234567896");
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.clickAgain(change, R.id.confirm_btn);
        // The bank's account is then verified again with the 138 phone, and the list shows
        // 6214831234567896 masked.
        assertEquals("6214 **** **** 7896", App.text(verifiedAgainForTheBank("13812340049"), R.id.tv_account_last));
    }

    /** Verifies a Luzhou card change again for the bank's account, with the code to {@code phone}; returns the first card then listed. */
    private static View verifiedAgainForTheBank(String phone) throws Exception {
        // Returns the first row of a freshly opened card list, so the check reads what was saved
        // rather than any screen's state.
        confirmWithCode(App.next(pelvovio.mylike.jin.activity.luzhou.BindBankCardDoneLuActivity.class), phone);
        App.next(MainActivity.class);
        return ((RecyclerView) App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), BankCardActivity.class))
                .findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
    }

    /** Draws down a Luzhou loan for {@code phone} and asks to change its card to {@code cardNo} of {@code name}; returns the change screen. */
    private static Activity changeLuzhouCard(String phone, String name, String cardNo) throws Exception {
        App.click(luzhouLoan(phone), R.id.return_main);
        DrawDownTest.changeFirstCard(App.next(MainActivity.class));
        Activity change = App.next(pelvovio.mylike.jin.activity.luzhou.BindBankCardChangeLuActivity.class);
        // This change screen takes the holder's name too, typed before the number.
        App.type(change, R.id.et_name, name);
        App.type(change, R.id.et_bank_no, cardNo);
        App.click(change, R.id.confirm_btn);
        return change;
    }

    /** Draws down a loan of the annual-rate lender 1048 for {@code phone} through Luzhou bank's account; returns the result screen. */
    static Activity luzhouLoan(String phone) throws Exception {
        // This lender records a video after the contacts, so documentsAndContacts ends on
        // RecordVideoActivity1, and recordAndUpload then moves on to the bank's card screen.
        recordAndUpload(documentsAndContacts(apply(Journeys.verifiedUser(phone), "示例年化分期"), 1, RecordVideoActivity1.class));
        // the bank binds the card with its code, then the application is confirmed on the bank's own screen
        Activity card = App.next(pelvovio.mylike.jin.activity.luzhou.BindBankNewLuActivity.class);
        bindOnCardScreen(card, "138" + phone.substring(3));
        Activity confirm = App.next(pelvovio.mylike.jin.activity.luzhou.ApplyForLuActivity.class);
        // The first confirm, before the agreement is ticked, must be refused; the second, after
        // ticking, submits.
        App.clickAgain(confirm, R.id.confirm_btn);
        assertEquals("请勾选协议！", App.toast());
        tickFirstAgreement(confirm);
        App.clickAgain(confirm, R.id.confirm_btn);
        View home = Journeys.home(App.next(MainActivity.class));
        assertEquals("审核中", App.text(home, R.id.audit_btn));
        // the bank's first review ends by the next time the app asks
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        // Home's button walks through the lender's stages: 审核中, then 客户认证 after a pull, 客户已认证 once
        // the lender's page is confirmed, and the granted panel after the dialog and one more
        // pull.
        assertEquals("客户认证", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        assertEquals("客户已认证", App.text(home, R.id.audit_btn));
        home.findViewById(R.id.audit_btn).performClick();
        App.clickInDialog(R.id.seting);
        // the lender has finished its review by the next time the app asks
        App.pullToRefresh(home.findViewById(R.id.swiperefreshlayout));
        assertEquals(View.VISIBLE, home.findViewById(R.id.audit_succeed_ll).getVisibility());

        // the bank lends through its own account, opened on the bound card with a code sent to the card's phone
        home.findViewById(R.id.immediate_use_btn).performClick();
        Activity account = App.next(pelvovio.mylike.jin.activity.luzhou.BindBankNewLuActivity.class);
        assertEquals("6222021234567894", App.text(account.getWindow().getDecorView(), R.id.et_bank_no));
        // The account uses the 138 card phone, while the draw-down code below goes to the login
        // phone.
        App.type(account, R.id.et_bank_phone, "138" + phone.substring(3));
        App.click(account, R.id.get_code_btn);
        App.type(account, R.id.et_code_no, StandIn.sms("138" + phone.substring(3)));
        App.click(account, R.id.confirm_btn);
        // then each draw-down is signed with a code sent to the customer's phone
        Activity borrowing = App.next(pelvovio.mylike.jin.activity.luzhou.BorrowingLuActivity.class);
        // the bank's own agreements follow the lender's, each on its page for this application
        android.view.ViewGroup bankAgreement = (android.view.ViewGroup) ((android.view.ViewGroup) borrowing.findViewById(R.id.ll_xinye_agreement)).getChildAt(2);
        // Agreement row 2 is the bank's, and its child 2 holds the title 个人借款合同. The contract URL
        // it opens is fetched and expected to name the 6000 lent.
        assertEquals("个人借款合同", ((android.widget.TextView) bankAgreement.getChildAt(2)).getText().toString());
        bankAgreement.getChildAt(2).performClick();
        assertTrue(Journeys.fetch(new java.net.URL(shadowOf(borrowing).getNextStartedActivity().getStringExtra("url"))).contains("借款金额6000元"));
        App.type(borrowing, R.id.et_code_no, StandIn.sms(phone));
        App.click(borrowing, R.id.borrowing_btn);
        // A typed code is not enough: the draw-down is refused until iv_select_status is ticked.
        assertEquals("请勾选同意协议", App.toast());
        App.click(borrowing, R.id.iv_select_status);
        App.click(borrowing, R.id.borrowing_btn);
        return App.next(BorrowingSucceedActivity.class);
    }

    @Test
    public void theLuzhouLoansCardIsChangedWithTheCardsCodeThenVerifiedAgainForTheBanksAccount() throws Exception {
        changeLuzhouCard("13912340033", "钱进", "6228481234567894");
        Activity code = App.next(pelvovio.mylike.jin.activity.luzhou.BindBankCardChangeDoneLuActivity.class);
        confirmWithCode(code, "13812340033");
        // The dialog shown after the card's code is accepted. The bank's account is then verified
        // again on its own screen.
        App.clickInDialog(R.id.seting);

        // the bank's account moves to the new card once the customer verifies again
        assertEquals("6228 **** **** 7894", App.text(verifiedAgainForTheBank("13812340033"), R.id.tv_account_last));
    }

    @Test
    public void aRefusedApplicationOffersTheMerchantsOtherLendersOnTheOrdersTabWithTheSameForm() throws Exception {
        // 45000 with three documents ends refused, so home returns to the scan entry.
        Activity documents = apply(Journeys.verifiedUser("13912340025"), "示例分期", "45000");
        View home = cardAndSubmit(documentsAndContacts(documents, 3), "13912340025");
        assertEquals(View.VISIBLE, home.findViewById(R.id.rich_scan_ll).getVisibility());

        MainActivity main = Journeys.mainScreen();
        // After the refused row is checked, a product dialog is expected to be showing already,
        // since the next step picks in it without any tap.
        assertEquals("申请被否决", App.text(DrawDownTest.firstOrder(main), R.id.tv_loan_status));
        // not the first of the merchant's other lenders: the form follows the choice
        App.chooseInDialog("示例商户贷");
        Activity form = App.next(PersonnalDetailActivity.class);
        assertEquals("示例商户贷", App.text(form.getWindow().getDecorView(), R.id.tv_prodocut_name));
        // The new form keeps the refused application's 45000 and score 700, with the product that
        // was picked in the dialog.
        assertEquals("45000", App.text(form.getWindow().getDecorView(), R.id.tv_installment_amount));
        assertEquals("700", App.text(form.getWindow().getDecorView(), R.id.tv_zhima_score));
    }

    @Test
    public void theReviewAccountReopensItsApplicationInTheReviewFormAndSendsItAgainToItsDocuments() throws Exception {
        // 10000000000 is the review account: its order row opens PersonnalDetailsActivity, not the
        // applicant's form.
        String appId = apply(Journeys.verifiedUser("10000000000")).getIntent().getStringExtra("appId");
        MainActivity main = Journeys.mainScreen();
        DrawDownTest.firstOrder(main).performClick();
        Activity form = App.next(PersonnalDetailsActivity.class);
        assertEquals("示例分期", App.text(form.getWindow().getDecorView(), R.id.tv_prodocut_name));
        assertEquals("6000", App.text(form.getWindow().getDecorView(), R.id.tv_installment_amount));
        assertEquals("皮肤管理", App.text(form.getWindow().getDecorView(), R.id.tv_project_name));
        assertEquals("700", App.text(form.getWindow().getDecorView(), R.id.tv_zhima_score));
        assertEquals("6期", App.text(form.getWindow().getDecorView(), R.id.tv_installment_term));
        App.click(form, R.id.next_step_btn);
        // Every field comes back prefilled, and next sends the same appId on to the documents
        // screen.
        assertEquals(appId, App.next(PersonnalUploadPicDActivity.class).getIntent().getStringExtra("appId"));
        // sent back with its project, which its order row still shows
        assertEquals("皮肤管理", App.text(DrawDownTest.firstOrder(Journeys.mainScreen()), R.id.tv_prodocut_name));
    }

    @Test
    public void thePartnersProductOnlyNeedsTheProductWhileALenderWithItsOwnPagesTakesTheFormThereAndGrants() throws Exception {
        MainActivity main = Journeys.verifiedUser("13912340026");
        PersonnalDetailActivity form = scanMerchant(main);
        App.click(form, R.id.tv_prodocut_name);
        App.chooseInDialog("示例合作分期");
        // 示例合作分期 needs nothing but the product: the second next finishes the form.
        App.clickAgain(form, R.id.next_step_btn);
        assertTrue(form.isFinishing());

        send(main, "示例乐分期", "6000");
        MaXiaoWebViewActivity lender = App.next(MaXiaoWebViewActivity.class);
        // This lender takes the form to its own page, named by the title extra; confirming there
        // grants the application with no documents or card.
        assertEquals("乐百分", lender.getIntent().getStringExtra("title"));
        Journeys.confirmOnLenderPage(lender);
        View home = Journeys.home(App.next(MainActivity.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.audit_succeed_ll).getVisibility());
    }

    @Test
    public void theConsumerLendersReducedAmountIsAcceptedFromMyOrdersWithItsContractsThenItsPagesGoOn() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340027"), "示例消费金融", "12000");
        cardAndSubmit(documentsAndContacts(documents, 1), "13912340027");
        MainActivity main = Journeys.mainScreen();
        App.click(main, R.id.navigation_fragment_personal);
        main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.text_jiekuan).performClick();
        Activity orders = App.next(BusinessActivity.class);
        View row = ((RecyclerView) orders.findViewById(R.id.loan_list_recyclerview)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("降额确认", App.text(row, R.id.tv_loan_status));
        row.performClick();
        Activity confirm = App.next(ConfirmMaxiaoActivity.class);
        // The 12000 applied for is reduced to 8000, shown on the confirm screen that opens from
        // the orders under the personal tab.
        assertEquals("8000", App.text(confirm.getWindow().getDecorView(), R.id.tv_installment_amount));
        android.view.ViewGroup contract = (android.view.ViewGroup) ((android.view.ViewGroup) confirm.findViewById(R.id.ll_xinye_agreement)).getChildAt(0);
        contract.getChildAt(2).performClick();
        Ui.settle();
        App.next(MaXiaoLocalWebViewActivity.class);
        // htmlContent is a static field of the local contract screen; the contract built for this
        // application must already carry the reduced 8000.
        assertTrue(MaXiaoLocalWebViewActivity.htmlContent.contains("借款金额8000元"));
        App.click(confirm, R.id.confirm_btn);
        assertEquals("请勾选协议！", App.toast());
        contract.getChildAt(0).performClick();
        // The first confirm is refused for the unticked agreement. Ticking child 0 lets the second
        // go on to the lender's page.
        App.clickAgain(confirm, R.id.confirm_btn);

        Journeys.confirmOnLenderPage(App.next(MaXiaoWebViewActivity.class));
        View home = Journeys.home(App.next(MainActivity.class));
        assertEquals(View.VISIBLE, home.findViewById(R.id.audit_succeed_maxiao).getVisibility());
    }

    @Test
    public void theHaierTypeDrawDownIsSentOnceItsContractPageSaysItWasReadAndTheLoanSettlesOnItsOwnScreen() throws Exception {
        Activity result = haierLoan("13912340028");
        assertEquals("订单申请成功", result.getIntent().getStringExtra("desc"));

        // the loan is settled early on this lender's own settlement screen
        Activity details = DrawDownTest.detailsFrom(result);
        App.click(details, R.id.prepayment_btn);
        Activity settlement = App.next(pelvovio.mylike.jin.activity.haier.PrepaymentHaiErActivity.class);
        // The settlement screen shows the 6000.00 still owed, and the result carries isSuccess
        // "1".
        assertEquals("6000.00", App.text(settlement.getWindow().getDecorView(), R.id.tv_sursplu_amount));
        App.click(settlement, R.id.confirm_btn);
        App.clickTextInDialog("确认结清");
        assertEquals("1", App.next(BorrowingSucceedActivity.class).getIntent().getStringExtra("isSuccess"));
    }

    @Test
    public void theHaierTypeLoansNewCardIsVerifiedAgainForTheLendersWithholding() throws Exception {
        App.click(haierLoan("13912340032"), R.id.return_main);
        DrawDownTest.changeFirstCard(App.next(MainActivity.class));
        Activity change = App.next(BindBankCardChangeActivity.class);
        App.type(change, R.id.et_bank_no, "6228481234567894");
        App.click(change, R.id.confirm_btn);

        // the card was signed for the lender's use 10, so the new one is signed for it again
        Activity again = App.next(pelvovio.mylike.jin.activity.changecardagain.BindBankChangeAgainActivity1.class);
        // Signing the new card again ends on the card list, where it shows as 6228 **** **** 7894.
        confirmWithCode(again, "13812340032");
        View card = ((RecyclerView) App.next(BankCardActivity.class).findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("6228 **** **** 7894", App.text(card, R.id.tv_account_last));
    }

    /** Draws down a loan of the Haier-type lender 1024 for {@code phone}; returns the result screen. */
    static Activity haierLoan(String phone) throws Exception {
        View home = yuanCardAndSubmit(phone, "示例海分期");
        home.findViewById(R.id.immediate_use_btn).performClick();
        Activity confirm = App.next(pelvovio.mylike.jin.activity.geimi.ConfirmHEActivity.class);
        // The money is 6000. The instalment checked next is 6000 × 0.006 × 1.006^6 / (1.006^6 −
        // 1), about 1021.10, here without the 元 that the other confirm screen adds.
        assertEquals("6000", App.text(confirm.getWindow().getDecorView(), R.id.tv_money));
        // each month's instalment of 6000 over 6 months at 0.6% a month; this lender's fee rows stay hidden
        assertEquals(String.format("%.2f", 6000 * 0.006 * Math.pow(1.006, 6) / (Math.pow(1.006, 6) - 1)),
                App.text(confirm.getWindow().getDecorView(), R.id.tv_per_money));
        assertTrue(!confirm.findViewById(R.id.tv_per_ext6).isShown() && !confirm.findViewById(R.id.tv_per_ext7).isShown());
        App.click(confirm, R.id.confirm_btn);
        assertEquals("请勾选协议！", App.toast());
        tickFirstAgreement(confirm);
        // Refused first for the unticked agreement, then a contract page is confirmed before the
        // result screen.
        App.clickAgain(confirm, R.id.confirm_btn);

        Journeys.confirmOnLenderPage(App.next(CommonWebViewActivity.class));
        return App.next(BorrowingSucceedActivity.class);
    }

    @Test
    public void theLendersVideoInterviewIsRecordedAfterTheContactsAndUploadedToTheCloudBeforeTheCard() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340029"), "示例视频分期");
        // The video screen sits between the contacts and the common card screen.
        recordAndUpload(documentsAndContacts(documents, 1, RecordVideoActivity1.class));
        App.next(BindBankCardActivity.class);
    }

    @Test
    public void theOlderVideoScreenStartedByTheSystemUploadsTheRecordedVideoAndReportsIt() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340060"));
        Activity video = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), RecordVideoActivity.class)
                .putExtra("appId", documents.getIntent().getStringExtra("appId")));
        App.clickInDialog(R.id.seting);
        // The camera request is kept for its intent. The application's next started activity is
        // then taken off the queue, so App.next later finds the card screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(video).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        java.io.File recorded = new java.io.File(video.getCacheDir(), "interview.mp4");
        // 4096 zero bytes are written as the recording, and their path goes back in the Matisse
        // capture extra.
        java.nio.file.Files.write(recorded.toPath(), new byte[4096]);
        shadowOf(video).receiveResult(camera.intent, Activity.RESULT_OK,
                new android.content.Intent().putExtra(com.lxj.matisse.Matisse.EXTRA_RESULT_CAPTURE_VIDEO_PATH, recorded.getPath()));
        // The test waits for any next started activity, because the screen moves on only after the
        // upload has finished.
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        App.next(BindBankCardActivity.class);
    }

    @Test
    public void theMediaScreenStartedByTheSystemUploadsAPhotoTakenWhileTheSystemRecreatedIt() throws Exception {
        Activity documents = apply(Journeys.verifiedUser("13912340061"));
        org.robolectric.android.controller.ActivityController<UploadMediaInfoActivity> media = org.robolectric.Robolectric.buildActivity(
                UploadMediaInfoActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), UploadMediaInfoActivity.class)
                        .putExtra("appId", documents.getIntent().getStringExtra("appId"))).setup();
        App.click(media.get(), R.id.iv_zhima_image1);
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(media.get()).getNextStartedActivityForResult();
        // The photo is written to the EXTRA_OUTPUT uri that the screen gave the camera, before the
        // recreation.
        try (java.io.OutputStream out = media.get().getContentResolver().openOutputStream(
                camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(Camera.photo());
        }
        // the system recreates the screen while the camera is open
        Activity again = media.recreate().get();
        // The result reaches the recreated instance with an empty intent, so the upload can only
        // find the photo through state kept across the recreation.
        shadowOf(again).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, new android.content.Intent());
        Ui.waitFor(() -> "上传成功".equals(App.toast()));
    }

    /** Records the interview on {@code video} and uploads it; the screen moves on once its six seconds are up. */
    static void recordAndUpload(Activity video) throws Exception {
        App.clickInDialog(R.id.seting);
        // the recorder, a camera, leaves its video where the screen asked
        org.robolectric.shadows.ShadowActivity.IntentForResult recorder = shadowOf(video).getNextStartedActivityForResult();
        // The recorder intent names its output in EXTRA_MEDIA_ABS_PATH. Writing 4096 bytes there
        // and returning RESULT_OK with no data completes the recording.
        java.nio.file.Files.write(java.nio.file.Paths.get(recorder.intent.getStringExtra("EXTRA_MEDIA_ABS_PATH")), new byte[4096]);
        shadowOf(video).receiveResult(recorder.intent, Activity.RESULT_OK, null);
        App.click(video, R.id.text_upload);
        // Waits until the backend has received the video report, as counted by StandIn.calls.
        Ui.waitFor(() -> StandIn.calls("apply/insertAliyunVideo") > 0);
        Ui.settle();
        // the backend knows the video by the ETag that the store gave it
        org.junit.Assert.assertNotEquals("视频上传未完成", App.toast());
        // The main looper is advanced six seconds so the screen's delayed move-on runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
    }

    @Test
    public void theGuaranteedLenderHasTheCardSignedForItsGuaranteeBeforeTheDrawDown() throws Exception {
        guaranteeSigned("13912340031");
    }

    @Test
    public void theGuaranteedLoansCardIsChangedWithTheHaierTypeLendersCode() throws Exception {
        App.click(guaranteedLoan("13912340047"), R.id.return_main);
        View card = ((RecyclerView) DrawDownTest.changeCard(App.next(MainActivity.class), "13912340047", "6228481234567894")
                .findViewById(R.id.bank_card_list)).findViewHolderForAdapterPosition(0).itemView;
        // The card list shows the new card 6228481234567894 as 6228 **** **** 7894.
        assertEquals("6228 **** **** 7894", App.text(card, R.id.tv_account_last));
    }

    @Test
    public void aGuaranteedLoanRepaysAnInstalmentThenSettlesTheRestThroughItsLendersOwnTrials() throws Exception {
        repayFirstInstalment(guaranteedLoan("13912340048"));
        DrawDownTest.firstOrder(Journeys.mainScreen()).performClick();
        App.click(App.next(BorrowingDetailsActivity.class), R.id.prepayment_btn);
        App.click(App.next(pelvovio.mylike.jin.activity.haier.PrepaymentHaiErActivity.class), R.id.confirm_btn);
        App.clickTextInDialog("确认结清");
        // The settlement ends with a toast here, and the first order then reads 已结束.
        assertEquals("还款提交成功！", App.toast());
        assertEquals("已结束", App.text(DrawDownTest.firstOrder(App.next(MainActivity.class)), R.id.tv_loan_status));
    }

    /** Draws down a loan of the guaranteed lender for {@code phone}; returns the result screen. */
    private static Activity guaranteedLoan(String phone) throws Exception {
        // Once the guarantee is signed, ticking iv_select_status before borrowing_btn is all the
        // draw-down needs.
        Activity borrowing = guaranteeSigned(phone);
        App.click(borrowing, R.id.iv_select_status);
        App.click(borrowing, R.id.borrowing_btn);
        return App.next(BorrowingSucceedActivity.class);
    }

    /** Grants the guaranteed lender's application of {@code phone} and signs its guarantee; returns the draw-down screen. */
    private static Activity guaranteeSigned(String phone) throws Exception {
        View home = granted(phone, "示例担保分期", 1);
        home.findViewById(R.id.immediate_use_btn).performClick();
        Activity sign = App.next(pelvovio.mylike.jin.activity.haier.BindBankCardHaierActivity.class);
        // The guarantee is signed on the lender's card screen with the code sent to the 138 card
        // phone, and BorrowingActivity follows.
        confirmWithCode(sign, "138" + phone.substring(3));
        return App.next(BorrowingActivity.class);
    }
}
