/*
 * Response with three flat String fields, appId, threedUrl and url, instead of a nested data
 * object, so callers read them directly from the response.
 */
package pelvovio.mylike.jin.data.home;


import pelvovio.mylike.jin.net.response.BaseResponse;

public class YinJunResp extends BaseResponse {

    private String appId;
    private String threedUrl;
    private String url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getThreedUrl() {
        return threedUrl;
    }

    public void setThreedUrl(String threedUrl) {
        this.threedUrl = threedUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
