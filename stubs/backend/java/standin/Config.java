/* Stand-in backend (see Backend): the app's configuration calls, answered from data.json. */
package standin;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

final class Config {
    private final Backend backend;

    Config(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("apply/getParmDicForKeyName", this::parmDicForKeyName);
        backend.routes.put("app-release.apk", call -> update());
        backend.routes.put("app/appmanage/version/download", this::partnerApp);
    }

    /** The partner's app as its download page serves it: a package of the version asked for. */
    private Object partnerApp(Backend.Call call) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write((call.p("versionType") + " " + call.p("version")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A dictionary or switch by keyName (and, for some, the lender's kindNo): a flat string map. */
    private Object parmDicForKeyName(Backend.Call call) {
        JsonElement dic = backend.data.getAsJsonObject("parmDic").get(call.p("keyName") + "_" + call.p("kindNo"));
        if (dic == null) {
            dic = backend.data.getAsJsonObject("parmDic").get(call.p("keyName"));
        }
        if (dic == null) {
            return Backend.fail("99999", "");
        }
        Map<String, String> map = new LinkedHashMap<>();
        dic.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        return Backend.ok("data", map);
    }

    /** The published update of the app: a package that names the version data.json publishes. */
    private Object update() throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write(backend.data.getAsJsonObject("parmDic").getAsJsonObject("JQY_ANDROID_VERSION").get("version").getAsString()
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
