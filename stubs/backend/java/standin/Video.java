/*
 * Stand-in backend (see Backend): the video interview a lender asks for ("video" of its product in data.json). The
 * app reads out a text made from the application, records itself and uploads the video to Aliyun's object store
 * with temporary credentials from this server; the store, stood in for here too, keeps the object and calls this
 * server back with its details, and the app then reports the upload.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

final class Video {
    private final Backend backend;
    /** The object store's content: each object's ETag by its key. */
    private final Map<String, String> objects = new java.util.HashMap<>();

    Video(Backend backend) {
        this.backend = backend;
    }

    /** The store's answer to an upload: the object's ETag, and what the callback answered. */
    static final class Stored {
        final String etag;
        final Object callbackReply;

        Stored(String etag, Object callbackReply) {
            this.etag = etag;
            this.callbackReply = callbackReply;
        }
    }

    void register() {
        backend.routes.put("apply/readVideoMsg", this::text);
        backend.routes.put("aliyun/ossVideoToken", call -> Map.of("StatusCode", 200, "AccessKeyId", "STS." + backend.state.token(),
                "AccessKeySecret", backend.state.token(), "SecurityToken", backend.state.token(),
                "Expiration", java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()));
        backend.routes.put("oss/put", this::store);
        backend.routes.put("apply/ossCallbackVideo", this::uploaded);
        backend.routes.put("apply/insertAliyunVideo", this::reported);
    }

    /** What the customer reads out in the video: who asks for what. */
    private Object text(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        Object name = backend.state.customer((String) application.get("cusNo")).profile.get("cusName");
        return Backend.ok("videoMsg", "本人" + name + "，自愿申请" + application.get("kindName") + application.get("appAmt") + "元，分"
                + application.get("term") + "期，用于" + application.get("fincUseName") + "。");
    }

    /** The object store keeps the upload, then calls back with the callback body, its variables filled in. */
    private Object store(Backend.Call call) throws Exception {
        String etag = String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(call.body)));
        objects.put(call.path, etag);
        if (call.p("x-oss-callback").isEmpty()) {
            return new Stored(etag, Map.of());
        }
        JsonObject callback = JsonParser.parseString(new String(Base64.getDecoder().decode(call.p("x-oss-callback")), StandardCharsets.UTF_8)).getAsJsonObject();
        String body = callback.get("callbackBody").getAsString().replace("${object}", call.path).replace("${size}", String.valueOf(call.body.length));
        if (!call.p("x-oss-callback-var").isEmpty()) {
            JsonObject vars = JsonParser.parseString(new String(Base64.getDecoder().decode(call.p("x-oss-callback-var")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : vars.keySet()) {
                body = body.replace("${" + name + "}", java.net.URLEncoder.encode(vars.get(name).getAsString(), StandardCharsets.UTF_8));
            }
        }
        Backend.Call back = new Backend.Call("apply/ossCallbackVideo");
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            back.params.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return new Stored(etag, backend.routes.get("apply/ossCallbackVideo").answer(back));
    }

    /** The store's callback: the video of the application. */
    private Object uploaded(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        application.put("video", call.p("object"));
        application.put("videoSeconds", call.p("time"));
        return Backend.ok();
    }

    /** The app reports the upload: it counts once the store holds that object with that ETag. */
    private Object reported(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null || !call.p("etagId").equalsIgnoreCase(objects.get(call.p("vcdId")))) {
            return Backend.fail("99999", "视频上传未完成");
        }
        application.put("videoReported", "1");
        return Backend.ok("errorMsg", "视频提交成功");
    }
}
