/*
 * Single-method callback for a dialog button action, given the Dialog itself.
 */
package callback;

import android.app.Dialog;

/**
 * 弹框按钮回调
 */
public interface DialogCallback {
    void onAction(Dialog dialog);
}
