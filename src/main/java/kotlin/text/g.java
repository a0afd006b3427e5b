/*
 * Static facade whose methods each forward their arguments unchanged to a same-named static method
 * on StringsKt___StringsKt, StringsKt__StringsKt, o_2 or h_2. None adds checks, logic or state, so
 * results and exceptions are exactly those of the target. Although g extends
 * StringsKt___StringsKt, B6, D6 and u7 still call it by class name.
 */
package kotlin.text;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class g extends StringsKt___StringsKt {
    /**
     * Private constructor: the class offers only static forwarding methods.
     */
    private g() {
    }

    @NotNull
    public static String B6(@NotNull String str, int n) {
        return StringsKt___StringsKt.B6(str, n);
    }

    public static String C5(String str, String str2, String str3, int n, Object obj) {
        return StringsKt__StringsKt.C5(str, str2, str3, n, obj);
    }

    @NotNull
    public static String D6(@NotNull String str, int n) {
        return StringsKt___StringsKt.D6(str, n);
    }

    /**
     * K1, L1, e2, h2, k2, l2 and v2 all forward to o_2 rather than the StringsKt classes.
     */
    public static boolean K1(String str, String str2, boolean flag, int n, Object obj) {
        return o_2.K1(str, str2, flag, n, obj);
    }

    public static boolean L1(@Nullable String str, @Nullable String str2, boolean flag) {
        return o_2.L1(str, str2, flag);
    }

    public static List T4(CharSequence charSequence, char[] chars, boolean flag, int i, int j, Object obj) {
        return StringsKt__StringsKt.T4(charSequence, chars, flag, i, j, obj);
    }

    @NotNull
    public static String U3(@NotNull String str, int n, char ch) {
        return StringsKt__StringsKt.U3(str, n, ch);
    }

    public static boolean V2(CharSequence charSequence, char ch, boolean flag, int n, Object obj) {
        return StringsKt__StringsKt.V2(charSequence, ch, flag, n, obj);
    }

    public static boolean W2(CharSequence charSequence, CharSequence other, boolean flag, int n, Object obj) {
        return StringsKt__StringsKt.W2(charSequence, other, flag, n, obj);
    }

    /**
     * The only method delegating to h_2; it declares the checked IOException, so callers must
     * handle it, and transform may be null.
     */
    public static <T> void b(@NotNull Appendable appendable, T element, @Nullable Function1<? super T, ? extends CharSequence> transform) throws IOException {
        h_2.b(appendable, element, transform);
    }

    /**
     * V2, W2, b3 and e5 share the trailing boolean, int and Object parameters and hand all three
     * to the target untouched.
     */
    public static boolean b3(CharSequence charSequence, char ch, boolean flag, int n, Object obj) {
        return StringsKt__StringsKt.b3(charSequence, ch, flag, n, obj);
    }

    public static boolean e2(@NotNull String str, int i, @NotNull String str2, int j, int k, boolean flag) {
        return o_2.e2(str, i, str2, j, k, flag);
    }

    public static boolean e5(CharSequence charSequence, char ch, boolean flag, int n, Object obj) {
        return StringsKt__StringsKt.e5(charSequence, ch, flag, n, obj);
    }

    @NotNull
    public static String h2(@NotNull CharSequence charSequence, int n) {
        return o_2.h2(charSequence, n);
    }

    public static int j3(@NotNull CharSequence charSequence) {
        return StringsKt__StringsKt.j3(charSequence);
    }

    public static String k2(String str, char first, char second, boolean flag, int n, Object obj) {
        return o_2.k2(str, first, second, flag, n, obj);
    }

    public static String l2(String str, String str2, String str3, boolean flag, int n, Object obj) {
        return o_2.l2(str, str2, str3, flag, n, obj);
    }

    public static String p5(String str, char ch, String str2, int n, Object obj) {
        return StringsKt__StringsKt.p5(str, ch, str2, n, obj);
    }

    public static String q5(String str, String str2, String str3, int n, Object obj) {
        return StringsKt__StringsKt.q5(str, str2, str3, n, obj);
    }

    public static int r3(CharSequence charSequence, char ch, int i, boolean flag, int j, Object obj) {
        return StringsKt__StringsKt.r3(charSequence, ch, i, flag, j, obj);
    }

    /**
     * r5 is the three-argument form, without the trailing int and Object that p5, t5 and x5 take.
     */
    @NotNull
    public static String r5(@NotNull String str, char ch, @NotNull String str2) {
        return StringsKt__StringsKt.r5(str, ch, str2);
    }

    public static String t5(String str, char ch, String str2, int n, Object obj) {
        return StringsKt__StringsKt.t5(str, ch, str2, n, obj);
    }

    /**
     * Forwards to the superclass's u7, whose result is a single char.
     */
    public static char u7(@NotNull CharSequence charSequence) {
        return StringsKt___StringsKt.u7(charSequence);
    }

    public static boolean v2(String str, String str2, boolean flag, int n, Object obj) {
        return o_2.v2(str, str2, flag, n, obj);
    }

    /**
     * p5, t5 and x5 share one signature and differ only in which StringsKt__StringsKt method they
     * call.
     */
    public static String x5(String str, char ch, String str2, int n, Object obj) {
        return StringsKt__StringsKt.x5(str, ch, str2, n, obj);
    }
}
