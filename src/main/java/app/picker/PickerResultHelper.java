/*
 * Static helpers for ending a picker: one sets an activity's result code and then finishes it, the
 * other passes a numeric error code to a listener as a PickerError.
 */
package app.picker;

import android.app.Activity;

import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

public class PickerResultHelper {

    public static void finishWithResult(Activity activity, int resultCode) {
        activity.setResult(resultCode);
        activity.finish();
    }

    public static void notifyPickFailed(OnImagePickCompleteListener listener, int errorCode) {
        // A listener that does not implement OnImagePickCompleteListener2, or a null one, is left
        // uninformed.
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener)
                    .onPickFailed(PickerError.valueOf(errorCode));
        }
    }
}
