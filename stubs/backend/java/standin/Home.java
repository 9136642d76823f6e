/* Stand-in backend (see Backend): the home tab's status of the customer's latest application. */
package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Home {
    private final Backend backend;

    Home(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("homePage/myHomeMl", this::status);
        backend.routes.put("homePage/getIOSStr", call -> Backend.ok("data", backend.data.get("iosStr")));
        backend.routes.put("apply/judgeForLz", this::judgeForLz);
        backend.routes.put("apply/judgeForXs", this::judgeForXs);
        backend.routes.put("popupOut/savePopupOutLog", this::savePopupOutLog);
        backend.routes.put("popupOut/getPopupOutFlag", this::crossSell);
        backend.routes.put("popupOut/doHaierCommit", this::crossSell);
    }

    /**
     * From the customer's latest open application: 1 none, 2 not submitted yet or under review (with the lender's step,
     * see Lender), 3 sent back for supplements, 4 credit granted (5 for the lenders whose product says so in data.json).
     */
    private Object status(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        Map<String, Object> application = Apply.open(customer);
        Map<String, Object> data = new LinkedHashMap<>();
        if (application == null) {
            data.put("code", 1);
            data.put("zyFlag", "0");
            return Backend.ok("data", data);
        }
        JsonObject product = backend.apply.productOf(application);
        Object status = application.get("status");
        JsonObject step = backend.lender.step(application);
        data.put("code", step != null && step.has("code") ? step.get("code").getAsInt()
                : Apply.REVIEW.equals(status) || Apply.DRAFT.equals(status) ? 2 : Apply.SUPPLEMENT.equals(status) ? 3 : product.get("homeCode").getAsInt());
        data.put("zyFlag", application.get("zyFlag"));
        Map<String, Object> value = new LinkedHashMap<>();
        for (String key : new String[]{"appId", "cusNo", "kindNo", "kindName", "term", "fincUseName", "brName", "ext2"}) {
            value.put(key, application.get(key));
        }
        value.put("appamt1", application.get("appAmt"));
        value.put("appamt2", application.get("appAmt"));
        value.put("rate", application.get("fincRate"));
        value.put("cusNoFund", product.get("fund").getAsString());
        value.put("isSetBnak", application.getOrDefault("isSetBnak", "0"));
        // an order sent without a card (Geimi) has the card confirmed before the draw-down
        value.put("geimi", backend.apply.cardOf(application) == null ? "1" : "0");
        value.put("mxTimeMax5", "false");
        value.put("subKind", "0");
        data.put("value", value);
        Map<String, Object> temBus = new LinkedHashMap<>();
        temBus.put("kindNo", application.get("kindNo"));
        temBus.put("ext4", step != null && step.has("ext4") ? step.get("ext4").getAsString() : "");
        temBus.put("ext5", step != null && step.has("ext5") ? step.get("ext5").getAsString() : "");
        data.put("temBus", temBus);
        // the lender's own review ends once the customer has been told of it, for the next time the app asks
        backend.lender.done(application, "review");
        return Backend.ok("data", data);
    }

    /** Luzhou bank (1048): "00000" when the second-class account is open, "11111" when a card must be bound first. */
    private Object judgeForLz(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (customer.luzhouAccount) {
            return Backend.ok();
        }
        Map<String, Object> reply = Backend.ok("errorMsg", "请先开通泸州银行二类户");
        reply.put("errorCode", "11111");
        return reply;
    }

    /** Xishang (1032 group): "00000" when the application's card is bound at the bank, "11111" when it must be bound first. */
    private Object judgeForXs(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        if ("1".equals(application.get("xishangCard"))) {
            return Backend.ok();
        }
        Map<String, Object> reply = Backend.ok("errorMsg", "请先绑定西商银行卡");
        reply.put("errorCode", "11111");
        return reply;
    }

    /** Records a click on a cross-sell entry; the app reads nothing back, so nothing is sent. */
    private Object savePopupOutLog(Backend.Call call) {
        Backend.log("POPUP " + call.p("cusNo") + " " + call.p("jqyType"));
        return new byte[0];
    }

    /** The partner's offer: open to a customer whose identity is known, with the partner's page. */
    private Object crossSell(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        boolean known = !((String) customer.profile.get("idNum")).isEmpty();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("popupFlag", known ? "0" : "1");
        data.put("checkFlag", known ? "0" : "1");
        data.put("haierH5Url", backend.data.getAsJsonObject("crossSell").get("haierH5Url").getAsString());
        data.put("creditAmt", backend.data.getAsJsonObject("crossSell").get("creditAmt").getAsString());
        data.put("idNum", customer.profile.get("idNum"));
        data.put("cusName", customer.profile.get("cusName"));
        data.put("cusTel", customer.phone);
        data.put("cusNo", customer.cusNo);
        return Backend.ok("data", data);
    }
}
