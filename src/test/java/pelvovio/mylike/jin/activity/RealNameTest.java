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
        Activity identity = Journeys.realName(main);
        assertEquals("李娜", App.text(identity.getWindow().getDecorView(), R.id.et_real_name));
        assertEquals("110101199003071234", App.text(identity.getWindow().getDecorView(), R.id.et_card_no));
        App.clickTextInDialog("返回首页");
        MainActivity back = App.next(MainActivity.class);
        App.click(back, R.id.navigation_fragment_personal);
        assertEquals("李娜", App.text(back.getSupportFragmentManager().getFragments().get(2).getView(), R.id.text_userName));
    }
}
