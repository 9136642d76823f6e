/* Stand-in backend (see Backend): the orders tab's list of the customer's applications and loans. */
package standin;

import java.util.ArrayList;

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
        return Backend.ok("dataList", new ArrayList<>(customer.applications));
    }
}
