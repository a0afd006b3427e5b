// Stand-in for the update module's prompt click handler (czy1121/update's DefaultPromptClickListener, renamed a; not served)
package ezy.boost.update;

import android.content.DialogInterface;

public class a {
    private final boolean autoDismiss;
    private final a_2 dialog;

    public a(boolean autoDismiss, a_2 dialog) {
        this.autoDismiss = autoDismiss;
        this.dialog = dialog;
    }

    /** BUTTON_POSITIVE starts the download; BUTTON_NEGATIVE is "not now". */
    public void a(int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            e_2.b().update();
        }
        if (autoDismiss) {
            dialog.dismiss();
        }
    }

    public interface a_2 {
        void dismiss();
    }
}
