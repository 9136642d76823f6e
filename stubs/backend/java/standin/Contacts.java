/* Stand-in backend (see Backend): a customer's two emergency contacts, saved and read back. */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Contacts {
    private final Backend backend;

    Contacts(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("customer/getLinkMan", this::contacts);
        backend.routes.put("customer/updateLinkManForMlQr", this::save);
    }

    private Object contacts(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        return Backend.ok("data", customer.contacts);
    }

    private Object save(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (call.p("relName").isEmpty() || call.p("relTel").isEmpty() || call.p("relName2").isEmpty() || call.p("relTel2").isEmpty()) {
            return Backend.fail("99999", "请填写两位联系人");
        }
        List<Map<String, String>> contacts = new ArrayList<>();
        contacts.add(contact("1", call.p("relName"), call.p("relTel"), call.p("relative")));
        contacts.add(contact("2", call.p("relName2"), call.p("relTel2"), call.p("relative2")));
        customer.contacts.clear();
        customer.contacts.addAll(contacts);
        return Backend.ok("errorMsg", "保存成功");
    }

    private static Map<String, String> contact(String id, String name, String phone, String relative) {
        Map<String, String> contact = new LinkedHashMap<>();
        contact.put("id", id);
        contact.put("relName", name);
        contact.put("relTel", phone);
        contact.put("relative", relative);
        return contact;
    }
}
