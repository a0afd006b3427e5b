/*
 * Numeric helpers for amount strings and doubles, built on BigDecimal so arithmetic is done in
 * decimal rather than binary floating point. Most methods parse each operand with new
 * BigDecimal(String) and apply one operation. They then fix the scale with DOWN (truncate toward
 * zero) or HALF_UP (round half away from zero) and print with toPlainString, which avoids exponent
 * form; the trimming variants call stripTrailingZeros first. Doubles enter through toBigDecimal.
 * The parse helpers catch failures and return a default, while most arithmetic methods let
 * NumberFormatException or ArithmeticException reach the caller.
 */
package util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {
    /**
     * 保留两位小数
     * 向下截断，不四舍五入
     */
    public static double truncateToCents(double value) {
        // DOWN truncates toward zero for negatives too: 2.679 gives 2.67 and -2.679 gives -2.67.
        return toBigDecimal(value).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * 转换成Double
     * 保留两位小数
     * 向下截断，不四舍五入
     * 转换失败，返回0
     */
    public static double parseCentsDown(String amountString) {
        try {
            // Non-numeric text throws inside the try and falls through to 0; 12.349 gives 12.34.
            return new BigDecimal(amountString).setScale(2, RoundingMode.DOWN).doubleValue();
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * 解析失败，返回defaultValue
     */
    public static double parseDoubleOr(String value, int defaultValue) {
        // Empty or null input returns the default before any parsing, and the int default widens
        // to double.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /***
     *  返回自动省略小数的值，转成Integer来显示
     */
    public static int parseTruncatedIntOr(String value, int dv) {
        if (TextUtils.isEmpty(value)) {
            return dv;
        }
        try {
            double result = Double.parseDouble(value);
            // The cast truncates toward zero: "6.9" gives 6 and "-6.9" gives -6. Values beyond the
            // int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            return (int) result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dv;
    }

    /**
     * 接口中会有会6.0   double 转成 String之后是  "6.0'  这模式的字符串，直接按String 不能识别被转的值   String 因此封装这个方法  底层处理
     */
    public static String parseIntStringOr(String value, String dv) {
        if (TextUtils.isEmpty(value)) {
            return dv;
        }
        try {
            double result = Double.parseDouble(value);
            // Turns a double-style "6.0" into "6"; "6.7" also becomes "6" because the cast
            // truncates.
            return String.valueOf((int) result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dv;
    }

    /**
     * 转换成Double
     * 保留两位小数
     * 四舍五入
     * 转换失败，返回0
     */
    public static double parseCentsHalfUp(String amountString) {
        try {
            // HALF_UP: 12.345 gives 12.35 and 12.344 gives 12.34.
            return new BigDecimal(amountString).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * 解析失败，返回defaultValue
     */
    public static float parseFloatOr(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Float precision applies, so long decimals lose digits; the int default widens to
            // float.
            return Float.parseFloat(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }


    /**
     * 解析失败，返回defaultValue
     */
    public static int parseIntOr(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Integer.parseInt rejects decimal text, so "6.0" returns defaultValue;
            // parseTruncatedIntOr accepts such strings.
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * 解析失败，返回defaultValue
     */
    public static Integer parseIntegerOr(String value, Integer defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // The result is autoboxed, and defaultValue may itself be null, so callers receive
            // whatever default they pass.
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * 计算金额小数的位数
     *
     * @param amount 金额
     * @return 小数位数
     */
    public static int countDecimalPlaces(String amount) {
        // indexOf > 0 requires at least one character before the point, so ".5" counts as 0
        // places. "12.340" gives 3, because trailing zeros count.
        if (!TextUtils.isEmpty(amount) && amount.indexOf(".") > 0) {
            return amount.substring(amount.indexOf(".")).length() - 1;
        }

        return 0;
    }

    /**
     * 计算金额整数部分的位数
     *
     * @param amount 金额
     * @return 整数部分位数
     */
    public static int countIntegerDigits(String amount) {
        if (TextUtils.isEmpty(amount)) return 0;
        // Counts every character before the point, including a minus sign: "-12.5" gives 3.
        if (amount.indexOf(".") > 0) {
            return amount.substring(0, amount.indexOf(".")).length();
        } else {
            return amount.length();
        }
    }

    /**
     * 除法之后向下截断，再接着乘法
     */
    public static int divideMultiplyToInt(String progress, String maxProgress, String goal, int scale) {
        BigDecimal bP = new BigDecimal(progress);
        BigDecimal bM = new BigDecimal(maxProgress);
        BigDecimal bG = new BigDecimal(goal);

        // The quotient is truncated to 4 places before the multiplication, then truncated again to
        // scale and cut to int. For example, 1 / 3 gives 0.3333, times 100 gives 33.3300, which
        // becomes 33. A zero maxProgress throws ArithmeticException.
        return bP.divide(bM, 4, RoundingMode.DOWN).multiply(bG).setScale(scale, RoundingMode.DOWN).intValue();
    }

    /**
     * 乘法，不四舍五入，去除尾部0，并转为普通字符串
     */
    public static String multiplyPlain(String val1, String val2) {
        BigDecimal bD1 = new BigDecimal(val1);
        BigDecimal bD2 = new BigDecimal(val2);
        // No rounding: the product keeps every digit, then the zeros are dropped, so 1.50 × 2 =
        // 3.00 gives "3". toPlainString keeps "100" from turning into 1E+2.
        return bD1.multiply(bD2).stripTrailingZeros().toPlainString();
    }

    public static String multiplyScaleHalfUp(String val1, String val2, int scale) {
        BigDecimal bD1 = new BigDecimal(val1);
        BigDecimal bD2 = new BigDecimal(val2);
        // Rounds before stripping: 1.005 × 1 at scale 2 gives "1.01", and 1.25 × 2 gives "2.5".
        return bD1.multiply(bD2).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String multiplyThree(String d1, String d2, String d3) {
        BigDecimal bD1 = new BigDecimal(d1);
        BigDecimal bD2 = new BigDecimal(d2);
        BigDecimal bD3 = new BigDecimal(d3);

        return bD1.multiply(bD2).multiply(bD3).stripTrailingZeros().toPlainString();
    }

    public static String multiplyTruncatedTrimSafe(String multiplicand, String multiplier, int scale) {
        try {
            BigDecimal bD1 = new BigDecimal(multiplicand);
            BigDecimal bD2 = new BigDecimal(multiplier);
            // A parse failure returns an empty string instead of throwing.
            return bD1.multiply(bD2).setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String multiplyTruncatedSafe(String multiplicand, String multiplier, int scale) {
        try {
            BigDecimal bD1 = new BigDecimal(multiplicand);
            BigDecimal bD2 = new BigDecimal(multiplier);
            // Unlike the trimming variant, trailing zeros stay, so a positive scale always shows
            // that many decimals: 1.5 × 2 at scale 2 gives "3.00".
            return bD1.multiply(bD2).setScale(scale, RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static int multiplyTruncatedToInt(String multiplicand, String multiplier, int scale) {
        BigDecimal bD1 = new BigDecimal(multiplicand);
        BigDecimal bD2 = new BigDecimal(multiplier);
        // intValue drops any fraction left after truncation: 2.5 × 3 = 7.5 gives 7.
        return bD1.multiply(bD2).setScale(scale, RoundingMode.DOWN).intValue();
    }

    public static String multiplyThreeTruncated(String d1, String d2, String d3, int scale) {
        BigDecimal bD1 = new BigDecimal(d1);
        BigDecimal bD2 = new BigDecimal(d2);
        BigDecimal bD3 = new BigDecimal(d3);

        // The product of all three is truncated once at the end: 1.5 × 1.5 × 1.5 = 3.375 gives
        // "3.37" at scale 2.
        return bD1.multiply(bD2).multiply(bD3).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    public static String multiplyThreeHalfUp(String d1, String d2, String d3, int scale) {
        BigDecimal bD1 = new BigDecimal(d1);
        BigDecimal bD2 = new BigDecimal(d2);
        BigDecimal bD3 = new BigDecimal(d3);

        // A single HALF_UP rounding after both multiplications: 1.5 × 1.5 × 1.5 gives "3.38" at
        // scale 2.
        return bD1.multiply(bD2).multiply(bD3).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiplyHalfUp(String multiplicand, String multiplier, int scale) {
        BigDecimal bD1 = new BigDecimal(multiplicand);
        BigDecimal bD2 = new BigDecimal(multiplier);
        // 2.345 × 1 at scale 2 gives "2.35", with trailing zeros kept.
        return bD1.multiply(bD2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiplyThreeHalfUpPlain(String d1, String d2, String d3, int scale) {
        BigDecimal bD1 = new BigDecimal(d1);
        BigDecimal bD2 = new BigDecimal(d2);
        BigDecimal bD3 = new BigDecimal(d3);

        // Same computation and output as multiplyThreeHalfUp.
        return bD1.multiply(bD2).multiply(bD3).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String stripTrailingZeros(String hotCoin) {
        // Works on the text without parsing it. Because "0+?$" must reach the end of the string,
        // it removes the whole run of trailing zeros, and the next regex then drops a lone
        // trailing point: "12.500" gives "12.5", and "12.000" gives "12." and then "12". Strings
        // with no point after the first character come back unchanged, so "100" keeps its zeros.
        if (!TextUtils.isEmpty(hotCoin) && hotCoin.indexOf(".") > 0) {
            //去掉多余的0
            hotCoin = hotCoin.replaceAll("0+?$", "");
            //如最后一位是.则去掉
            hotCoin = hotCoin.replaceAll("[.]$", "");
        }

        return hotCoin;
    }

    //BigDecimal：减法
    public static String subtractTrim(String str1, String str2) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        // 5.50 - 0.5 = 5.00 gives "5".
        return bD1.subtract(bD2).stripTrailingZeros().toPlainString();
    }

    public static String subtractTruncated(String str1, String str2, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        // Truncates the difference toward zero: 5 - 1.237 at scale 2 gives "3.76".
        return bD1.subtract(bD2).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    public static String subtractCents(String str1, String str2) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        // Always two decimals, printed with toString: 3 - 1.255 = 1.745 gives "1.75".
        return bD1.subtract(bD2).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public static double addCents(double val1, double val2) {
        // Going through toBigDecimal makes 0.1 + 0.2 exactly 0.30, not the binary
        // 0.30000000000000004.
        BigDecimal bD1 = toBigDecimal(val1);
        BigDecimal bD2 = toBigDecimal(val2);
        return bD1.add(bD2).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static String subtractHalfUpTrim(String str1, String str2, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        return bD1.subtract(bD2).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    //BigDecimal：加法
    public static String addTrim(String str1, String str2) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        return bD1.add(bD2).stripTrailingZeros().toPlainString();
    }

    /**
     * 安全减法
     */
    public static String subtractSafe(String str1, String str2) {
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            // An empty operand or a parse failure yields "0" instead of throwing.
            return String.valueOf(0);
        }

        try {
            BigDecimal bD1 = new BigDecimal(str1);
            BigDecimal bD2 = new BigDecimal(str2);
            return bD1.subtract(bD2).stripTrailingZeros().toPlainString();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return String.valueOf(0);
    }

    public static String addHalfUpTrim(String str1, String str2, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        return bD1.add(bD2).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String subtractHalfUp(String str1, String str2, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        return bD1.subtract(bD2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String addThreeHalfUpTrim(String str1, String str2, String str3, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        BigDecimal bD3 = new BigDecimal(str3);

        // All three values are summed before a single rounding: 0.125 + 0.125 + 0.125 = 0.375
        // gives "0.38" at scale 2.
        return bD1.add(bD2).add(bD3).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }


    public static String floatToPlainString(float number) {
        // Float.toString gives the shortest decimal form, so 0.1f becomes "0.1". toPlainString
        // expands exponent output such as 1.0E10 into "10000000000".
        BigDecimal bD = new BigDecimal(Float.toString(number));
        return bD.toPlainString();
    }

    public static String addTruncated(String str1, String str2, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        return bD1.add(bD2).setScale(scale, RoundingMode.DOWN).toPlainString();
    }

    //BigDecimal：去除和转换
    public static String doubleToPlainString(double number) {
        // String.valueOf(double) uses Double.toString, so this matches doubleToPlain.
        BigDecimal bD = new BigDecimal(String.valueOf(number));
        return bD.toPlainString();
    }

    public static String addHalfUp(String str1, String str2, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        return bD1.add(bD2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String addThreeHalfUp(String str1, String str2, String str3, int scale) {
        BigDecimal bD1 = new BigDecimal(str1);
        BigDecimal bD2 = new BigDecimal(str2);
        BigDecimal bD3 = new BigDecimal(str3);

        return bD1.add(bD2).add(bD3).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    //比较大小
    public static int compareDecimals(String val1, String val2) {
        BigDecimal bD1 = new BigDecimal(val1);
        BigDecimal bD2 = new BigDecimal(val2);

        // Integer.compare maps compareTo to -1, 0 or 1. compareTo ignores scale, so "2.0" against
        // "2.00" gives 0.
        return Integer.compare(bD1.compareTo(bD2), 0);
    }

    public static boolean isGreaterThan(String val1, String val2) {
        // An empty or null operand returns false, so isGreaterThan and isLessThan are both false
        // then; non-numeric text still throws.
        if (TextUtils.isEmpty(val1) || TextUtils.isEmpty(val2)) {
            return false;
        }
        return new BigDecimal(val1).compareTo(new BigDecimal(val2)) > 0;
    }

    public static boolean isGreaterOrEqual(String val1, String val2) {
        if (TextUtils.isEmpty(val1) || TextUtils.isEmpty(val2)) {
            return false;
        }
        return new BigDecimal(val1).compareTo(new BigDecimal(val2)) >= 0;
    }

    public static boolean isLessThan(String val1, String val2) {
        if (TextUtils.isEmpty(val1) || TextUtils.isEmpty(val2)) {
            return false;
        }
        return new BigDecimal(val1).compareTo(new BigDecimal(val2)) < 0;
    }

    public static boolean isLessOrEqual(String val1, String val2) {
        if (TextUtils.isEmpty(val1) || TextUtils.isEmpty(val2)) {
            return false;
        }
        return new BigDecimal(val1).compareTo(new BigDecimal(val2)) <= 0;
    }

    //打折计算
    public static String computeRatio(double currentPrice, double originPrice, double rule) {
        // The ratio is computed in double before BigDecimal.valueOf and rounded HALF_UP to two
        // places: 80 / 100 × 10 gives "8.00". A zero originPrice yields Infinity or NaN, which
        // valueOf rejects with NumberFormatException.
        return BigDecimal.valueOf(currentPrice / originPrice * rule).setScale(2, RoundingMode.HALF_UP).toString();
    }

    public static String divideTruncated(String devidend, String divisor, int scale) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor);
        return bD1.divide(bD2, scale, RoundingMode.DOWN).toPlainString();
    }

    public static int divideToInt(String devidend, String divisor) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor);
        // The quotient is truncated to an integer, printed and parsed back; 7 / 2 gives 3. A
        // quotient beyond the int range fails the parse and returns 0.
        return parseIntOr(bD1.divide(bD2, 0, RoundingMode.DOWN).toPlainString(), 0);
    }

    public static String divideFloor(String devidend, String divisor, int scale) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor);
        // FLOOR rounds toward negative infinity, unlike DOWN: -7 / 2 at scale 0 gives "-4" where
        // DOWN gives "-3".
        return bD1.divide(bD2, scale, RoundingMode.FLOOR).stripTrailingZeros().toPlainString();
    }

    public static String divideHalfUpTrim(String devidend, String divisor, int scale) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor);
        return bD1.divide(bD2, scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String divideChainedTrim(String devidend, String divisor1, String divisor2, int scale) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor1);
        BigDecimal bD3 = new BigDecimal(divisor2);

        // Divides by the product of the two divisors in one step, so only one rounding happens: 10
        // / (3 × 2) at scale 2 gives "1.67".
        return bD1.divide(bD2.multiply(bD3), scale, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String divideHalfUp(String devidend, String divisor, int scale) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor);
        // A zero divisor throws ArithmeticException; 2 / 3 at scale 2 gives "0.67".
        return bD1.divide(bD2, scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String divideChained(String devidend, String divisor1, String divisor2, int scale) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor1);
        BigDecimal bD3 = new BigDecimal(divisor2);

        return bD1.divide(bD2.multiply(bD3), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String divideHalfUpPlain(String devidend, String divisor, int scale) {
        BigDecimal bD1 = new BigDecimal(devidend);
        BigDecimal bD2 = new BigDecimal(divisor);
        // Same result as divideHalfUp.
        return bD1.divide(bD2, scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String doubleToPlain(double d) {
        // Same conversion as doubleToPlainString.
        BigDecimal bD = new BigDecimal(Double.toString(d));
        return bD.toPlainString();
    }

    public static String setScaleTruncated(String input, int newScale) {
        BigDecimal bD = new BigDecimal(input);
        // 1.239 at scale 2 gives "1.23"; -1.239 gives "-1.23".
        return bD.setScale(newScale, RoundingMode.DOWN).toPlainString();
    }

    public static String truncateToInteger(String input) {
        BigDecimal bD = new BigDecimal(input);
        // "9.99" gives "9" and "-9.99" gives "-9".
        return bD.setScale(0, RoundingMode.DOWN).toPlainString();
    }

    public static BigDecimal toBigDecimal(double d) {
        // Uses Double.toString instead of the double constructor, so 0.1 becomes exactly 0.1
        // rather than the full binary expansion.
        return new BigDecimal(Double.toString(d));
    }

    public static String divideOrDefault(String devidend, String divisor, int scale, String defaultValue) {
        try {
            BigDecimal bD1 = new BigDecimal(devidend);
            BigDecimal bD2 = new BigDecimal(divisor);
            // Parse errors and a zero divisor are caught, and defaultValue is returned.
            return bD1.divide(bD2, scale, RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }
}
