/*
 * Validates mainland mobile numbers and SMS codes by pattern; empty or null input is invalid for
 * both.
 */
package util;

import android.text.TextUtils;

/**
 * 手机号、短信验证码校验
 */
public class PhoneUtils {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    public static boolean isPhoneValid(String phone) {
        // The whole string must match, so a number whose second digit is 2, or one with 12 digits,
        // fails.
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 验证码：4-6位数字
     */
    public static boolean isCodeValid(String code) {
        return !TextUtils.isEmpty(code) && code.matches("\\d{4,6}");
    }

    // 同名方法
    public static boolean isPhoneNumber(String phone) { return isPhoneValid(phone); }
    public static boolean isValidPhone(String phone) { return isPhoneValid(phone); }
    public static boolean isValidCode(String code) { return isCodeValid(code); }
}
