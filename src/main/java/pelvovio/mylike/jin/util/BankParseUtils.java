/*
 * Supplies bank data for display: a list of code and name pairs, a name looked up by code, an icon
 * resource by code, and a grouped price string. parseBank prefers bankName1.json in the app's
 * internal files directory. It falls back to getBank, which parses bankName.json through
 * JsonParseUtil. bankNameFormBankCode builds on parseBank, while the icon and price helpers use
 * only their arguments.
 */
package pelvovio.mylike.jin.util;

import android.content.Context;

import com.elvishew.xlog.XLog;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.entity.BankBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankParseUtils {
    public static List<BankBean> parseBank(Context mContext){
        List<BankBean> finalList = new ArrayList<>();

        File exitDir = mContext.getFilesDir();
        File file =new File(exitDir,"bankName1.json");

        // A missing file, or any exception while reading or parsing it, falls back to getBank's
        // list. That includes a missing bankCode or bankName key, and any entries parsed before
        // the failure are discarded.
        if (file.exists()) {

            try (FileInputStream fileInputStream =new FileInputStream(file)) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder result = new StringBuilder();
                String temp;
                // Lines are joined without separators, which JSON parsing tolerates. The reader
                // decodes with the platform default charset.
                while( (temp =  reader.readLine()) != null) {
                    result.append(temp);
                }
                fileInputStream.close();
                JSONArray jsonArray = new JSONArray(result.toString());
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    BankBean bankBean = new BankBean();
                    bankBean.setBankCode(jsonObject.getString("bankCode"));
                    bankBean.setBankName(jsonObject.getString("bankName"));
                    finalList.add(bankBean);
                }
                XLog.e(finalList);
            } catch (Exception e) {
                finalList.clear();
                finalList.addAll(getBank(mContext));
            }
        }else {
            finalList.addAll(getBank(mContext));
        }

        return finalList;
    }

    public static List<BankBean> getBank(Context mContext){
        List<BankBean> finalList = new ArrayList<>();
        try {
            // On a JSONException the entries parsed so far are returned, so a bad entry midway
            // yields only the ones before it.
            String json = JsonParseUtil.getJson(mContext, "bankName.json");
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i <jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BankBean bankBean = new BankBean();
                bankBean.setBankCode(jsonObject.getString("bankCode"));
                bankBean.setBankName(jsonObject.getString("bankName"));
                finalList.add(bankBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalList;
    }


    /**
     * Re-reads and re-parses the bank file on every call. Matching is exact and case-sensitive,
     * and the first match wins. A null or unknown code returns an empty string.
     */
    public static String bankNameFormBankCode(Context mContext,String bankCode){
        String bankName ="";

        List<BankBean> bankList = parseBank(mContext);
        if (bankCode != null&&bankList!=null) {
            for (BankBean bankBean:bankList) {
                if (bankBean.getBankCode() != null) {
                    if (bankBean.getBankCode().equals(bankCode)) {
                        bankName = bankBean.getBankName();
                        break;
                    }
                }
            }

        }


        return bankName;
    }


    /**
     * Codes are matched ignoring case, and several codes share one icon, such as BCM and COMM.
     * Null and unrecognised codes fall back to bank_abc.
     */
    public static int getBankIcon(String bankCode) {
        int resId = R.mipmap.bank_abc;
        if (bankCode == null) {
            return R.mipmap.bank_abc;
        }

        if (bankCode.equalsIgnoreCase("ABC")) {//农业银行
            resId = R.mipmap.bank_abc;
        }else if(bankCode.equalsIgnoreCase("BCM")||bankCode.equalsIgnoreCase("COMM")){
            resId = R.mipmap.bank_bcm;
        }else if(bankCode.equalsIgnoreCase("BOB")||bankCode.equalsIgnoreCase("BJBANK")){
            resId = R.mipmap.bank_bob;
        }  else if(bankCode.equalsIgnoreCase("BOC")){
            resId = R.mipmap.bank_boc;
        }else if(bankCode.equalsIgnoreCase("BOS")||bankCode.equalsIgnoreCase("SHBANK")){
            resId = R.mipmap.bank_bos;
        }else if(bankCode.equalsIgnoreCase("CCB")){
            resId = R.mipmap.bank_ccb;
        }  else if(bankCode.equalsIgnoreCase("CEB")){
            resId = R.mipmap.bank_ceb;
        }else if(bankCode.equalsIgnoreCase("CGB")||bankCode.equalsIgnoreCase("GDB")){
            resId = R.mipmap.bank_cgb;
        }else if(bankCode.equalsIgnoreCase("CIB")){
            resId = R.mipmap.bank_cib;
        }else if(bankCode.equalsIgnoreCase("CITIC")){
            resId = R.mipmap.bank_citic;
        }  else if(bankCode.equalsIgnoreCase("CMBC")){
            resId = R.mipmap.bank_cmbc;
        }  else if(bankCode.equalsIgnoreCase("CMB")){
            resId = R.mipmap.cmb;
        }else if(bankCode.equalsIgnoreCase("CRB")){
            resId = R.mipmap.bank_crb;
        }else if(bankCode.equalsIgnoreCase("CZB")){
            resId = R.mipmap.bank_czb;
        }  else if(bankCode.equalsIgnoreCase("HXB")||bankCode.equalsIgnoreCase("HXBANK")){
            resId = R.mipmap.bank_hxb;
        }  else if(bankCode.equalsIgnoreCase("ICBC")){
            resId = R.mipmap.bank_icbc;
        }  else if(bankCode.equalsIgnoreCase("PAB")||bankCode.equalsIgnoreCase("SPABANK")){
            resId = R.mipmap.bank_pab;
        }else if(bankCode.equalsIgnoreCase("PSBC")){
            resId = R.mipmap.bank_psbc;
        }else if(bankCode.equalsIgnoreCase("SPDP")){
            resId = R.mipmap.bank_spdp;
        }else if(bankCode.equalsIgnoreCase("SPDB")){
            // SPDB shares the SPDP icon.
            resId = R.mipmap.bank_spdp;
        }else if(bankCode.equalsIgnoreCase("CBHB")){
            resId = R.mipmap.bank_cbhb;
        } else {
            resId = R.mipmap.bank_abc;
        }

        return resId;
    }

    /**
     * Only values containing a dot are formatted. The part before the first dot is parsed as an
     * int, so the fraction is dropped rather than rounded: "1234567.89" becomes "1,234,567". A
     * value without a dot, such as "1000", yields an empty string. An integer part beyond int
     * range throws NumberFormatException.
     */
    public static String getPrice(String price) {
        String result = price;
        if (price.contains(".")) {
            price = price.split("\\.")[0];
            result = getFormat(",###", new BigDecimal(Integer.parseInt(price)));
        } else {
            result = "";
        }
        return result;
    }

    // 获取指定格式的数据
    public static String getFormat(String format, BigDecimal data) {
        // DecimalFormat follows the default locale, so the grouping separator may not be a comma.
        // The value passes through double before formatting.
        DecimalFormat df = new DecimalFormat();
        df.applyPattern(format);
        return df.format(data.doubleValue());
    }
}
