/*
 * Holds the logged-in user in a process-wide singleton and mirrors it as JSON in SharedPreferences
 * under the key user_date. setCurrentUserInfo writes both memory and storage, recoveryData reloads
 * memory from storage, and isLogin reads storage only, so it reflects a saved login even before
 * recoveryData has run.
 */
package pelvovio.mylike.jin.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import pelvovio.mylike.jin.entity.ContactsInfo;
import pelvovio.mylike.jin.entity.UserInfo;

/**
 * 用户管理
 */
public class UserManager {
    private static volatile UserManager mInstance;
    //当前登录的用户信息
    public UserInfo currentUserInfo;

    private UserManager() {
    }

    public static UserManager getInstance() {
        // Double-checked locking: the volatile field makes an instance built by one thread fully
        // visible to others, and the second null check inside the lock stops two threads from both
        // creating one.
        if (mInstance == null) {
            synchronized (UserManager.class) {
                if (mInstance == null) {
                    mInstance = new UserManager();
                }
            }
        }
        return mInstance;
    }

    public boolean isLogin() {

        return !TextUtils.isEmpty(SPUtils.getInstance().getString("user_date"));
    }


    // 读取用户数据
    public void recoveryData() {

        //获取数据
        String userData = SPUtils.getInstance().getString("user_date");

        // A missing or empty stored string makes Gson return null, leaving currentUserInfo null
        // until getCurrentUserInfo replaces it.
        currentUserInfo = new Gson().fromJson(userData, UserInfo.class);
    }


    /**
     * 当前用户信息
     */
    public UserInfo getCurrentUserInfo() {
        // Never returns null; a missing user becomes an empty UserInfo kept in memory only, not
        // saved.
        if (currentUserInfo == null) {
            currentUserInfo = new UserInfo();
        }
        return currentUserInfo;
    }

    /**
     * 写入当前用户信息
     */
    public void setCurrentUserInfo(UserInfo currentUserInfo) {
        this.currentUserInfo = currentUserInfo;
        SPUtils.getInstance().put("user_date", new Gson().toJson(currentUserInfo));
    }

    /**
     * @return 类型为1的联系方式
     */
    public ContactsInfo getCommerContactInfo() {
        // Returns the first contact of type 1, or null when the list is missing or has none.
        if (getCurrentUserInfo().getContactInfos() != null) {
            for (ContactsInfo listPropertybo : getCurrentUserInfo().getContactInfos()
            ) {
                if (listPropertybo.getType() == 1) {
                    return listPropertybo;
                }
            }
        }
        return null;
    }

    /**
     * @return 类型为2的联系方式
     */
    public ContactsInfo getEgmeContactInfo() {
        if (getCurrentUserInfo().getContactInfos() != null) {
            for (ContactsInfo listPropertybo : getCurrentUserInfo().getContactInfos()
            ) {
                if (listPropertybo.getType() == 2) {
                    return listPropertybo;
                }
            }
        }
        return null;
    }


}
