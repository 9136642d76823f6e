/*
 * Stand-in backend (see Backend): the lender's own steps while it reviews a submitted application, and the plain
 * pages it would show for them. A product's "steps" in data.json list them in order; each names the sub-state the
 * home tab reads (temBus ext4 or ext5, or a home code of its own) and what finishes it: the customer's answer to a
 * reduced amount, a card bound again, the confirmation on the lender's page. Past the last step the credit is
 * granted.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class Lender {
    private final Backend backend;

    Lender(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("pact/doContract", call -> finish(call, "derate"));
        backend.routes.put("apply/confirmReductionForHaierCloud", call -> finish(call, "reduce"));
        backend.routes.put("pact/submitHaier", call -> finish(call, "cardConfirm"));
        backend.routes.put("pact/getZgyzUrl", call -> Backend.ok("data", page(call, "lender", "资方确认")));
        backend.routes.put("apply/creditauthForLz", call -> Backend.ok("url", page(call, "auth", "客户认证")));
        backend.routes.put("apply/getHaierCloudUrl", call -> Backend.ok("url", page(call, "sign", "合同签约")));
        backend.routes.put("managerApply/getMsxfH5Url", call -> Backend.ok("h5Url", page(call, "msxf", "额度确认")));
        backend.routes.put("apply/getMsxfAgreements", call -> Backend.ok("data", backend.data.getAsJsonObject("agreements").get("msxf")));
        backend.routes.put("apply/getMsxfAgreementsDetail", this::contract);
        backend.routes.put("apply/confirmPayForMSXF", this::confirmReduced);
        backend.routes.put("lender/page", this::showPage);
        backend.routes.put("lender/confirm", this::confirmPage);
        backend.routes.put("lender/cancel", call -> "<html><body>已取消<script>testInterface.confirmCancel();</script></body></html>");
    }

    private JsonArray steps(Map<String, Object> application) {
        JsonObject product = backend.apply.productOf(application);
        return product.has("steps") ? product.getAsJsonArray("steps") : new JsonArray();
    }

    /** The step the application waits at while the lender reviews it, or null. */
    JsonObject step(Map<String, Object> application) {
        Integer at = (Integer) application.get("step");
        return at == null || !Apply.REVIEW.equals(application.get("status")) ? null : steps(application).get(at).getAsJsonObject();
    }

    /**
     * Sends the application to the first of its steps from {@code from} that applies to it (one with "asks" only
     * while that document is missing, one with "reduceTo" only when more was asked, which it then offers instead);
     * past the last one the credit is granted. A lender refuses any amount above its product's "refuseAbove".
     */
    void next(Map<String, Object> application, int from) {
        JsonObject product = backend.apply.productOf(application);
        if (product.has("refuseAbove") && Apply.parse((String) application.get("appAmt")) > product.get("refuseAbove").getAsDouble()) {
            application.put("status", Apply.REFUSED);
            return;
        }
        JsonArray steps = steps(application);
        for (int at = from; at < steps.size(); at++) {
            JsonObject step = steps.get(at).getAsJsonObject();
            if (step.has("asks") && ((Map<?, ?>) application.get("documents")).containsKey(step.get("asks").getAsString())) {
                continue;
            }
            if (step.has("reduceTo")) {
                if (Apply.parse((String) application.get("appAmt")) <= step.get("reduceTo").getAsDouble()) {
                    continue;
                }
                application.put("ext7", application.get("appAmt"));
                application.put("appAmt", step.get("reduceTo").getAsString());
            }
            application.put("step", at);
            application.put("status", Apply.REVIEW);
            return;
        }
        application.remove("step");
        application.put("status", Apply.GRANTED);
    }

    /** Step {@code done} is finished for the application: true when it was the one the application waited at. */
    boolean done(Map<String, Object> application, String done) {
        JsonObject step = application == null ? null : step(application);
        if (step == null || !step.get("done").getAsString().equals(done)) {
            return false;
        }
        next(application, (Integer) application.get("step") + 1);
        return true;
    }

    private Object finish(Backend.Call call, String done) {
        return done(backend.apply.application(call.p("appId")), done) ? Backend.ok("errorMsg", "提交成功") : Backend.fail("99999", "当前订单无需此操作");
    }

    private static String page(Backend.Call call, String step, String title) {
        return page(call.p("appId"), step, title);
    }

    static String page(String appId, String step, String title) {
        return "https://h5.lender.example/lender/page?appId=" + appId + "&step=" + step + "&title="
                + java.net.URLEncoder.encode(title, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** One of the lender's contracts for the application, as the text it shows. */
    private Object contract(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        for (com.google.gson.JsonElement agreement : backend.data.getAsJsonObject("agreements").getAsJsonArray("msxf")) {
            if (agreement.getAsJsonObject().get("protocolType").getAsString().equals(call.p("contractType"))) {
                return Backend.ok("data", Map.of("contractStr", "<html><body><h3>" + agreement.getAsJsonObject().get("protocolName").getAsString()
                        + "</h3><p>申请编号" + application.get("appId") + "，借款金额" + application.get("appAmt") + "元，分期" + application.get("term") + "期。</p></body></html>"));
            }
        }
        return Backend.fail("99999", "协议不存在");
    }

    /** The reduced amount accepted with the lender's contracts: the order goes on in the lender's pages. */
    private Object confirmReduced(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (!done(application, "derate")) {
            return Backend.fail("99999", "当前订单无需此操作");
        }
        return Backend.ok("h5Url", page(call, "msxf", "待视频认证"));
    }

    /** The lender's page for a step: what was applied for, and the link that confirms it. */
    private Object showPage(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return "<html><body>申请不存在</body></html>";
        }
        return "<html><body><h3>" + call.p("title") + "</h3><p>" + application.get("kindName") + " " + application.get("appAmt")
                + "元 " + application.get("term") + "期</p><a id=\"confirm\" href=\"/lender/confirm?appId=" + call.p("appId")
                + "&step=" + call.p("step") + "\">确认</a>" + ("sign".equals(call.p("step")) ? "<a id=\"cancel\" href=\"/lender/cancel\">取消</a>" : "")
                + "</body></html>";
    }

    /**
     * The confirmation: the step is finished, or the card signed with the payment channel, and the page hands back to
     * the app through its bridge (signing confirmed, the channel's signing read, or closed).
     */
    private Object confirmPage(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        boolean channel = "channel".equals(call.p("step")) && application != null;
        if (channel) {
            application.put("channelSigned", application.get("channelCard"));
        }
        // a contract signed on granted credit (the cash lender's draw-down) lends all of it over its term
        boolean lent = "sign".equals(call.p("step")) && application != null && Apply.GRANTED.equals(application.get("status"));
        if (lent) {
            Apply.lend(application, (String) application.get("appAmt"), (String) application.get("term"));
        }
        boolean done = channel || lent || done(application, call.p("step"));
        String bridge = "sign".equals(call.p("step")) ? "testInterface.confirmSigning" : "msxf".equals(call.p("step")) ? "mx.dismissVC"
                : channel ? "testInterface.readingFinishZSBack" : "testInterface.bfCloseH5";
        return "<html><body>" + (done ? "已确认" : "当前订单无需此操作") + "<script>" + bridge + "();</script></body></html>";
    }
}
