/*
 * Static logging entry points for tags, messages and exceptions. Every method body is empty, so
 * calls produce no output.
 */
package util;

/**
 * 日志工具类
 */
public class Logger {
    private static final boolean DEBUG = false;

    public static void verbose(String tag, String msg) {}

    public static void print(String msg) {}

    public static void debug(String tag, String msg) {}

    public static void error(String tag, String msg, Exception e) {}

    public static void info(String tag, String msg) {}

    public static void warn(String tag, String msg) {}
}
