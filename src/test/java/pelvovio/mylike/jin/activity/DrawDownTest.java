package pelvovio.mylike.jin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.testing.App;
import pelvovio.mylike.jin.testing.StandIn;

/** Drawing down granted credit from the home tab, and the result page. */
@RunWith(RobolectricTestRunner.class)
public class DrawDownTest {

    @BeforeClass
    public static void backend() throws Exception {
        StandIn.start();
    }

    @Before
    public void firstUse() {
        App.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
        App.click(borrowing, R.id.iv_select_status);
        App.click(borrowing, R.id.borrowing_btn);

        Activity result = App.next(BorrowingSucceedActivity.class);
        assertEquals("6000元", App.text(result.getWindow().getDecorView(), R.id.tv_loan_amount));
        // the loan leaves the home panel: the user may scan for the next one
        App.click(result, R.id.return_main);
        View again = pelvovio.mylike.jin.testing.Journeys.home(App.next(MainActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.rich_scan_ll).getVisibility());
    }
}
