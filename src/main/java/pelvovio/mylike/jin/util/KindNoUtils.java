/*
 * Static predicates that sort a product kind number into groups by exact string match against
 * fixed code sets. Each method first returns false for null or empty input, so equals is never
 * called on null. The groups overlap: "1046", for example, is true for get1012, get1012Ti,
 * getHaier1026 and get1012All. get1012All is the only method that combines others. It ORs get1012,
 * get1016, get1021 and get1026.
 */
package pelvovio.mylike.jin.util;

import com.blankj.utilcode.util.StringUtils;

/**
 * Holds no state; every member is a static check on its argument alone.
 */
public class KindNoUtils {

    /***
     *判断空调
     */
    public static boolean get1012All(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }

        // True for 1012, 1047, 1046, 1016, 1021, 1050, 1026 and 1049. For "1049", get1012 and
        // get1016 fail, get1021 fails, and get1026 matches.
        return get1012(kindNo) || kindNo.equals("1046") || get1016(kindNo) || get1021(kindNo) || get1026(kindNo);
    }

    /***
     *判断大冰
     */
    public static boolean get1012Ti(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }

        // Unlike get1012All, "1047", "1021" and "1049" return false here.
        return kindNo.equals("1012") || kindNo.equals("1016") || kindNo.equals("1026") || kindNo.equals("1046");
    }


    public static boolean getHaier1026(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }

        // The same four codes as get1012Ti, plus "1062".
        return kindNo.equals("1012") || kindNo.equals("1016") || kindNo.equals("1026") || kindNo.equals("1062") || kindNo.equals("1046");
    }


    /***
     * 1018
     */

    public static boolean get1018(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // Matches seven codes. "1012" and "1016" are shared with the air-conditioner checks, and
        // "1024" with get1024 and get1035.
        return kindNo.equals("1012") || kindNo.equals("1016") || kindNo.equals("1018") || kindNo.equals("1023") || kindNo.equals("1024") || kindNo.equals("1025") ||
                kindNo.equals("1027");
    }

    /***
     * 1051  热水器
     */

    public static boolean get1051(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // "1062" is also matched on its own by get1062.
        return kindNo.equals("1051") || kindNo.equals("1062");
    }

    /***
     * 1051  热水器
     */

    public static boolean get1051Ti(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // Matches five codes, including "1048" (get1048) and "1020" (get1020).
        return kindNo.equals("1051") || kindNo.equals("1057") || kindNo.equals("1020") || kindNo.equals("1035") || kindNo.equals("1048");
    }

    /***
     * 1051  热水器
     */

    public static boolean getOnly1051(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // The ternary just passes on the equals result.
        return kindNo.equals("1051") ? true : false;
    }


    /***
     * 1062  暖烘助
     */

    public static boolean get1062(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1062") ? true : false;
    }

    /***
     * 1058
     */

    public static boolean get1058(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }

        // These three codes are a subset of the get1057 set.
        return kindNo.equals("1058") || kindNo.equals("1060") || kindNo.equals("1061");
    }

    /***
     * 1059 电暖 ---老人机
     */

    public static boolean get1059(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1059") ? true : false;

    }

    /***
     * 1064
     * 电卫
     */

    public static boolean get1064(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // Both codes also make get1000 true.
        return kindNo.equals("1064") || kindNo.equals("1065");

    }


    /***
     * 1057
     * 大厨 /深海鱼
     */

    public static boolean get1057Only(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1057") ? true : false;
    }


    public static boolean get1057(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // The get1058 set plus "1057".
        return kindNo.equals("1057") || kindNo.equals("1058") || kindNo.equals("1061") || kindNo.equals("1060");

    }

    /***
     * 1052 / 1066(星合载木)/烟机
     */

    public static boolean get1052(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // The get1057 set plus "1052" and "1066".
        return kindNo.equals("1052") || kindNo.equals("1066") || kindNo.equals("1057") || kindNo.equals("1058") || kindNo.equals("1061") || kindNo.equals("1060");

    }

    /***
     * 1066(星合载木)
     */

    public static boolean getOnly1066(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1066") ? true : false;

    }

    /***
     * 传感器
     */

    public static boolean get1035(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // Includes both get1051 codes, so any kind passing get1051 also passes this check.
        return kindNo.equals("1035") || kindNo.equals("1051") || kindNo.equals("1062") || kindNo.equals("1041") || kindNo.equals("1024");

    }


    /***
     * 传感器
     */

    public static boolean getOnly1035(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1035") ? true : false;

    }


    /***
     * 美容仪
     */


    public static boolean get1032(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1043") || kindNo.equals("1039") || kindNo.equals("1032");

    }

    /***
     * 极光次甲
     */
    public static boolean get1048(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1048") ? true : false;

    }

    /***
     * 沐浴卡
     */

    public static boolean get1030(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // Both codes are also in the get1014 set.
        return kindNo.equals("1030") || kindNo.equals("1031");

    }

    /***
     * 洗衣机
     */

    public static boolean get1012(String kindNo) {

        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // get1012All relies on this set for its washing-machine part.
        return kindNo.equals("1012") || kindNo.equals("1047") || kindNo.equals("1046");
    }


    public static boolean get1016(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // Equals is called on the constant, but the empty check has already excluded null anyway.
        return "1016".equals(kindNo) ? true : false;
    }


    /***
     * 冰箱
     */
    public static boolean get1021(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // "1050" counts as a refrigerator alongside "1021".
        return kindNo.equals("1021") || kindNo.equals("1050");
    }

    /***
     * 冰柜
     */
    public static boolean get1026(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // "1049" counts as a freezer here but not in getOnly1026.
        return kindNo.equals("1026") || kindNo.equals("1049");
    }

    /***
     * 冰柜
     */
    public static boolean getOnly1026(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1026") ? true : false;
    }

    /***
     * 空气机
     */
    public static boolean get1042(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1042") ? true : false;
    }

    /***
     * 加湿器
     */
    public static boolean get1000(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // "1064" and "1065" are the get1064 codes, so they count in both groups.
        return kindNo.equals("1000") || kindNo.equals("1064") || kindNo.equals("1065");
    }

    /***
     * 烟机
     */
    public static boolean get1001(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // The get1052 set plus "1001" and "1059".
        return kindNo.equals("1001") || kindNo.equals("1052") || kindNo.equals("1066") ||
                kindNo.equals("1057") || kindNo.equals("1058") || kindNo.equals("1061") || kindNo.equals("1060") || kindNo.equals("1059");
    }

    /***
     * 烟灶
     */
    public static boolean get1010(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1010") ? true : false;
    }


    /***
     * 扫地机
     */
    public static boolean get1013(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return kindNo.equals("1013") ? true : false;
    }


    /***
     * 消毒柜
     * 取暖器
     */
    public static boolean get1014(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        // The || chain binds tighter than ?:, so the ternary returns the result of the whole
        // chain. For example, "1031" gives true.
        return kindNo.equals("1014") || kindNo.equals("1030") || kindNo.equals("1031") ? true : false;
    }

    /***
     * 龙井TM，始终返回 false
     */
    public static boolean get1020Two(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }

        return false;
    }

    /***
     * 龙井
     */
    public static boolean get1040(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return "1040".equals(kindNo) ? true : false;
    }


    /***
     * 浴霸
     */
    public static boolean get1024(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return "1024".equals(kindNo) ? true : false;
    }


    /***
     * 龙井
     */
    public static boolean get1020(String kindNo) {
        if (StringUtils.isEmpty(kindNo)) {
            return false;
        }
        return "1020".equals(kindNo) ? true : false;
    }
}
