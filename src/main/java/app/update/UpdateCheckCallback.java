package app.update;

import ezy.boost.update.UpdateError;

/**
 * The success text is the raw response body and may be empty.
 */
public interface UpdateCheckCallback {

    /**
     * On success.
     *
     * @param s result s string format
     */
    public void onSuccess(String s);

    /**
     * On error.
     *
     * @param e   the e exception
     */
    public void onError(UpdateError e);

}
