/*
 * Covers real-name verification: the scan journey from the home screen, the order of the form's
 * checks, two identity screens opened directly and fed scanner and liveness results through
 * onActivityResult, and editing saved data from the personal tab. Before each test the location,
 * camera and storage permissions are granted. Each test logs in with its own phone number, or uses
 * Journeys.verifiedUser. The saved name or address is then read back on the personal tab or on a
 * reopened screen.
 */
package pelvovio.mylike.jin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.testing.App;
import pelvovio.mylike.jin.testing.Journeys;
import pelvovio.mylike.jin.testing.StandIn;

/** Real-name verification with the ID card. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        App.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void verifiesTheIdCardFromTheHomeScanEntry() throws Exception {
        MainActivity main = LoginTest.logIn("13912340001");
        // Journeys.realName returns the identity screen; the name and card number asserted below
        // are the values the test expects it to show.
        Activity identity = Journeys.realName(main);
        assertEquals("李娜", App.text(identity.getWindow().getDecorView(), R.id.et_real_name));
        assertEquals("110101199003071234", App.text(identity.getWindow().getDecorView(), R.id.et_card_no));
        App.clickTextInDialog("返回首页");
        MainActivity back = App.next(MainActivity.class);
        App.click(back, R.id.navigation_fragment_personal);
        // The saved name appears on the personal tab, the third fragment of the main screen.
        assertEquals("李娜", App.text(back.getSupportFragmentManager().getFragments().get(2).getView(), R.id.text_userName));
    }

    /** The screen ignores a second tap on the same control within a second. */
    private static void tapNext(Activity identity) throws InterruptedException {
        // Sleeping 1100 ms places each tap just outside that one-second window, so no tap in a
        // sequence is ignored.
        Thread.sleep(1100);
        App.click(identity, R.id.next_step_btn);
        // Each tap opens a confirmation dialog that must be accepted before the validation toast
        // appears.
        App.clickInDialog(R.id.seting);
    }

    @Test
    public void theFormIsCheckedBeforeSaving() throws Exception {
        LoginTest.logIn("13912345701");
        Activity identity = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), IdentityCardPersonalActivity.class));
        tapNext(identity);
        assertEquals("请输入真实姓名!", App.toast());
        App.type(identity, R.id.et_real_name, "张伟");
        tapNext(identity);
        assertEquals("请输入身份证号码!", App.toast());
        // This card number has only 14 characters, so it fails the number check; the 18-character
        // one below passes and the next check, the front photo, fails.
        App.type(identity, R.id.et_card_no, "11010119900101");
        tapNext(identity);
        assertEquals("身份证号码有误，请核实后重新填写!", App.toast());
        App.type(identity, R.id.et_card_no, "110101199001011230");
        tapNext(identity);
        assertEquals("请上传身份证正面照!", App.toast());
    }

    /**
     * Both sides of the ID card, each through the camera sheet to the scanner's result (its licence is never granted),
     * and the province, on an identity screen that asks for no permission first.
     */
    private static void scanIdCard(Activity identity) throws Exception {
        // The front is scanned first, then the back; each side is confirmed in the camera sheet
        // before its result is delivered.
        for (int side : new int[]{R.id.front_btn, R.id.back_btn}) {
            App.click(identity, side);
            App.clickInDialog(R.id.baidu_code);
            // Request code 100 delivers the scanned image as a bitmap extra, as if the scanner had
            // returned it.
            shadowOf(identity).callOnActivityResult(100, Activity.RESULT_OK,
                    new android.content.Intent().putExtra("idcardimg_bitmap", pelvovio.mylike.jin.testing.Camera.photo()));
            // Waits until the scan has filled a field: the real name for the front, the detail
            // position for the back.
            pelvovio.mylike.jin.testing.Ui.waitFor(() -> !App.text(identity.getWindow().getDecorView(), side == R.id.front_btn ? R.id.et_real_name : R.id.et_detail_pos).isEmpty());
        }
        // Picks the province and confirms the picker.
        App.click(identity, R.id.tv_provice_addr);
        App.clickTextInDialog("确定");
    }

    @Test
    public void theRealNameWithTheDigitalCertificateIssuedOnItsAuthoritysPageWhenTheSystemStartsItsScreen() throws Exception {
        LoginTest.logIn("13912340052");
        Activity identity = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), IdentityCardPersonActivity.class));
        scanIdCard(identity);
        // the liveness check's result, which begins behind its SDK's licence: the best photo of the account's holder
        java.util.HashMap<String, byte[]> images = new java.util.HashMap<>(java.util.Map.of("image_best", pelvovio.mylike.jin.testing.Camera.photo()));
        // Request code 200 delivers the liveness result.
        shadowOf(identity).callOnActivityResult(200, Activity.RESULT_OK, new android.content.Intent().putExtra("delta", "delta").putExtra("images", images));
        pelvovio.mylike.jin.testing.Ui.settle();
        assertEquals("识别成功!", App.toast());
        // Accepts the success dialog before going on.
        App.clickInDialog(R.id.seting);

        App.click(identity, R.id.next_step_btn);
        App.clickInDialog(R.id.seting);
        // The next step opens a web view screen, and Journeys.navigateOnPage acts on its page.
        Journeys.navigateOnPage(App.next(CommonWebViewActivity.class));
        // the screen asks for the certificate three seconds after its page closes
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        pelvovio.mylike.jin.testing.Ui.settle();
        // The confirmation dialog appears only after the looper has been advanced the three
        // seconds.
        assertEquals("认证成功，是否立即扫码?", App.text(App.dialogWith(R.id.message).getWindow().getDecorView(), R.id.message));
    }

    @Test
    public void theXishangBanksRealNameScreenSavesTheIdCardWhenTheSystemStartsIt() throws Exception {
        LoginTest.logIn("13912340055");
        Activity identity = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(),
                pelvovio.mylike.jin.activity.xishang.IdentityCardPersonalXiActivity.class).putExtra("kindNo", "1032"));
        scanIdCard(identity);
        App.click(identity, R.id.next_step_btn);
        App.clickInDialog(R.id.seting);
        // This screen saves the card and shows the submitted message without the liveness step.
        assertEquals("提交成功，请扫描二维码进行业务申请。", App.text(App.dialogWith(R.id.message).getWindow().getDecorView(), R.id.message));
        App.clickTextInDialog("返回首页");
        MainActivity back = App.next(MainActivity.class);
        App.click(back, R.id.navigation_fragment_personal);
        assertEquals("梁爽", App.text(back.getSupportFragmentManager().getFragments().get(2).getView(), R.id.text_userName));
    }

    @Test
    public void thePersonalCentreShowsAndEditsTheSavedData() throws Exception {
        MainActivity main = pelvovio.mylike.jin.testing.Journeys.verifiedUser("13912340006");
        App.click(main, R.id.navigation_fragment_personal);
        android.view.View personal = main.getSupportFragmentManager().getFragments().get(2).getView();
        // text_mine opens the identity screen for editing, already filled with the saved data.
        personal.findViewById(R.id.text_mine).performClick();
        Activity edit = App.next(IdentityCardPersonalActivity.class);
        assertEquals("周婷", App.text(edit.getWindow().getDecorView(), R.id.et_real_name));
        App.type(edit, R.id.et_detail_addr, "四川省成都市锦江区新地址8号");
        // Stays outside the one-second window after the typing, for the same reason as tapNext.
        Thread.sleep(1100);
        App.click(edit, R.id.next_step_btn);
        assertEquals("更新成功", App.toast());
        // Reopening with the "person" extra loads the saved data, which now includes the new
        // address.
        Activity again = App.open(new android.content.Intent(RuntimeEnvironment.getApplication(), IdentityCardPersonalActivity.class).putExtra("person", "person"));
        assertEquals("四川省成都市锦江区新地址8号", App.text(again.getWindow().getDecorView(), R.id.et_detail_addr));
    }
}
