/*
 * Plain holder of four strings: cusNo, cusTel, appQQOpenid and contactsName. It does not implement
 * Serializable, so Java object serialization rejects it unless it is converted first.
 */
package pelvovio.mylike.jin.data.user;

/**
 * 登录返回的用户信息
 */
public class UserInfo {

    private String cusNo;
    private String cusTel;
    private String appQQOpenid;
    private String contactsName;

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

    public String getAppQQOpenid() {
        return appQQOpenid;
    }

    public void setAppQQOpenid(String appQQOpenid) {
        this.appQQOpenid = appQQOpenid;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }
}
