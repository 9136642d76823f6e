/*
 * Drives the login screen end to end under Robolectric against the StandIn backend, which is
 * started once per class and asked for the SMS code it sent. Before each test the app is reset and
 * the location permission is granted. The tests cover refusing and accepting the privacy terms,
 * the order of the form's field checks, a successful login that opens the three tabs, and a
 * refused wrong code. The public helpers tapLogin and logIn are reused by the other test classes
 * to reach the main screen with a fresh login.
 */
package pelvovio.mylike.jin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.testing.App;
import pelvovio.mylike.jin.testing.StandIn;
import pelvovio.mylike.jin.testing.Ui;

/** The start: the privacy terms on first use and logging in with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once before any test in the class, so every test in it shares the same StandIn backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        App.reset();
        // Granting the permission through the shadow application means the app's permission checks
        // pass without a system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps log in; the first time, the screen asks for the location and the user allows it. */
    public static void tapLogin(Activity login) {
        App.click(login, R.id.login_btn);
        // The constant comes first so a null toast simply fails the test instead of throwing; when
        // no location prompt appears, the single click above is the whole login.
        if ("请给位置权限".equals(App.toast())) {
            ((AlertDialog) App.dialogWith(android.R.id.button1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Ui.settle();
            App.click(login, R.id.login_btn);
        }
    }

    /** Logs in from the launcher with the code the backend sent, and returns the main screen. */
    public static MainActivity logIn(String phone) throws Exception {
        Activity login = App.launch();
        App.agree();
        App.type(login, R.id.phone_edit, phone);
        // The code must be requested before StandIn.sms is read below, because that call returns
        // the code sent for this number.
        App.click(login, R.id.get_code_btn);
        // Ticks the agreement box; without it the login is refused with the toast checked in
        // loginFormChecksEachField.
        App.click(login, R.id.iv_login_select_status);
        App.type(login, R.id.verification_code_edit, StandIn.sms(phone));
        tapLogin(login);
        return App.next(MainActivity.class);
    }

    @Test
    public void privacyTermsAreAskedUntilAgreed() {
        Activity refused = App.launch();
        // Cancelling the terms dialog finishes the launcher and leaves ISAGREE false, which
        // SPUtils returns when the key is missing.
        App.clickInDialog(R.id.cancel);
        assertTrue(refused.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("ISAGREE"));

        // A second launch still shows the terms, because they were refused the first time.
        App.launch();
        App.agree();
        assertTrue(SPUtils.getInstance().getBoolean("ISAGREE"));
    }

    @Test
    public void loginFormChecksEachField() {
        Activity login = App.launch();
        App.agree();
        App.click(login, R.id.get_code_btn);
        assertEquals("手机号不能为空", App.toast());
        // "1391234567" has ten digits, one short of a mobile number, so the format check fails;
        // the next number has eleven.
        App.type(login, R.id.phone_edit, "1391234567");
        App.click(login, R.id.get_code_btn);
        assertEquals("手机号格式不正确", App.toast());
        App.type(login, R.id.phone_edit, "13912345670");
        App.click(login, R.id.login_btn);
        assertEquals("请勾选用户服务协议", App.toast());
        App.click(login, R.id.iv_login_select_status);
        // The checks run in order (empty phone, phone format, agreement box, empty code), so each
        // toast can only appear once the earlier fields are valid.
        tapLogin(login);
        assertEquals("验证码不能为空", App.toast());

        // the link to the related agreements opens a sheet whose rows name the pages they open
        TextView terms = login.findViewById(R.id.tv_register_protocal);
        ((android.text.Spanned) terms.getText()).getSpans(0, terms.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        Ui.settle();
        android.view.View sheet = App.dialogWith(R.id.text_1).getWindow().getDecorView();
        assertEquals("取消 用户服务协议 隐私政策", App.text(sheet, R.id.cancel_btn) + " " + App.text(sheet, R.id.text_1) + " " + App.text(sheet, R.id.text_2));
    }

    @Test
    public void logsInWithTheSmsCodeAndOpensTheThreeTabs() throws Exception {
        MainActivity main = logIn("13912345671");
        assertEquals("13912345671", SPUtils.getInstance().getString("phone_no"));
        // The customer number saved after login begins with "C".
        assertTrue(SPUtils.getInstance().getString("cusNo").startsWith("C"));
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        assertEquals("首页", ((TextView) main.findViewById(R.id.navigation_fragment_home)).getText().toString());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity login = App.launch();
        App.agree();
        App.type(login, R.id.phone_edit, "13912345672");
        App.click(login, R.id.get_code_btn);
        assertEquals("验证码已发送", App.toast());
        assertTrue(((TextView) login.findViewById(R.id.get_code_btn)).getText().toString().startsWith("重新发送("));
        String code = StandIn.sms("13912345672");
        App.click(login, R.id.iv_login_select_status);
        // Types a code that is sure to differ from the one sent: "111111" if the real code is
        // "000000", and "000000" otherwise.
        App.type(login, R.id.verification_code_edit, code.equals("000000") ? "111111" : "000000");
        tapLogin(login);
        assertEquals("验证码错误，请重新输入", App.toast());
        // An empty cusNo shows that the refused login saved nothing.
        assertEquals("", SPUtils.getInstance().getString("cusNo"));
    }
}
