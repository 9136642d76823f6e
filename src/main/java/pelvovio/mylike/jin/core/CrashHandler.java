/*
 * Turns every uncaught exception into stored crash records and then ends the process. register
 * installs an instance as the process-wide default handler, and the constructor first captures
 * whichever default handler was already there so it can be chained later. On a crash,
 * uncaughtException stores a timestamp, the exception's simple name and stack trace, has
 * dealCrashLog build a longer report of stack trace plus device and app details, sets an upload
 * flag, passes the exception on to the captured handler unless it is a platform one, and kills the
 * process. register is meant to be called once; a second call throws.
 */
package pelvovio.mylike.jin.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 异常收集器
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 崩溃信息文件命名
     */
    private static final String CRASH_FILE_NAME = "crash_file";

    /**
     * 崩溃日志发生时间
     */
    private static final String KEY_CRASH_TIME = "key_crash_time";

    private final Application mApplication;
    /**
     * Default handler that was installed before this one; read once at construction and reused for
     * every crash.
     */
    private final Thread.UncaughtExceptionHandler mNextHandler;

    /**
     * The constructor runs before setDefaultUncaughtExceptionHandler, so it captures the previous
     * handler rather than this new instance.
     */
    public static void register(Application app) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(app));
    }

    private CrashHandler(Application application) {
        mApplication = application;
        // This value is dereferenced on the next line, so construction requires some default
        // handler to already be installed.
        mNextHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Compared by class name: a second register call finds a CrashHandler as the current
        // default and throws, which keeps one instance from chaining to another and running the
        // crash logic twice.
        if (getClass().getName().equals(mNextHandler.getClass().getName())) {
            // 防止重复注册
            throw new IllegalStateException("are you ok?");
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        SharedPreferences prefs = mApplication.getSharedPreferences(CRASH_FILE_NAME, Context.MODE_PRIVATE);
        long currentTime = System.currentTimeMillis();
        prefs.getLong(KEY_CRASH_TIME, 0);
        // commit writes synchronously, which matters because the process is killed a few lines
        // later and an asynchronous apply might not finish.
        prefs.edit().putLong(KEY_CRASH_TIME, currentTime).commit();
        // Month, day and time to the second, with no year; the same string goes to the summary key
        // and to dealCrashLog.
        String date = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        // The third argument true asks SPUtils for a synchronous commit; each key is overwritten,
        // so only the most recent crash is kept.
        SPUtils.getInstance().put("crashHandler", date + "\n", true);
        SPUtils.getInstance().put("simpleName_", e.getClass().getSimpleName(), true);
        // Log.getStackTraceString includes the cause chain but returns an empty string when an
        // UnknownHostException appears anywhere in that chain.
        SPUtils.getInstance().put("errorMessage_", Log.getStackTraceString(e), true);
        dealCrashLog(date, e);
        // Only sets a stored flag; nothing is sent over the network in this class.
        upload();

        // 交给之前的非系统默认 Handler 继续处理
        if (mNextHandler != null && !mNextHandler.getClass().getName().startsWith("com.android.internal.os")) {
            mNextHandler.uncaughtException(t, e);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs only if the process is still alive after killProcess, ending the VM with status 10.
        System.exit(10);
    }

    /**
     * 将堆栈和设备信息保存到 SharedPreferences
     */
    private void dealCrashLog(String prefix, Throwable e) {
        // A null throwable produces no report at all, not even the device details.
        if (e == null) return;

        StringBuilder log = new StringBuilder();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Throwable cause = e.getCause();
        if (cause != null) {
            // The cause's trace is printed in full again after e's own trace, which already lists
            // it under Caused by.
            cause.printStackTrace(printWriter);
        }

        final String stackTraceString = writer.toString();

        // 关键代码高亮显示:
        final Matcher matcher = CODE_REGEX.matcher(stackTraceString);
        final SpannableStringBuilder span = new SpannableStringBuilder(stackTraceString);
        // An empty trace skips the highlighting loop and adds nothing before the device details.
        if (span.length() > 0) {
            while (matcher.find()) {
                int color;
                // The match includes the parentheses; shifting both ends by one keeps only the
                // inside, so for (MainActivity.java:42) the span covers MainActivity.java:42.
                int start = matcher.start() + 1;
                int end = matcher.end() - 1;

                // Searches backward from the match for the frame's leading at, so line becomes
                // text such as at android.app.Activity.performCreate( which is then tested against
                // the package prefixes.
                int preStart = stackTraceString.lastIndexOf("at ", start);
                if (preStart != -1) {
                    String line = span.subSequence(preStart, start).toString();
                    if (!TextUtils.isEmpty(line)) {
                        boolean isAppCode = true;
                        for (String systemCodePrefix : SYSTEM_PACKAGE_PREFIX_LIST) {
                            if (line.startsWith("at " + systemCodePrefix)) {
                                isAppCode = false;
                                break;
                            }
                        }

                        if (isAppCode) {
                            // App frames get this color; system frames and matches with no
                            // preceding at or empty text fall back to an opaque grey.
                            color = 0xFF287BDE;
                        } else {
                            color = 0xFF999999;
                        }
                    } else {
                        color = 0xFF999999;
                    }
                } else {
                    color = 0xFF999999;
                }

                span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            log.append(span + "\n");
        }

        //设备信息 Overview
        DisplayMetrics dm = mApplication.getResources().getDisplayMetrics();

        int x = dm.widthPixels;
        int y = dm.heightPixels;

        // Smallest screen side in dp: a 1080 x 2340 screen at density 3.0 gives 1080 / 3.0 = 360.
        float minWidth = Math.min(x, y) / dm.density;

        String drawResId;

        // Thresholds are strict, so each bucket's own dpi gets the next lower name: 480 gives
        // xxhdpi, 320 gives xhdpi and 160 gives mdpi.
        if (dm.densityDpi > 480) {
            drawResId = "xxxhdpi";
        } else if (dm.densityDpi > 320) {
            drawResId = "xxhdpi";
        } else if (dm.densityDpi > 240) {
            drawResId = "xhdpi";
        } else if (dm.densityDpi > 160) {
            drawResId = "hdpi";
        } else if (dm.densityDpi > 120) {
            drawResId = "mdpi";
        } else {
            drawResId = "ldpi";
        }

        // SUPPORTED_ABIS is ordered by preference, so index 0 is the device's primary ABI.
        log = log.append("设备品牌：\t").append(Build.BRAND)
                .append("\n设备型号：\t").append(Build.MODEL)
                .append("\n设备类型：\t").append(isTablet() ? "平板" : "手机")
                .append("\n屏幕宽高：\t").append(x).append(" x ").append(y)
                .append("\n屏幕密度：\t").append(dm.densityDpi)
                .append("\n密度像素：\t").append(dm.density)
                .append("\n目标资源：\t").append(drawResId)
                .append("\n最小宽度：\t").append((int) minWidth)
                .append("\n安卓版本：\t").append(Build.VERSION.RELEASE)
                .append("\nAPI 版本：\t").append(Build.VERSION.SDK_INT)
                .append("\nCPU 架构：\t").append(Build.SUPPORTED_ABIS[0])
                .append("\n应用版本：\t").append(AppUtils.getAppVersionName())
                .append("\n版本代码：\t").append(AppUtils.getAppVersionCode());

        // If the package can't be found, the whole report, stack trace and device details
        // included, is dropped and only the exception message is stored under its own key.
        try {
            // Minutes only here, unlike the seconds-precision time stored by uncaughtException.
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            PackageInfo pi = mApplication.getPackageManager().getPackageInfo(AppUtils.getAppPackageName(),
                    PackageManager.GET_PERMISSIONS);
            log = log.append("\n首次安装：\t").append(sdf.format(new Date(pi.firstInstallTime)))
                    .append("\n最近安装：\t").append(sdf.format(new Date(pi.lastUpdateTime)))
                    .append("\n崩溃时间：\t").append(sdf.format(new Date()));

            SPUtils.getInstance().put("crash_appInfo_", log.toString(), true);
        } catch (PackageManager.NameNotFoundException e1) {
            SPUtils.getInstance().put("NameNotFoundException_", e1.getMessage(), true);
        }
    }

    /**
     * 是否为平板设备
     */
    public boolean isTablet() {
        // The masked size class is compared with LARGE, so both large and xlarge screens count as
        // tablet.
        return (mApplication.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void upload() {
        SPUtils.getInstance().put("upload", true, true);
    }

    /**
     * 系统包前缀列表，用于堆栈信息代码高亮。
     */
    private static final String[] SYSTEM_PACKAGE_PREFIX_LIST = {
            "android",
            "com.android",
            "androidx",
            "com.google.android",
            "java",
            "javax",
            "dalvik",
            "kotlin"
    };


    /**
     * 代码正则表达式
     */
    private static final Pattern CODE_REGEX = Pattern.compile("\\(\\w+\\.\\w+:\\d+\\)");
}
