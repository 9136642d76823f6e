package pelvovio.mylike.jin.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.activity.IdentityCardPersonalActivity;
import pelvovio.mylike.jin.activity.MainActivity;

/** Steps a user takes on the way to the job under test. */
public final class Journeys {
    private Journeys() {
    }

    /** The home tab's view. */
    public static android.view.View home(MainActivity main) {
        App.click(main, R.id.navigation_fragment_home);
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * Real-name verification from the home tab's scan entry: both sides of the ID card through the scanner
     * (whose licence the SDK never gets, so the card arrives as the scanner's result), the province, then save;
     * returns the identity screen with the success dialog on it.
     */
    public static Activity realName(MainActivity main) throws Exception {
        App.click(main, R.id.image_home_scan);
        App.allow();
        App.clickInDialog(R.id.seting);
        Activity identity = App.next(IdentityCardPersonalActivity.class);
        scanIdCard(identity, R.id.front_btn);
        Ui.waitFor(() -> !App.text(identity.getWindow().getDecorView(), R.id.et_real_name).isEmpty());
        scanIdCard(identity, R.id.back_btn);
        Ui.waitFor(() -> !App.text(identity.getWindow().getDecorView(), R.id.et_detail_pos).isEmpty());
        App.click(identity, R.id.tv_provice_addr);
        App.clickTextInDialog("确定");
        App.click(identity, R.id.next_step_btn);
        App.clickInDialog(R.id.seting);
        return identity;
    }

    /** One side of the ID card through the camera sheet and the scanner. */
    private static void scanIdCard(Activity identity, int side) throws Exception {
        App.click(identity, side);
        App.allow();
        App.clickInDialog(R.id.baidu_code);
        Intent scanned = new Intent().putExtra("idcardimg_bitmap", Camera.photo());
        shadowOf(identity).callOnActivityResult(100, Activity.RESULT_OK, scanned);
        Ui.settle();
    }

    /** Logs in as {@code phone}, whose identity the registry in stubs/backend/data.json knows, and verifies it. */
    public static MainActivity verifiedUser(String phone) throws Exception {
        MainActivity main = pelvovio.mylike.jin.activity.LoginTest.logIn(phone);
        realName(main);
        App.clickInDialog(R.id.cancel);
        App.next(MainActivity.class);
        // the home tab shows the real panels from the next time the main screen opens
        return mainScreen();
    }

    /** Opens the main screen again, as the customer does on coming back to the app. */
    public static MainActivity mainScreen() {
        return (MainActivity) App.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * What the customer does on a lender's page that {@code web} shows (the stand-in's plain page, as no script
     * runs under Robolectric): follows its confirm link, then makes the bridge call that the answer's script makes.
     */
    public static void confirmOnLenderPage(Activity web) throws Exception {
        followOnLenderPage(web, "[^<]*");
    }

    /** The same with the page's link that reads {@code text}. */
    public static void followOnLenderPage(Activity web, String text) throws Exception {
        WebView view = web.findViewById(R.id.register_protocol_webview);
        URL page = new URL(shadowOf(view).getLastLoadedUrl());
        Matcher link = Pattern.compile("href=\"([^\"]+)\">" + text + "<").matcher(fetch(page));
        link.find();
        Matcher bridge = Pattern.compile("(\\w+)\\.(\\w+)\\(\\);").matcher(fetch(new URL(page, link.group(1))));
        bridge.find();
        Object js = shadowOf(view).getJavascriptInterface(bridge.group(1));
        java.lang.reflect.Method call = js.getClass().getMethod(bridge.group(2));
        call.setAccessible(true);
        call.invoke(js);
        Ui.settle();
    }

    /**
     * What the customer does on a third party's page that {@code web} shows: follows its link, then the link of the
     * page that answers, which the web view takes as a navigation.
     */
    public static void navigateOnPage(Activity web) throws Exception {
        WebView view = web.findViewById(R.id.register_protocol_webview);
        URL page = new URL(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, followLink(followLink(page)).toString());
        Ui.settle();
    }

    /** Where the first link of the page at {@code page} leads. */
    public static URL followLink(URL page) throws Exception {
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(page));
        link.find();
        return new URL(page, link.group(1));
    }

    /** The page at {@code url}, as the stand-in backend serves it. */
    public static String fetch(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
