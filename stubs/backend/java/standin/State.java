/* Stand-in backend (see Backend): the customers and what they have done, kept in memory. */
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {
    /** One customer: the profile the app reads back, and the applications made. */
    static final class Customer {
        final String cusNo;
        String phone;
        final Map<String, Object> profile = new LinkedHashMap<>();
        final List<Map<String, Object>> applications = new ArrayList<>();
        boolean luzhouAccount;
        /** How many liveness checks have not matched the customer's ID card. */
        int livenessFailures;
        /** The card the customer's account with the Xishang bank is opened on, or null. */
        String xishangAccount;
        final Map<String, Object> images = new LinkedHashMap<>();
        final List<Map<String, String>> contacts = new ArrayList<>();
        /** Where the customer works, as the information screens saved it. */
        final Map<String, String> job = new LinkedHashMap<>();
        /** The lender the customer chose to apply to next, routed first for its merchant until an application is made. */
        String chosenKind;

        Customer(String cusNo, String phone) {
            this.cusNo = cusNo;
            this.phone = phone;
            profile.put("cusNo", cusNo);
            profile.put("cusTel", phone);
            profile.put("cusName", "");
            profile.put("idNum", "");
        }
    }

    final Map<String, Customer> customers = new LinkedHashMap<>();
    /** The customer of each session token given at login. */
    final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCustomer = 1;

    Customer customer(String cusNo) {
        return cusNo == null ? null : customers.get(cusNo);
    }

    Customer bySession(String token) {
        return token == null ? null : customer(sessions.get(token));
    }

    Customer byPhone(String phone) {
        for (Customer customer : customers.values()) {
            if (customer.phone.equals(phone)) {
                return customer;
            }
        }
        return null;
    }

    Customer register(String phone) {
        Customer customer = new Customer(String.format("C%06d", nextCustomer++), phone);
        customers.put(customer.cusNo, customer);
        return customer;
    }

    /** Makes a six-digit code for {@code purpose} and sends it to {@code phone}: the log stands for the SMS. */
    String sendSms(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + phone, code);
        Backend.log("SMS " + phone + " " + code);
        return code;
    }

    /** True when {@code code} is the last one sent for {@code purpose} to {@code phone}; a code is used once. */
    boolean checkSms(String purpose, String phone, String code) {
        String sent = smsCodes.get(purpose + ":" + phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(purpose + ":" + phone);
            return true;
        }
        return false;
    }

    String token() {
        return Long.toHexString(random.nextLong());
    }
}
