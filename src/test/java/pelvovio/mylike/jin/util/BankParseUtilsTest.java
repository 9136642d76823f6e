/*
 * Robolectric tests of BankParseUtils against the app's files directory and assets. writeBankFile
 * stores bankName1.json, which is read instead of the asset whenever it parses. Together the tests
 * fix case-sensitive code lookup, the fallback to the asset, logo aliases with a default, and
 * amount formatting.
 */
package pelvovio.mylike.jin.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelvovio.mylike.jin.R;

/** The bank list (the app's own file before the bankName.json asset), bank names and logos, amounts. */
@RunWith(RobolectricTestRunner.class)
public class BankParseUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void writeBankFile(String json) throws Exception {
        // The file is overwritten each time and written as UTF-8 so that the Chinese names read
        // back intact.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "bankName1.json"))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void namesComeFromTheAssetUntilTheServerListIsStored() throws Exception {
        // Lookup is case-sensitive: "cmb" and null both give "".
        assertEquals("招商银行", BankParseUtils.bankNameFormBankCode(context, "CMB"));
        assertEquals("", BankParseUtils.bankNameFormBankCode(context, "cmb"));
        assertEquals("", BankParseUtils.bankNameFormBankCode(context, null));

        writeBankFile("[{\"bankCode\":\"PSBC\",\"bankName\":\"邮储银行\"}]");
        assertEquals("邮储银行", BankParseUtils.bankNameFormBankCode(context, "PSBC"));
        // Once a valid list is stored, only that list is used, so CMB, which is in the asset, now
        // gives "".
        assertEquals("", BankParseUtils.bankNameFormBankCode(context, "CMB"));
    }

    @Test
    public void aBrokenStoredListFallsBackToTheAsset() throws Exception {
        // An entry without bankName makes the stored list unusable. parseBank then returns the
        // asset's list of five banks.
        writeBankFile("[{\"bankCode\":\"PSBC\"}]");
        assertEquals(5, BankParseUtils.parseBank(context).size());
        assertEquals("中国工商银行", BankParseUtils.bankNameFormBankCode(context, "ICBC"));
    }

    @Test
    public void logosMatchCodesAndTheirAliases() {
        // "comm" is an alias for the BCM logo. Unknown and null codes both fall back to the ABC
        // logo.
        assertEquals(R.mipmap.bank_bcm, BankParseUtils.getBankIcon("comm"));
        assertEquals(R.mipmap.cmb, BankParseUtils.getBankIcon("CMB"));
        assertEquals(R.mipmap.bank_cmbc, BankParseUtils.getBankIcon("CMBC"));
        assertEquals(R.mipmap.bank_spdp, BankParseUtils.getBankIcon("SPDB"));
        assertEquals(R.mipmap.bank_abc, BankParseUtils.getBankIcon("XYZ"));
        assertEquals(R.mipmap.bank_abc, BankParseUtils.getBankIcon(null));
    }

    @Test
    public void pricesKeepTheGroupedIntegerPart() {
        // The integer part is grouped by thousands and the fraction is dropped. A value with no
        // decimal point gives "".
        assertEquals("1,234,567", BankParseUtils.getPrice("1234567.89"));
        assertEquals("", BankParseUtils.getPrice("1234567"));
    }
}
