/*
 * A request bean assembled by callers from String identifiers, a client type and three
 * collections-based or text fields. Getters hand back the same List and Map objects that were
 * passed to the setters, with no copy. So later changes the caller makes to those objects show up
 * in this request.
 */
package pelvovio.mylike.jin.data.home;

import java.util.List;
import java.util.Map;

public class MaXiaoReq {
    private String appId;
    private String ext10;
    private String ext9;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExt9() {
        return ext9;
    }

    public void setExt9(String ext9) {
        this.ext9 = ext9;
    }

    public String getExt10() {
        return ext10;
    }

    public void setExt10(String ext10) {
        this.ext10 = ext10;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    private String clientType;
    /**
     * Despite its name, this holds a list of String-to-String maps, not a single String.
     */
    private List<Map<String, String>> addressListStr;
    private String phoneIP;
    /**
     * This map is null until set; nothing here creates an empty map by default.
     */
    private Map<String, String> mxMap;

    public List<Map<String, String>> getAddressListStr() {
        return addressListStr;
    }

    public void setAddressListStr(List<Map<String, String>> addressListStr) {
        this.addressListStr = addressListStr;
    }

    public String getPhoneIP() {
        return phoneIP;
    }

    public void setPhoneIP(String phoneIP) {
        this.phoneIP = phoneIP;
    }

    public Map<String, String> getMxMap() {
        return mxMap;
    }

    public void setMxMap(Map<String, String> mxMap) {
        this.mxMap = mxMap;
    }
}
