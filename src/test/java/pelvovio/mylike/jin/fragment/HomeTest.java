/*
 * Drives the home tab of a logged-in, real-name-verified user through Robolectric against the
 * StandIn backend. Each test starts from a cleared app and uses its own phone number. The tests
 * cover three things: scanning a merchant's QR code into that merchant's application, the partner
 * offer that is asked once a day and then stays as a banner, and re-fetching the home status on
 * polling ticks.
 */
package pelvovio.mylike.jin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.ConfirmToHEActivity;
import pelvovio.mylike.jin.activity.MaXiaoWebViewActivity;
import pelvovio.mylike.jin.activity.MainActivity;
import pelvovio.mylike.jin.activity.PersonnalDetailActivity;
import pelvovio.mylike.jin.activity.ScanActivity;
import pelvovio.mylike.jin.testing.App;
import pelvovio.mylike.jin.testing.Camera;
import pelvovio.mylike.jin.testing.Journeys;
import pelvovio.mylike.jin.testing.StandIn;
import pelvovio.mylike.jin.testing.Ui;
import pelvovio.mylike.jin.util.polling.QueryEvent;

/** The home tab: the status of the latest application, scanning a merchant's code, the partner's offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        // Clears preferences, the default EventBus, the debounce state and the FileProvider cache,
        // so screens an earlier test registered on the bus cannot react to this test's events.
        App.reset();
        // Grants these permissions at the application shadow so the app's permission checks pass;
        // the app's own alert before scanning is still answered with App.allow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static int visibility(View home, int id) {
        return home.findViewById(id).getVisibility();
    }

    @Test
    public void scanningTheMerchantsCodeOpensTheApplicationForThatMerchant() throws Exception {
        MainActivity main = Journeys.verifiedUser("13912340002");
        View home = Journeys.home(main);
        // For a verified user the home tab shows the scan entry and hides the audit panel.
        assertEquals(View.VISIBLE, visibility(home, R.id.rich_scan_ll));
        assertEquals(View.GONE, visibility(home, R.id.audit_pannel_ll));
        // This tile starts RegisterProtocolActivity with a "url" extra, and the page behind that
        // URL is fetched and checked for its heading.
        home.findViewById(R.id.linear_3).performClick();
        String tile = App.next(pelvovio.mylike.jin.activity.RegisterProtocolActivity.class).getIntent().getStringExtra("url");
        assertTrue(Journeys.fetch(new java.net.URL(tile)).contains("<h3>健康生活</h3>"));
        App.click(main, R.id.rich_scan_btn);
        App.allow();
        Activity scan = App.next(ScanActivity.class);
        // Camera.returnFrame asserts the scan screen asked for ACTION_IMAGE_CAPTURE, then answers
        // with a 200x200 QR bitmap in "data"; the query parameters opNo and haierly come back as
        // extras on the detail screen.
        Camera.returnFrame(scan, Camera.qrFrame("https://h5.app.example/scan?opNo=OP001&haierly=1"));
        PersonnalDetailActivity detail = App.next(PersonnalDetailActivity.class);
        assertEquals("OP001", detail.getIntent().getStringExtra("opNo"));
        assertEquals("1", detail.getIntent().getStringExtra("haierly"));
        // The merchant name is looked up from the backend by opNo OP001.
        assertEquals("示例医美门店", App.text(detail.getWindow().getDecorView(), R.id.tv_busness_name));
    }

    @Test
    public void thePartnersOfferShowsOncePerDayAndOpensThePartnersPageThenStaysAsABannerOnHome() throws Exception {
        Journeys.verifiedUser("13912340003");
        // The key is the customer number plus "_today"; after verification it holds a 10-character
        // value, and removing it makes the next main screen ask again.
        String checkedOn = SPUtils.getInstance().getString("cusNo") + "_today";
        assertEquals(10, SPUtils.getInstance().getString(checkedOn).length());
        // the next day the main screen asks again, and the partner now has an offer for the verified customer
        SPUtils.getInstance().remove(checkedOn);
        MainActivity main = Journeys.mainScreen();
        // The offer dialog's seting button leads to ConfirmToHEActivity with jqyType JQY07, while
        // the home banner below leads there with JQY01.
        App.clickInDialog(R.id.seting);
        Activity offer = App.next(ConfirmToHEActivity.class);
        assertEquals("JQY07", offer.getIntent().getStringExtra("jqyType"));
        assertEquals("陈静", offer.getIntent().getStringExtra("cusName"));
        App.click(offer, R.id.next_step_btn);
        MaXiaoWebViewActivity partner = App.next(MaXiaoWebViewActivity.class);
        assertEquals("https://h5.lender.example/crosssell/index.html", partner.getIntent().getStringExtra("url"));

        View home = Journeys.home(main);
        assertEquals(View.VISIBLE, visibility(home, R.id.linear_haier));
        home.findViewById(R.id.view).performClick();
        assertEquals("JQY01", App.next(ConfirmToHEActivity.class).getIntent().getStringExtra("jqyType"));
    }

    @Test
    public void pollingTicksFetchTheStatusAgain() throws Exception {
        Journeys.verifiedUser("13912340004");
        // Counts backend calls to the status endpoint before the tick, so only calls caused by the
        // event are compared.
        int before = StandIn.calls("homePage/myHomeMl");
        EventBus.getDefault().post(new QueryEvent(1));
        Ui.settle();
        int afterTick = StandIn.calls("homePage/myHomeMl");
        assertTrue(afterTick > before);
        // A QueryEvent carrying 20 must not trigger a fetch: the call count stays at afterTick.
        EventBus.getDefault().post(new QueryEvent(20));
        Ui.settle();
        assertEquals(afterTick, StandIn.calls("homePage/myHomeMl"));
    }
}
