/*
 * Mutable request description built by chaining. Each setter stores its value and returns this,
 * and the public fields hold url, tag, id, headers, params and a json body.
 */
package pelvovio.mylike.jin.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class CRequest {
    public Map<String, String> params;
    public String json;
    public Map<String, String> headers;
    public String url;
    public Object tag;
    public int id;

    public CRequest id(int id) {
        this.id = id;
        return this;
    }

    public CRequest url(String url) {
        this.url = url;
        return this;
    }

    public CRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public CRequest headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Creates a LinkedHashMap on first use, so headers keep insertion order. A map given earlier
     * to headers() is written into directly, and a repeated key replaces the earlier value.
     */
    public CRequest addHeader(String key, String val) {
        if (this.headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return this;
    }


    public CRequest params(Map<String, String> params) {
        this.params = params;
        return this;
    }


    /**
     * Same lazy creation and replace-on-duplicate rule as addHeader, applied to params.
     */
    public CRequest addParam(String key, String val) {
        if (this.params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

}
