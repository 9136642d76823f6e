/*
 * Holds a customer's identity fields, an optional nested UserInfo and a contact list. getAppId
 * fills appId from the default SPUtils preferences under the key "appId" on first use while the
 * field is null. The value it reads is then cached, so later changes to that preference are not
 * seen unless setAppId(null) clears the cache.
 */
package pelvovio.mylike.jin.entity;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfo {



    private String opNo;
    private String appId;
    private String cusNo;
    private String cusTel;
    private String cusName;
    private String idNum;

    /**
     * Points to another UserInfo instance, so one object can hold a second one; nothing here keeps
     * the two in step.
     */
    private UserInfo currentUserInfo;

    public String getCusNo() {
        return cusNo;
    }

    public void setCusNo(String cusNo) {
        this.cusNo = cusNo;
    }

    public String getCusTel() {
        return cusTel;
    }

    public void setCusTel(String cusTel) {
        this.cusTel = cusTel;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getOpNo() {
        return opNo;
    }

    public void setOpNo(String opNo) {
        this.opNo = opNo;
    }

    public String getAppId() {
        // Loading only when the field is null lets a value set through setAppId take priority over
        // the stored preference.
        if(appId == null)
            appId = SPUtils.getInstance().getString("appId");
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setCurrentUserInfo(UserInfo currentUserInfo) {
        this.currentUserInfo = currentUserInfo;
    }

    public List<ContactsInfo> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(List<ContactsInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    /**
     * Starts as an empty ArrayList, so getContactInfos returns a non-null list unless
     * setContactInfos has been passed null.
     */
    private List<ContactsInfo> contactInfos = new ArrayList<>();
}
