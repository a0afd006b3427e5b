package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.databinding:viewbinding's ViewBinding (that AAR is not served here):
 * the interface that every generated binding class implements.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
