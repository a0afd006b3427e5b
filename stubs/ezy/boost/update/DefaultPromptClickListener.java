// Stand-in for the update module's prompt click handler (czy1121/update's DefaultPromptClickListener; not served)
package ezy.boost.update;

import android.content.DialogInterface;

public class DefaultPromptClickListener {
    private final boolean autoDismiss;
    private final Dismissable dialog;

    public DefaultPromptClickListener(boolean autoDismiss, Dismissable dialog) {
        this.autoDismiss = autoDismiss;
        this.dialog = dialog;
    }

    /** BUTTON_POSITIVE starts the download; BUTTON_NEGATIVE is "not now". */
    public void onClick(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            UpdateAgent.getInstance().update();
        }
        if (autoDismiss) {
            dialog.dismiss();
        }
    }

    public interface Dismissable {
        void dismiss();
    }
}
