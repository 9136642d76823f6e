/* Stand-in backend (see Backend): Alipay's card check, which the app calls for every card number. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Cards {
    private final Backend backend;
    private final Map<String, Map<String, String>> pending = new java.util.HashMap<>();
    /** The kinds whose card the Xishang bank binds itself (bindCardCommit carries no application). */
    private static final java.util.Set<String> XISHANG = java.util.Set.of("1032", "1039", "1043", "1042");
    private static final Map<String, Object> UNSUPPORTED = Backend.fail("99999", "暂不支持该银行卡，请更换银行卡");

    Cards(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("validateAndCacheCardInfo.json", this::cardInfo);
        // reading the number off a photo of a card is work no served package does here: the photo is not read
        backend.routes.put("customer/bankOcr", call -> Backend.fail("99999", "未能识别银行卡，请手动输入卡号"));
        backend.routes.put("apply/getBankCardList", call -> Backend.ok("data", backend.data.get("banks")));
        backend.routes.put("apply/getBankCardLimit", this::limit);
        backend.routes.put("customer/bankCardBindingMl", this::bindingCode);
        backend.routes.put("customer/signConfirmReq", this::bind);
        backend.routes.put("customer/obtainVerificationCode", this::bindingCode);
        backend.routes.put("customer/confirmBindingCard", this::bind);
        backend.routes.put("customer/bindCardSendSms", this::xsBindingCode);
        backend.routes.put("customer/bindCardCommit", this::xsBind);
        backend.routes.put("customer/bankCardBindingMlForReplace", this::bindingCode);
        backend.routes.put("customer/signConfirmReqForReplace", this::bind);
        for (String lender : new String[]{"ForHaier", "ForLH", "ForXy"}) {
            backend.routes.put("customer/bankCardBindingMlForReplace" + lender, this::bindingCode);
            backend.routes.put("customer/signConfirmReqForReplace" + lender, this::bind);
        }
        backend.routes.put("customer/getUseTypeAndChannelInfoByAppId", this::useType);
        backend.routes.put("customer/obtainVerificationCodeForReplace", this::bindingCode);
        backend.routes.put("customer/confirmBindingCardForReplace", this::bind);
        backend.routes.put("customer/bankCardBindingLuZhouForReplace", this::bindingCode);
        backend.routes.put("customer/bankCardBindingBaoFu", call -> channel(call, "BAOFU"));
        backend.routes.put("customer/bankCardBindingTlGm", call -> channel(call, "TLGM"));
        backend.routes.put("customer/signConfirmReqLuZhouForReplace", this::luzhouReplacement);
        backend.routes.put("customer/openAccountForLzRepalce", this::luzhouReplace);
        backend.routes.put("customer/bankCardBindingBaoFuForReplace", this::channelReplacement);
        backend.routes.put("customer/openAccountForLzCMBRepalce", this::luzhouChannelReplace);
        backend.routes.put("customer/getBankListForMl", this::cards);
        backend.routes.put("customer/dbBankCardBindingMl", this::bindingCode);
        backend.routes.put("customer/dbSignConfirmReq", this::guaranteeSign);
        // the Xishang bank's own account (BindCardXiActivity and the screens after it), and its withholding signed on it
        backend.routes.put("customer/uploadIdAndFace", this::xsIdentity);
        backend.routes.put("customer/bankCardBindingForXsTwo", this::xsAccountCode);
        backend.routes.put("customer/openAccountForXs", this::xsAccount);
        backend.routes.put("customer/signConfirmReqForReplaceForXs", this::xsAccount);
        backend.routes.put("customer/normSignMessageReq", this::xsSigningCode);
        backend.routes.put("customer/normUserSign", this::xsSign);
        backend.routes.put("customer/normUserSignForReplace", this::xsSign);
        backend.routes.put("customer/beforReplaceBankForXs", this::xsBeforeReplace);
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** The bank and card type by the number's prefix (data.json "cardBins"), or null when unknown. */
    Map<String, String> bin(String cardNo) {
        for (JsonElement bin : backend.data.getAsJsonArray("cardBins")) {
            if (cardNo.startsWith(bin.getAsJsonObject().get("prefix").getAsString())) {
                Map<String, String> found = new LinkedHashMap<>();
                found.put("bank", bin.getAsJsonObject().get("bank").getAsString());
                found.put("cardType", bin.getAsJsonObject().get("cardType").getAsString());
                return found;
            }
        }
        return null;
    }

    private JsonObject bank(String bankCode) {
        for (JsonElement bank : backend.data.getAsJsonArray("banks")) {
            if (bank.getAsJsonObject().get("bankCode").getAsString().equals(bankCode)) {
                return bank.getAsJsonObject();
            }
        }
        return null;
    }

    private Object limit(Backend.Call call) {
        JsonObject bank = bank(call.p("bankCode"));
        return bank == null ? Backend.fail("99999", "暂不支持该银行") : Backend.ok("onceMoney", bank.get("onceMoney").getAsInt());
    }

    /** Whether the call's card number passes the Luhn check and its bank is one of the banks supported. */
    private boolean supported(Backend.Call call) {
        return luhn(call.p("accountNo")) && bank(call.p("bankCode")) != null;
    }

    /** Sends the bank's code to the card's reserved phone; the binding waits under its reqNo for the code. */
    private Object bindingCode(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        if (!supported(call)) {
            return UNSUPPORTED;
        }
        return Backend.ok("data", Map.of("reqNo", sendCode("R", call), "nextFlag", "1"));
    }

    /** Keeps the call's card under a new number (with {@code prefix}) and sends the code for it to the call's phone; the number. */
    private String sendCode(String prefix, Backend.Call call) {
        String number = prefix + backend.state.token();
        pending.put(number, new LinkedHashMap<>(call.params));
        backend.state.sendSms("card:" + number, call.p("cusTel"));
        return number;
    }

    /** The card kept under {@code number}, once the code sent for it comes back; null otherwise. */
    private Map<String, String> codeBack(String number, String smsCode) {
        Map<String, String> kept = pending.get(number);
        return kept != null && backend.state.checkSms("card:" + number, kept.get("cusTel"), smsCode) ? kept : null;
    }

    /** The binding waiting under the reqNo, once the code sent for it comes back; null otherwise. */
    private Map<String, String> confirmed(Backend.Call call) {
        Map<String, String> binding = codeBack(call.p("reqNo"), call.p("smsCode"));
        if (binding == null) {
            return null;
        }
        pending.remove(call.p("reqNo"));
        return binding;
    }

    /** Binds the card to the application once the code sent for the reqNo comes back. */
    private Object bind(Backend.Call call) {
        Map<String, String> binding = confirmed(call);
        if (binding == null) {
            return Backend.fail("99999", "验证码错误");
        }
        store(backend.apply.application(binding.get("appId")), binding);
        return Backend.ok("errorMsg", "绑卡成功");
    }

    /** Luzhou's card change with the card's code: the bank's account moves to the new card (newId) only when verified again. */
    private Object luzhouReplacement(Backend.Call call) {
        Map<String, String> binding = confirmed(call);
        if (binding == null) {
            return Backend.fail("99999", "验证码错误");
        }
        String newId = "N" + backend.state.token();
        pending.put(newId, binding);
        return Backend.ok("newId", newId, "oldId", backend.apply.application(binding.get("appId")).get("accountNo"));
    }

    /** The second verification of a Luzhou card change, with the code that smscodesend sent; the new card replaces the old. */
    private Object luzhouReplace(Backend.Call call) {
        Map<String, String> binding = pending.get(call.p("newId"));
        if (binding == null || !backend.state.checkSms("luzhou:" + call.p("msgid"), call.p("cusTel"), call.p("verifycode"))) {
            return Backend.fail("99999", "验证码错误");
        }
        pending.remove(call.p("newId"));
        store(backend.apply.application(binding.get("appId")), binding);
        return Backend.ok("errorMsg", "换卡成功");
    }

    /** The guarantor's withholding signed on the application's card, with the same code check as a binding. */
    @SuppressWarnings("unchecked")
    private Object guaranteeSign(Backend.Call call) {
        Map<String, Object> reply = (Map<String, Object>) bind(call);
        if ("00000".equals(reply.get("errorCode"))) {
            backend.apply.application(call.p("appId")).put("isDbSignEd", "true");
        }
        return reply;
    }

    private void store(Map<String, Object> application, Map<String, String> binding) {
        application.put("accountNo", binding.get("accountNo"));
        application.put("bankCode", binding.get("bankCode"));
        application.put("bank", binding.get("bank"));
        application.put("reservedPhone", binding.get("cusTel"));
        application.put("useType", binding.get("useType"));
        // bound with the lender, which the home tab and the orders tell by isSetBnak
        application.put("isSetBnak", "1");
        backend.lender.done(application, "card");
    }

    /** Which of the lender's withholding uses, 4 or 10, the application's card was signed for. */
    private Object useType(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        return Backend.ok("data", Map.of("bankUseFlag4", String.valueOf("4".equals(application.get("useType"))),
                "bankUseFlag10", String.valueOf("10".equals(application.get("useType")))));
    }

    /**
     * A China Merchants Bank card bound through the payment channel {@code platId} (BaoFu, or TLGM for 1058): the card is
     * kept for the application, not yet bound with the lender, and the channel asks for its signing page until the card
     * is signed there.
     */
    private Object channel(Backend.Call call, String platId) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        if (!supported(call)) {
            return UNSUPPORTED;
        }
        JsonObject bank = bank(call.p("bankCode"));
        application.put("accountNo", call.p("accountNo"));
        application.put("bankCode", call.p("bankCode"));
        application.put("bank", bank.get("bankName").getAsString());
        application.put("reservedPhone", call.p("cusTel"));
        application.put("isSetBnak", "0");
        application.put("platId", platId);
        return channelSigning(application, call);
    }

    /** The channel's signing page for the call's card, until that card is signed there. */
    private static Object channelSigning(Map<String, Object> application, Backend.Call call) {
        application.put("channelCard", call.p("accountNo"));
        return Backend.ok("data", Map.of("isNeedBand", String.valueOf(!call.p("accountNo").equals(application.get("channelSigned"))),
                "urlMessage", Lender.page(call.p("appId"), "channel", "银行卡签约")));
    }

    /**
     * A change to a China Merchants Bank card goes through the payment channel: the channel asks for its signing page
     * until the new card is signed there; then Luzhou's new card waits for the bank's second verification, and the
     * other lenders' for their own code.
     */
    private Object channelReplacement(Backend.Call call) {
        Map<String, Object> application = backend.apply.application(call.p("appId"));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        if (!supported(call)) {
            return UNSUPPORTED;
        }
        Map<String, String> binding = new LinkedHashMap<>(call.params);
        binding.put("bank", bank(call.p("bankCode")).get("bankName").getAsString());
        pending.put("channel:" + call.p("appId"), binding);
        return channelSigning(application, call);
    }

    /** The second verification of Luzhou's change to a channel card, with the code that smscodesend sent. */
    private Object luzhouChannelReplace(Backend.Call call) {
        Map<String, String> binding = pending.get("channel:" + call.p("appId"));
        if (binding == null || !backend.state.checkSms("luzhou:" + call.p("msgid"), call.p("cusTel"), call.p("verifycode"))) {
            return Backend.fail("99999", "验证码错误");
        }
        pending.remove("channel:" + call.p("appId"));
        store(backend.apply.application(call.p("appId")), binding);
        return Backend.ok("errorMsg", "换卡成功");
    }

    /** The Xishang lender's binding: the code goes to the reserved phone under a certNo that the commit brings back. */
    private Object xsBindingCode(Backend.Call call) {
        if (backend.state.customer(call.p("cusNo")) == null) {
            return Account.SESSION_INVALID;
        }
        if (!supported(call)) {
            return UNSUPPORTED;
        }
        return Backend.ok("certNo", sendCode("C", call));
    }

    /** Binds the card to the customer's open application once the code sent for the certNo comes back. */
    private Object xsBind(Backend.Call call) {
        Map<String, String> binding = codeBack(call.p("certNo"), call.p("smsCode"));
        if (binding == null) {
            return Backend.fail("99999", "验证码错误");
        }
        Map<String, Object> application = xishangApplication(backend.state.customer(binding.get("cusNo")));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        pending.remove(call.p("certNo"));
        store(application, binding);
        application.put("xishangCard", "1");
        backend.state.customer(binding.get("cusNo")).xishangAccount = binding.get("accountNo");
        return Backend.ok("errorMsg", "绑卡成功");
    }

    /** Hands the photos of the customer's ID card (taken for the real name) to the bank, to open its account: their order numbers. */
    private Object xsIdentity(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (!customer.images.containsKey("imgFaceURI") || !customer.images.containsKey("imgBackURI")) {
            return Backend.fail("99999", "请先上传身份证照片");
        }
        String idOrder = "I" + backend.state.token();
        String faceOrder = "V" + backend.state.token();
        pending.put(idOrder, Map.of("cusNo", customer.cusNo, "ivepImageOderNo", faceOrder));
        return Backend.ok("idImageOderNo", idOrder, "ivepImageOderNo", faceOrder);
    }

    /** The code for the bank's account on a card, sent to the card's reserved phone under a seqNo. */
    private Object xsAccountCode(Backend.Call call) {
        if (backend.state.customer(call.p("cusNo")) == null) {
            return Account.SESSION_INVALID;
        }
        if (!luhn(call.p("accountNo")) || bin(call.p("accountNo")) == null) {
            return UNSUPPORTED;
        }
        return Backend.ok("seqNo", sendCode("Q", call));
    }

    /**
     * Opens the bank's account on the card whose code came back under the seqNo, or moves the customer's account to it:
     * a first account needs the ID card's photos that uploadIdAndFace handed over. The card becomes the one of the
     * application (else of the customer's Xishang application or running loan).
     */
    private Object xsAccount(Backend.Call call) {
        Map<String, String> binding = pending.get(call.p("seqNo"));
        if (binding == null) {
            return Backend.fail("99999", "请先获取验证码");
        }
        State.Customer customer = backend.state.customer(binding.get("cusNo"));
        Map<String, String> photos = pending.get(call.p("idImageOderNo"));
        if (customer.xishangAccount == null && (photos == null || !customer.cusNo.equals(photos.get("cusNo"))
                || !photos.get("ivepImageOderNo").equals(call.p("ivepImageOderNo")))) {
            return Backend.fail("99999", "请先上传身份证照片");
        }
        if (codeBack(call.p("seqNo"), call.p("smsCode")) == null) {
            return Backend.fail("99999", "验证码错误");
        }
        Map<String, Object> application = binding.containsKey("appId") ? backend.apply.application(binding.get("appId")) : xishangApplication(customer);
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        pending.remove(call.p("seqNo"));
        Map<String, String> card = new LinkedHashMap<>(binding);
        card.put("bankCode", call.p("bankCode"));
        card.put("bank", call.params.containsKey("bank") ? call.p("bank") : call.p("bankName"));
        store(application, card);
        customer.xishangAccount = binding.get("accountNo");
        return Backend.ok("errorMsg", "开户成功");
    }

    /** The code for signing the withholding, on the card that the customer's account is opened on. */
    private Object xsSigningCode(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        if (!call.p("accountNo").equals(customer.xishangAccount)) {
            return Backend.fail("99999", "请先在西商银行开户");
        }
        return Backend.ok("smsNo", sendCode("S", call));
    }

    /** The withholding signed for the Xishang application or running loan, once the code sent for the smsNo comes back. */
    private Object xsSign(Backend.Call call) {
        Map<String, String> signing = codeBack(call.p("smsNo"), call.p("smsCode"));
        if (signing == null) {
            return Backend.fail("99999", "验证码错误");
        }
        Map<String, Object> application = xishangApplication(backend.state.customer(signing.get("cusNo")));
        if (application == null) {
            return Backend.fail("99999", "申请不存在");
        }
        pending.remove(call.p("smsNo"));
        application.put("xishangCard", "1");
        return Backend.ok("errorMsg", "签约成功");
    }

    /** Before the Xishang loan's card is changed: "11111" for another card, whose account and signing then follow. */
    private Object xsBeforeReplace(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        Map<String, Object> application = xishangApplication(customer);
        if (application == null || application.get("accountNo") == null) {
            return Backend.fail("99999", "暂无可更换的银行卡");
        }
        if (call.p("accountNo").equals(application.get("accountNo"))) {
            return Backend.ok("errorMsg", "该卡已是当前绑定的银行卡");
        }
        Map<String, Object> reply = Backend.ok("errorMsg", "请验证新银行卡");
        reply.put("errorCode", "11111");
        return reply;
    }

    /** The customer's open application, else the latest running loan of the Xishang bank's kinds, whose card it changes. */
    private static Map<String, Object> xishangApplication(State.Customer customer) {
        Map<String, Object> open = Apply.open(customer);
        if (open != null) {
            return open;
        }
        for (int i = customer.applications.size() - 1; i >= 0; i--) {
            Map<String, Object> application = customer.applications.get(i);
            if (Apply.LENT.equals(application.get("status")) && XISHANG.contains(application.get("kindNo"))) {
                return application;
            }
        }
        return null;
    }

    /** The customer's cards, one for each application a card is bound to; the card of a running loan may be changed. */
    private Object cards(Backend.Call call) {
        State.Customer customer = backend.state.customer(call.p("cusNo"));
        if (customer == null) {
            return Account.SESSION_INVALID;
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> application : customer.applications) {
            if (application.get("accountNo") == null) {
                continue;
            }
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("id", application.get("appId"));
            card.put("bank", application.get("bank"));
            card.put("accountNo", application.get("accountNo"));
            card.put("idNum", "储蓄卡");
            card.put("ext6", application.get("kindName"));
            card.put("companyId", application.get("kindNo"));
            card.put("thirdInterfaceId", application.get("appId"));
            card.put("remark", Apply.LENT.equals(application.get("status")) ? "1" : "0");
            card.put("platId", application.get("platId"));
            cards.add(card);
        }
        return Backend.ok("data", Map.of("data", cards));
    }

    /** Answers in Alipay's own shape, which has no errorCode. */
    private Object cardInfo(Backend.Call call) {
        String cardNo = call.p("cardNo");
        Map<String, String> bin = bin(cardNo);
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Map<String, String>> messages = new ArrayList<>();
        boolean validated = bin != null && luhn(cardNo);
        reply.put("validated", validated);
        if (bin != null) {
            reply.putAll(bin);
        }
        if (!validated) {
            Map<String, String> message = new LinkedHashMap<>();
            message.put("errorCodes", bin == null ? "CARD_BIN_NOT_MATCH" : "CARD_NUM_INVALID");
            message.put("name", "cardNo");
            messages.add(message);
        }
        reply.put("key", cardNo);
        reply.put("stat", "ok");
        reply.put("messages", messages);
        return reply;
    }
}
