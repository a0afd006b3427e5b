/*
 * Eagerly built singleton that shows short toasts on the application context, so no activity is
 * needed.
 */
package toast;

import android.widget.Toast;

import com.jalnevik.jswj.app.App;

/**
 * Toast提示
 */
public class ToastUtil {

    private static final ToastUtil instance = new ToastUtil();

    public static ToastUtil getInstance() {
        return instance;
    }

    public void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
