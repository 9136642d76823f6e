package pelvovio.mylike.jin.core;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.Utils;
import com.elvishew.xlog.XLog;

import pelvovio.mylike.jin.entity.ContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    private static Context context;
    private static final List<ContactsInfo> contactList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Utils.init(this);
        XLog.init();
        // 接在系统的默认 Handler 之后, 一个进程只注册一次
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != null && !(current instanceof CrashHandler)) {
            CrashHandler.register(this);
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 重新读取通讯录
     */
    public static List<ContactsInfo> getContactList() {
        contactList.clear();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ContactsInfo info = new ContactsInfo();
                info.setName(cursor.getString(0));
                info.setPhone(cursor.getString(1));
                contactList.add(info);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return contactList;
    }
}
