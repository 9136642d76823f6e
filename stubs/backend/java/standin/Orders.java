/* Stand-in backend (see Backend): the orders tab's list of the customer's applications and loans. */
package standin;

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
            order.put("appStsStr", state[1]);
            order.put("isSetBnak", application.get("accountNo") == null ? "0" : "1");
            order.put("cusNoFund", backend.apply.productOf(application).get("fund").getAsString());
            orders.add(order);
        }
        return Backend.ok("dataList", orders);
    }

    /** The order state (appSts) and its words (appStsStr) for each state of an application. */
    private static final Map<String, String[]> STATES = Map.of(
            Apply.REVIEW, new String[]{"1", "审核中"},
            Apply.SUPPLEMENT, new String[]{"2", "待补件"},
            Apply.GRANTED, new String[]{"4", "审批通过"},
            Apply.LENT, new String[]{"8", "还款中"},
            Apply.SETTLED, new String[]{"7", "已结束"},
            Apply.REFUNDING, new String[]{"13", "退款中"},
            Apply.CANCELLED, new String[]{"10", "已取消"});
}
