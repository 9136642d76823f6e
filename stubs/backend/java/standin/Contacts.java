/*
 * Stand-in backend (see Backend): a customer's other information (work, education, marriage, source and the address
 * lived at) and two emergency contacts, saved and read back.
 */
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
        backend.routes.put("managerCustomer/getJob", this::job);
        backend.routes.put("apply/getSourceByList", call -> Backend.ok("cusSourceSwitch", "0", "resultList", backend.data.get("customerSources")));
        backend.routes.put("customer/updateOtherInfofoForMl", this::otherInformation);
        backend.routes.put("customer/updateBaseInfForQr", this::carrierAuthorisation);
    }

    private Object job(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        return Backend.ok("data", customer.job);
    }

    /** The customer's choice on the carrier's authorisation (3: skipped), read back in the profile as microBlog. */
    private Object carrierAuthorisation(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        customer.profile.put("microBlog", call.p("microBlog"));
        return Backend.ok();
    }

    /**
     * Saves the work (its own record, the profession as workKind) and, in the profile, the education, marriage, source
     * and the address lived at (its names, codes and display text as ext6, ext5 and ext7); answers with the profile.
     */
    private Object otherInformation(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (call.p("workUnit").isEmpty() || call.p("commAddress").isEmpty()) {
            return Backend.fail("99999", "请填写工作单位和居住地址");
        }
        for (String key : new String[]{"workUnit", "monthIncome", "address", "corpKind", "telephone", "department", "ext1", "ext2", "ext3", "ext4", "ext5"}) {
            customer.job.put(key, call.p(key));
        }
        customer.job.put("workKind", call.p("profession"));
        for (String key : new String[]{"education", "marrige", "cusSource", "commAddress", "resideSta"}) {
            customer.profile.put(key, call.p(key));
        }
        customer.profile.put("ext5", call.p("codeStr"));
        customer.profile.put("ext6", call.p("dbStr"));
        customer.profile.put("ext7", call.p("showStr"));
        return Backend.ok("data", customer.profile);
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
