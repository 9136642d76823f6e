/* Stand-in backend (see Backend): Alipay's card check, which the app calls for every card number. */
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Cards {
    private final Backend backend;

    Cards(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("validateAndCacheCardInfo.json", this::cardInfo);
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
