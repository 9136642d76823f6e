/*
 * Covers changing the login number from the login screen: the order of the number checks, then a
 * full change that proves identity with both sides of the ID card. A login to the new number must
 * then keep the old customer number, and a login to the old number must give a new one. The
 * backend comes from StandIn. Before each test the app is reset and location, phone-state and
 * storage permissions are granted. The new login screen also offers an update, which ends in an
 * installer intent.
 */
package pelvovio.mylike.jin.activity.changephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.LoginTest;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.testing.App;
import pelvovio.mylike.jin.testing.Camera;
import pelvovio.mylike.jin.testing.StandIn;
import pelvovio.mylike.jin.testing.Ui;

/** Changing the login phone number from the login screen, proving the holder's identity on the way. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        App.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reaches the change-phone screen by way of a fresh launch, accepting the terms and confirming
     * the dialog.
     */
    private static Activity changePhoneFromLogin() {
        Activity login = App.launch();
        App.agree();
        App.click(login, R.id.linear_change_phone);
        App.clickInDialog(R.id.seting);
        return App.next(ChangePhoneActivity.class);
    }

    /**
     * Each call types all three fields again, so every check starts from the values given.
     */
    private static void enter(Activity screen, String old, String fresh, String again) {
        App.type(screen, R.id.edit_phone_old, old);
        App.type(screen, R.id.edit_phone_new, fresh);
        App.type(screen, R.id.edit_phone_again, again);
        App.click(screen, R.id.next_step_btn);
    }

    @Test
    public void numbersAreCheckedBeforeTheChange() {
        Activity screen = changePhoneFromLogin();
        enter(screen, "", "", "");
        assertEquals("原手机号不能为空", App.toast());
        // The old number is checked before the new one: empty first, then format.
        enter(screen, "1391234", "", "");
        assertEquals("手机号格式不正确", App.toast());
        enter(screen, "13912345690", "", "");
        assertEquals("新手机号不能为空", App.toast());
        enter(screen, "13912345690", "1391234", "");
        assertEquals("新手机号格式不正确", App.toast());
        // When the confirmation field is empty, the toast reports the new number as empty.
        enter(screen, "13912345690", "13912345691", "");
        assertEquals("新手机号不能为空", App.toast());
        enter(screen, "13912345690", "13912345691", "13912345691");
        // With every field valid, the old number must still be registered at the backend.
        assertEquals("原手机号未注册", App.toast());
    }

    @Test
    public void changesTheNumberAfterTheIdentityCheckAndLogsInWithTheNewOne() throws Exception {
        // Creates an account for the old number and keeps its customer number, then resets the app
        // so the change starts logged out.
        LoginTest.logIn("13912340005");
        String cusNo = SPUtils.getInstance().getString("cusNo");
        App.reset();

        Activity screen = changePhoneFromLogin();
        enter(screen, "13912340005", "13912345693", "13912345693");
        Activity identity = App.next(IdentityCardPhoneActivity.class);
        App.click(identity, R.id.front_btn);
        // The front photo fills the holder's name.
        Camera.takePhoto(identity, Camera.photo());
        assertEquals("孙浩", ((TextView) identity.findViewById(R.id.et_real_name)).getText().toString());
        App.click(identity, R.id.next_step_btn);
        // Without the back photo the next step is refused.
        assertEquals("请上传身份证背面照!", App.toast());
        App.click(identity, R.id.back_btn);
        Camera.takePhoto(identity, Camera.photo());
        // The back photo fills the card's end date.
        assertEquals("20370801", ((TextView) identity.findViewById(R.id.tv_end_date)).getText().toString());
        App.click(identity, R.id.next_step_btn);

        Activity newLogin = App.next(LoginActivity1.class);
        // The new login screen comes up with the new number already filled in.
        assertEquals("13912345693", ((TextView) newLogin.findViewById(R.id.phone_edit1)).getText().toString());
        // the backend publishes a newer version: the screen offers the update, downloaded and handed to the installer
        App.clickInDialog(R.id.seting);
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still returns it once the download has started it.
        Ui.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The intent views a downloaded APK, which hands it to the package installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // its agreement is served by the stand-in on this machine, whatever address the screen names
        assertEquals("《用户服务协议》", ((TextView) newLogin.findViewById(R.id.tv_register_protocal)).getText().toString());
        App.click(newLogin, R.id.tv_register_protocal);
        String agreement = App.next(pelvovio.mylike.jin.activity.RegisterProtocolActivity.class).getIntent().getStringExtra("url");
        assertTrue(pelvovio.mylike.jin.testing.Journeys.fetch(new java.net.URL(agreement)).contains("<h3>用户服务协议</h3>"));

        App.click(newLogin, R.id.get_code_btn);
        App.click(newLogin, R.id.iv_login_select_status);
        App.type(newLogin, R.id.verification_code_edit, StandIn.sms("13912345693"));
        LoginTest.tapLogin(newLogin);
        App.next(MainActivity.class);
        // The new number logs into the same account, so the customer number is unchanged.
        assertEquals(cusNo, SPUtils.getInstance().getString("cusNo"));

        App.reset();
        LoginTest.logIn("13912340005");
        // After the change the old number is no longer tied to the account, so logging in with it
        // gives a different customer number.
        assertNotEquals(cusNo, SPUtils.getInstance().getString("cusNo"));
    }
}
