/*
 * Single-method callback that receives an UpdateError through onError.
 */
package app.update;

import ezy.boost.update.UpdateError;

public interface UpdateErrorListener {

    public void onError(UpdateError e);

}
