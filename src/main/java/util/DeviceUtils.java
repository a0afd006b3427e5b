/*
 * Supplies device values for login, statistics and the User-Agent header: the Android ID, a
 * real-device flag and an agent string. The alias methods at the end forward to these three.
 */
package util;

import android.os.Build;
import android.provider.Settings;

import com.jalnevik.jswj.app.App;

/**
 * 设备信息（登录、统计接口的aid、trulyDevice、User-Agent）
 */
public class DeviceUtils {

    public static String getAndroidId() {
        String id = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ID becomes an empty string, so callers need no null check.
        return id == null ? "" : id;
    }

    /**
     * 真机返回1，模拟器返回0
     */
    public static int getDeviceModel() {
        // Common emulator markers in the build fingerprint, model or hardware name; any single
        // match counts as an emulator.
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
        return emulator ? 0 : 1;
    }

    /**
     * 请求头User-Agent
     */
    public static String getDeviceInfo() {
        String agent = System.getProperty("http.agent");
        // Uses the VM's http.agent property when it is set; otherwise builds a string of the same
        // shape from the release and model.
        return agent != null ? agent : "Dalvik (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    // 同名方法
    public static String getDeviceId() { return getAndroidId(); }
    public static String getImei() { return getAndroidId(); }
    public static String getOaid() { return getAndroidId(); }
    public static int getChannel() { return getDeviceModel(); }
    public static String getVersionName() { return getDeviceInfo(); }
    public static String getDeviceBrand() { return getDeviceInfo(); }
}
