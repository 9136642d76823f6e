/*
 * Stand-in backend (see Backend): real names, ID-card photos, the liveness check, the digital certificate (its
 * authority's page is a plain stand-in here) and changing the phone number of an account.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Identity {
    private final Backend backend;

    Identity(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("customer/OCRCheck/meilaiFacePlus", this::ocr);
        backend.routes.put("customer/updateBaseInfForMl", this::realName);
        backend.routes.put("customer/getIdImg", this::idImages);
        backend.routes.put("customer/mobileCheck", this::mobileCheck);
        backend.routes.put("customer/mobileModify", this::mobileModify);
        backend.routes.put("customer/verify", this::liveness);
        backend.routes.put("customer/getPersonVerifyUrl", this::certificatePage);
        backend.routes.put("customer/getPersonCertInfo", this::certificate);
        backend.routes.put("cert/apply", this::certificateForm);
        backend.routes.put("cert/issue", this::issue);
    }

    /**
     * The liveness check's best photo, for the holder of the account's ID card: "1" when the name and ID number are the
     * card's, "2" once it has failed three times, else "0" with the reason.
     */
    private Object liveness(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (!call.files.containsKey("imageBest") || call.p("delta").isEmpty()) {
            return Backend.fail("99999", "请重新进行活体检测");
        }
        Map<String, String> holder = holder(customer);
        if (call.p("idNum").equals(holder.get("num")) && call.p("cusName").equals(holder.get("name"))) {
            customer.profile.put("faceRecognition", "true");
            return Backend.ok("data", "1");
        }
        return Backend.ok("data", ++customer.livenessFailures >= 3 ? "2" : "0", "errorMsg", "人脸与身份信息不符");
    }

    /** The certificate authority's page for a customer whose real name is saved; "1" (no page) once the certificate is issued. */
    private Object certificatePage(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (((String) customer.profile.get("idNum")).isEmpty()) {
            return Backend.fail("99999", "请先完成实名认证");
        }
        Map<String, Object> data = new LinkedHashMap<>(customer.profile);
        data.put("dataType", customer.profile.containsKey("certificate") ? "1" : "0");
        data.put("url", "https://h5.lender.example/cert/apply?cusNo=" + customer.cusNo);
        return Backend.ok("data", data);
    }

    /** The authority's page: the holder's name and number, and the link that applies for the certificate. */
    private Object certificateForm(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return "<html><body>客户不存在</body></html>";
        }
        return "<html><body><h3>数字证书认证</h3><p>" + customer.profile.get("cusName") + "，" + customer.profile.get("idNum")
                + "</p><a href=\"/cert/issue?cusNo=" + customer.cusNo + "\">申请数字证书</a></body></html>";
    }

    /** Issues the certificate, then sends the page on to the authority's end page, where the app's page closes. */
    private Object issue(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null || ((String) customer.profile.get("idNum")).isEmpty()) {
            return "<html><body>请先完成实名认证</body></html>";
        }
        customer.profile.put("certificate", "C" + backend.state.token());
        return "<html><body>证书已签发<a href=\"https://h5.lender.example/examples/hey.html\">完成</a></body></html>";
    }

    private Object certificate(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (!customer.profile.containsKey("certificate")) {
            return Backend.fail("99999", "数字证书尚未签发");
        }
        return Backend.ok("data", customer.profile);
    }

    /** The holder's entry in the identity registry (data.json "people"), found by the account's phone. */
    private Map<String, String> registry(String phone) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (com.google.gson.JsonElement person : backend.data.getAsJsonArray("people")) {
            if (person.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                person.getAsJsonObject().entrySet().forEach(e -> fields.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return fields;
    }

    /** The holder of the customer's ID card: the identity saved with the account, else the registry's record. */
    private Map<String, String> holder(State.Customer customer) {
        Map<String, String> fields = registry(customer.phone);
        if (!((String) customer.profile.get("idNum")).isEmpty()) {
            fields.put("name", (String) customer.profile.get("cusName"));
            fields.put("num", (String) customer.profile.get("idNum"));
        }
        return fields;
    }

    /**
     * Reading an ID card is not done here: the answer is what the server holds for the customer, the identity
     * saved with the account or else the holder's record in the registry (data.json "people"); a customer it
     * knows nothing of gets empty fields. The front gives name, number, address and nation, the back the validity
     * and issuer.
     */
    private Object ocr(Backend.Call call) {
        byte[] photo = call.files.isEmpty() ? new byte[0] : call.files.values().iterator().next();
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        Map<String, String> fields = new LinkedHashMap<>();
        if (customer != null && photo.length > 0) {
            fields = holder(customer);
        }
        if (customer != null && photo.length > 0) {
            customer.images.put("face".equals(call.p("type")) ? "imgFaceURI" : "imgBackURI",
                    "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(photo));
        }
        String[] keys = "face".equals(call.p("type"))
                ? new String[]{"name", "num", "address", "nationality"}
                : new String[]{"start_date", "end_date", "issue"};
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : keys) {
            data.put(key, fields.getOrDefault(key, ""));
        }
        return Backend.ok("data", data);
    }

    private Object mobileCheck(Backend.Call call) {
        State.Customer customer = backend.state.byPhone(call.p("oldMobile"));
        if (customer == null) {
            return Backend.fail("99999", "原手机号未注册");
        }
        if (!Account.isPhone(call.p("newMobile"))) {
            return Backend.fail("99999", "新手机号格式不正确");
        }
        if (!call.p("newMobile").equals(call.p("againMobile"))) {
            return Backend.fail("99999", "两次输入的新手机号不一致");
        }
        if (backend.state.byPhone(call.p("newMobile")) != null) {
            return Backend.fail("99999", "新手机号已被注册");
        }
        return Backend.ok("errorMsg", "手机号校验通过", "cusNo", customer.cusNo);
    }

    /**
     * Moves the account to the new number once the holder's identity matches the account's; an account without a
     * recorded identity takes the one given here.
     */
    private Object mobileModify(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null || !customer.phone.equals(call.p("oldMobile"))) {
            return Backend.fail("99999", "原手机号与账户不符");
        }
        if (backend.state.byPhone(call.p("newMobile")) != null) {
            return Backend.fail("99999", "新手机号已被注册");
        }
        String idNum = (String) customer.profile.get("idNum");
        if (!idNum.isEmpty() && !(idNum.equals(call.p("idNum")) && call.p("cusName").equals(customer.profile.get("cusName")))) {
            return Backend.fail("99999", "身份信息与账户不符");
        }
        customer.profile.put("cusName", call.p("cusName"));
        customer.profile.put("idNum", call.p("idNum"));
        customer.phone = call.p("newMobile");
        customer.profile.put("cusTel", customer.phone);
        return Backend.ok();
    }

    /** Saves the holder's real name and ID card; one ID card belongs to one account. */
    private Object realName(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        String idNum = call.p("idNum");
        if (!idNum.matches("\\d{17}[0-9Xx]")) {
            return Backend.fail("99999", "身份证号码有误");
        }
        for (State.Customer other : backend.state.customers.values()) {
            if (other != customer && idNum.equals(other.profile.get("idNum"))) {
                return Backend.fail("99999", "该身份证已被其他账户认证");
            }
        }
        Map<String, Object> profile = customer.profile;
        profile.put("cusName", call.p("cusName"));
        profile.put("idNum", idNum);
        profile.put("nationality", call.p("nationality"));
        profile.put("regHomeAddre", call.p("regHomeAddre"));
        profile.put("issAuthority", call.p("issAuthority"));
        profile.put("certifBeginDate", call.p("startDate"));
        profile.put("certifEndDate", call.p("endDate"));
        profile.put("ext4", call.p("showStr"));
        profile.put("ext2", call.p("codeStr"));
        profile.put("ext3", call.p("dbStr"));
        profile.put("faceRecognition", "false");
        int age = java.time.Period.between(java.time.LocalDate.parse(idNum.substring(6, 14),
                java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears();
        return Backend.ok("cusType", "0", "age", age);
    }

    private Object idImages(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imgFaceURI", customer.images.getOrDefault("imgFaceURI", ""));
        data.put("imgBackURI", customer.images.getOrDefault("imgBackURI", ""));
        return Backend.ok("data", data);
    }
}
