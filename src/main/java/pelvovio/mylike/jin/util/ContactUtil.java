/*
 * Validates a name. Empty input fails, and any string with a non-digit character passes. An
 * all-digit string such as "123" fails, because STR_ENG_PATTERN admits no digits.
 */
package pelvovio.mylike.jin.util;

import com.blankj.utilcode.util.StringUtils;

public class ContactUtil {


    public final static String STR_ENG_PATTERN = "^[\\u4E00-\\u9FA5A-Za-z_]+$";

    public static boolean matchesName(String name) {
        //判断是否是否为数字，不是数字则输入是中文名字
        if (StringUtils.isEmpty(name))
            return false;

        String regex = "\\d+";
        if (!name.matches(regex)) {

            return true;

        } else if (name.matches(STR_ENG_PATTERN)) {
            return true;
        }
        return false;

    }
}
