/* Stand-in backend (see Backend): reading ID-card photos, and changing the phone number of an account. */
package standin;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Identity {
    private final Backend backend;

    Identity(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.routes.put("customer/OCRCheck/meilaiFacePlus", this::ocr);
        backend.routes.put("customer/mobileCheck", this::mobileCheck);
        backend.routes.put("customer/mobileModify", this::mobileModify);
    }

    /**
     * The printed fields of a photo. A photo's text is read from the machine-readable code printed on it, one
     * "field=value" a line; a photo without one yields nothing.
     */
    static Map<String, String> read(byte[] image) {
        Map<String, String> fields = new LinkedHashMap<>();
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            int width = picture.getWidth();
            int height = picture.getHeight();
            int[] pixels = picture.getRGB(0, 0, width, height, null, 0, width);
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
            for (String line : text.split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (Exception e) {
            Backend.log("OCR nothing readable: " + e);
        }
        return fields;
    }

    /** The front ("face") gives name, number, address and nation; the back gives the validity and issuer. */
    private Object ocr(Backend.Call call) {
        byte[] photo = call.files.isEmpty() ? new byte[0] : call.files.values().iterator().next();
        Map<String, String> fields = read(photo);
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
}
