/*
 * Serializable record for one contact, made of an id, relName, relTel and relative, all Strings.
 * ContactInfoResp carries a list of these. relTel is text, so a phone number keeps any leading
 * zero or plus sign.
 */
package pelvovio.mylike.jin.data.user;

import java.io.Serializable;

public class ContactBean implements Serializable {

    private String id;
    private String relName;
    private String relTel;
    private String relative;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelName() {
        return relName;
    }

    public void setRelName(String relName) {
        this.relName = relName;
    }

    public String getRelTel() {
        return relTel;
    }

    public void setRelTel(String relTel) {
        this.relTel = relTel;
    }

    public String getRelative() {
        return relative;
    }

    public void setRelative(String relative) {
        this.relative = relative;
    }
}
