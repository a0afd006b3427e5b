/*
 * Checks an 18-character resident ID number in three steps: its pattern, its birth date, then its
 * weighted check character.
 */
package util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 身份证号校验（18位，GB 11643）
 */
public class IdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 格式、出生日期和末位校验码都对才算有效
     */
    public static boolean isIdCardValid(String idCard) {
        if (TextUtils.isEmpty(idCard) || !idCard.matches("[1-9]\\d{16}[0-9Xx]")) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            format.setLenient(false);
            // Characters 7 to 14 are the birth date. Strict parsing rejects a day such as February
            // 31, and a date in the future also fails.
            if (format.parse(idCard.substring(6, 14)).getTime() > System.currentTimeMillis()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight and the products are summed; the
        // sum modulo 11 indexes CHECK_CODES. For example, a sum of 167 leaves 2 and needs 'X',
        // with lowercase also accepted.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
