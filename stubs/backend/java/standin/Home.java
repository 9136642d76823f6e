/* Stand-in backend (see Backend): the home tab's status of the customer's latest application. */
package standin;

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
        backend.routes.put("popupOut/savePopupOutLog", this::savePopupOutLog);
    }

    /** code 1: no application yet. */
    private Object status(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("code", 1);
        data.put("zyFlag", "0");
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

    /** Records a click on a cross-sell entry; the app reads nothing back, so nothing is sent. */
    private Object savePopupOutLog(Backend.Call call) {
        Backend.log("POPUP " + call.p("cusNo") + " " + call.p("jqyType"));
        return new byte[0];
    }
}
