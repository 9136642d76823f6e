/*
 * Covers the personal tab's links, logging out, deleting the account, the help centre and the
 * login screen's agreement, again against the StandIn backend. Two tests start from
 * LoginTest.logIn. The help centre test opens its screen directly, without logging in. The
 * agreement test starts from a fresh launch. Pages shown in web views are fetched through
 * Journeys.fetch, and each test checks that the fetched page contains its heading.
 */
package pelvovio.mylike.jin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** The personal centre, the help centre, the agreements and online customer service. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        App.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The personal page is the third fragment (index 2) of the main screen.
     */
    private static View personalTab(MainActivity main) {
        App.click(main, R.id.navigation_fragment_personal);
        return main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    /**
     * Clicks a view inside the fragment's own view, which App.click, taking an activity, is not
     * used for here.
     */
    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        Ui.settle();
    }

    @Test
    public void personalCentreOpensOrdersAndHelpAndLogsOut() throws Exception {
        MainActivity main = LoginTest.logIn("13912345681");
        View personal = personalTab(main);
        assertEquals("V 1.0.0", ((TextView) personal.findViewById(R.id.tv_version_no)).getText().toString());
        click(personal, R.id.text_beian);
        // The record link opens the web view screen, and the URL it was given is then fetched to
        // check the page.
        String record = App.next(CommonWebViewActivity.class).getIntent().getStringExtra("url");
        assertTrue(pelvovio.mylike.jin.testing.Journeys.fetch(new java.net.URL(record)).contains("<h3>备案信息查询</h3>"));
        click(personal, R.id.text_jiekuan);
        App.next(BusinessActivity.class);
        click(personal, R.id.help_center_btn);
        App.next(HelpCenterActivity.class);

        click(personal, R.id.logout_btn);
        // Confirming the dialog logs out, which clears both the customer number and the login
        // token and returns to the login screen.
        App.clickInDialog(R.id.seting);
        assertEquals("", SPUtils.getInstance().getString("cusNo"));
        assertEquals("", SPUtils.getInstance().getString("login_nc_token"));
        App.next(LoginActivity.class);
    }

    @Test
    public void deletingTheAccountRemovesItAtTheBackend() throws Exception {
        MainActivity main = LoginTest.logIn("13912345682");
        String cusNo = SPUtils.getInstance().getString("cusNo");
        // The logout_cancel control deletes the account; the dialog is confirmed with the same
        // seting button as logging out.
        click(personalTab(main), R.id.logout_cancel);
        App.clickInDialog(R.id.seting);
        assertEquals("账号注销成功", App.toast());
        App.next(LoginActivity.class);

        LoginTest.logIn("13912345682");
        // Logging in again with the same number gives a different customer number, which shows the
        // old account is gone at the backend.
        assertTrue(!cusNo.equals(SPUtils.getInstance().getString("cusNo")));
    }

    @Test
    public void helpCentreDialsAndShowsThePrivacyPolicyAndCustomerService() throws Exception {
        // Opened straight from an intent, with no login first.
        Activity help = App.open(new Intent(RuntimeEnvironment.getApplication(), HelpCenterActivity.class));
        App.click(help, R.id.ll_phone_num_panel);
        // getNextStartedActivity removes the recorded intent from the shadow's queue, so it reads
        // the dialler intent started by the tap above.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        App.click(help, R.id.ll_zhongyi);
        Activity policy = App.next(RegisterProtocolActivity.class);
        assertEquals("示例金融隐私政策", ((TextView) policy.findViewById(R.id.tv_center_title)).getText().toString());
        App.click(help, R.id.ll_customer_hotline_panel);
        Activity chat = App.next(MaXiaoWebViewActivity.class);
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // The shadow web view reports the last URL it was asked to load, and that page is fetched
        // to check its heading.
        String page = shadowOf((android.webkit.WebView) chat.findViewById(R.id.register_protocol_webview)).getLastLoadedUrl();
        assertTrue(pelvovio.mylike.jin.testing.Journeys.fetch(new java.net.URL(page)).contains("<h3>在线客服</h3>"));
    }

    @Test
    public void loginScreenOpensTheServiceAgreement() throws Exception {
        Activity login = App.launch();
        App.agree();
        App.click(login, R.id.tv_protocal);
        Activity agreement = App.next(RegisterProtocolActivity.class);
        assertEquals("用户服务协议", ((TextView) agreement.findViewById(R.id.tv_center_title)).getText().toString());
        String page = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.register_protocol_webview)).getLastLoadedUrl();
        // The screen loads this exact address, yet the fetch below must still return the agreement
        // page.
        assertEquals("https://h5.example/examples/regagree/agreement_jqy.html", page);
        assertTrue(pelvovio.mylike.jin.testing.Journeys.fetch(new java.net.URL(page)).contains("<h3>用户服务协议</h3>"));
    }
}
