/* Stand-in backend (see Backend): the orders tab's list of the customer's applications and loans. */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orders {
    private final Backend backend;

    Orders(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("pact/getInProcessForApp", this::inProcess);
        backend.routes.put("apply/getSubmitIsRedis", this::underReview);
    }

    /** Whether the application is still with the lender for its review; the app then shows it read-only. */
    private Object underReview(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null || !Apply.REVIEW.equals(application.get("status"))) {
            return Backend.fail("99999", "订单状态已更新，请刷新");
        }
        return Backend.ok();
    }

    private Object inProcess(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> application : customer.applications) {
            Map<String, Object> order = new LinkedHashMap<>(application);
            order.remove("documents");
            String[] state = STATES.get(application.get("status"));
            order.put("appSts", state[0]);
            JsonObject step = backend.lender.step(application);
            order.put("appStsStr", step != null && step.has("appStsStr") ? step.get("appStsStr").getAsString() : state[1]);
            order.put("isSetBnak", application.getOrDefault("isSetBnak", "0"));
            order.put("geimi", backend.apply.cardOf(application) == null ? "1" : "0");
            order.put("isReFund", Loans.refundToApply(backend, application) ? "1" : "0");
            order.put("cusNoFund", backend.apply.productOf(application).get("fund").getAsString());
            order.put("irrFincRate", Apply.yearRate(Apply.parse((String) application.get("fincRate"))));
            // granted credit that may still be raised is tagged for it
            order.put("tieFlagSts", Apply.GRANTED.equals(application.get("status")) && backend.apply.room(application) > 0 ? "提额" : "");
            orders.add(order);
        }
        Map<String, Object> last = customer.applications.isEmpty() ? null : customer.applications.get(customer.applications.size() - 1);
        if (last != null && Apply.REFUSED.equals(last.get("status"))) {
            return Backend.ok("dataList", orders, "kindList", otherLenders(customer, last), "applyData", Map.of("appAmt", last.get("appAmt"),
                    "opNo", last.get("opNo"), "fincUseName", last.get("fincUseName"), "term", last.get("term"),
                    "fincUseDes", last.get("fincUseDes"), "ext2", last.get("creditScore")));
        }
        return Backend.ok("dataList", orders);
    }

    /** Offered after a refusal: the merchant's lenders that have not refused the customer, to apply again with the same form. */
    private List<Map<String, Object>> otherLenders(State.Customer customer, Map<String, Object> refused) {
        List<Map<String, Object>> kinds = new ArrayList<>();
        for (com.google.gson.JsonElement kindNo : backend.data.getAsJsonObject("merchants").getAsJsonObject((String) refused.get("opNo")).getAsJsonArray("kinds")) {
            if (!Apply.refusedBy(customer, kindNo.getAsString())) {
                kinds.add(Map.of("kindNo", kindNo.getAsString(), "kindName", backend.apply.product(kindNo.getAsString()).get("kindName").getAsString()));
            }
        }
        return kinds;
    }

    /** The order state (appSts) and its words (appStsStr) for each state of an application. */
    private static final Map<String, String[]> STATES = Map.of(
            Apply.DRAFT, new String[]{"0", "未生效"},
            Apply.REVIEW, new String[]{"1", "审核中"},
            Apply.SUPPLEMENT, new String[]{"2", "待补件"},
            Apply.GRANTED, new String[]{"4", "审批通过"},
            Apply.LENT, new String[]{"8", "还款中"},
            Apply.SETTLED, new String[]{"7", "已结束"},
            Apply.REFUNDING, new String[]{"13", "退款中"},
            Apply.CANCELLED, new String[]{"10", "已取消"},
            Apply.REFUSED, new String[]{"9", "申请被否决"});
}
