package pelvovio.mylike.jin.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelvovio.mylike.jin.R;

/** The app as a user meets it: started from the launcher, driven through its screens. */
public final class App {
    private App() {
    }

    /** Starts the launcher activity as the home screen would, and waits for its start-up calls. */
    public static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    /** Opens the activity that {@code intent} names, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Ui.settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the app started last, opened; fails when it is not {@code expected}. */
    public static <T extends Activity> T next(Class<T> expected) {
        Ui.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && Intent.ACTION_PICK.equals(intent.getAction())) {
            // the contact picker, which PhoneBook answers
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        return expected.cast(open(intent));
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Ui.settle();
    }

    /** Clicks a control tapped a moment ago: screens that debounce ignore a second tap on it within a second. */
    public static void clickAgain(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1100);
        click(activity, id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The dialog on screen that holds {@code id}, the one shown last first. */
    public static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog on screen holds " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** Clicks {@code id} in the dialog on screen that holds it. */
    public static void clickInDialog(int id) {
        View view = dialogWith(id).findViewById(id);
        view.performClick();
        Ui.settle();
    }

    /** Clicks the view showing {@code text} in the dialog on screen that shows it. */
    public static void clickTextInDialog(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                View view = withText(shown.get(i).getWindow().getDecorView(), text);
                if (view != null) {
                    view.performClick();
                    Ui.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no dialog on screen shows " + text);
    }

    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types {@code text} into the input dialog on screen and confirms it. */
    public static void inputInDialog(String text) {
        Dialog dialog = dialogWith(R.id.et_credit_amount);
        ((EditText) dialog.findViewById(R.id.et_credit_amount)).setText(text);
        dialog.findViewById(R.id.seting).performClick();
        Ui.settle();
    }

    /** Picks the item showing {@code name} in the list dialog on screen. */
    public static void chooseInDialog(String name) {
        android.widget.ListView list = dialogWith(R.id.listview).findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (name.equals(text(item, R.id.text_name))) {
                list.performItemClick(item, i, i);
                Ui.settle();
                return;
            }
        }
        throw new AssertionError("the list offers no " + name);
    }

    /** Turns the wheel of the picker dialog on screen to {@code value}, as a finger would, and confirms it. */
    public static void turnWheelTo(String value) throws Exception {
        Dialog dialog = dialogWith(R.id.tv_submit);
        android.widget.NumberPicker wheel = dialog.findViewById(R.id.picker_common);
        int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(value);
        java.lang.reflect.Method turn = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel, index, true);
        dialog.findViewById(R.id.tv_submit).performClick();
        Ui.settle();
    }

    /** Pulls {@code swipe} down as a finger would, which starts its refresh. */
    public static void pullToRefresh(View swipe) throws Exception {
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) swipe).setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Ui.settle();
    }

    /** Presses the positive button of the alert on screen. */
    public static void allow() {
        ((androidx.appcompat.app.AlertDialog) dialogWith(android.R.id.button1)).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
    }

    /** The text {@code id} shows in {@code view}. */
    public static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    /** Agrees to the privacy terms in the dialog shown at first use. */
    public static void agree() {
        clickInDialog(R.id.seting);
    }

    /** The text of the toast shown last (the app's toasts carry their own text view). */
    public static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.widget.TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /**
     * Forgets what an earlier test left behind in the app's process-wide instances: the preferences, and the
     * event bus with the screens of earlier tests still registered on it, the taps that the debounces remember, and the
     * file provider's folders.
     */
    public static void reset() {
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field taps = pelvovio.mylike.jin.util.firstclick.AntiShake.class.getDeclaredField("queue");
            taps.setAccessible(true);
            taps.set(null, new pelvovio.mylike.jin.util.firstclick.LimitQueue<>(20));
            // the bindings' own debounce waits for a message that the end of the earlier test dropped
            java.lang.reflect.Field bound = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            bound.setAccessible(true);
            bound.set(null, true);
            // the file provider keeps the folders of the earlier test's app
            java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((java.util.Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
