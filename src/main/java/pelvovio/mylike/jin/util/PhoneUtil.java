/*
 * Reads telephony identifiers and a persisted device ID, turning a null or failing lookup into an
 * empty string. setDeviceID writes the "deviceID" key through SPUtils only when nothing is stored
 * yet. getDeviceID reads that key and, when it is empty, falls back to DeviceUtils' generated id
 * without saving it.
 */
package pelvovio.mylike.jin.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public class PhoneUtil {
    public final static String getIMEI(Context ctx) {
        // Any exception ends in the catch and returns "". This includes the SecurityException that
        // getDeviceId throws without phone-state permission.
        try {
            //实例化TelephonyManager对象
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            //获取IMEI号
            String imei = telephonyManager.getDeviceId();
            //获取不到时返回空串
            if (imei == null) {
                imei = "";
            }

            return imei;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getIMSI(Context ctx) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = telephonyManager.getSubscriberId();
            if (imsi == null) {
                imsi = "";
            }

            return imsi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 验证手机号码：非空且长度为11位
     */
    public static boolean isPhoneNum(String phone) {
        // Only the length is checked, so any 11-character string, digits or not, passes.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return true;
        }
        return false;
    }

    /***
     * 设置唯一标识（仅在尚未保存时）
     */
    public static void setDeviceID(String uuid) {
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("deviceID"))) {
            if (!StringUtils.isEmpty(uuid)) {
                // The third argument makes SPUtils commit the write synchronously. An existing ID
                // is never overwritten, and an empty uuid is ignored.
                SPUtils.getInstance().put("deviceID", uuid, true);
            }
        }
    }

    /***
     * 获取唯一标志
     */
    public static String getDeviceID() {

        String id = SPUtils.getInstance().getString("deviceID");

        if (StringUtils.isEmpty(id)) {

            // The fallback is not stored, so the preference stays empty until setDeviceID is
            // called.
            id = DeviceUtils.getUniqueDeviceId();

        }

        return id;
    }

}
