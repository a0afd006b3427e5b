package app.update;

import ezy.boost.update.UpdateError;

/**
 * A progress listener that also exposes its downloader and reports errors.
 */
public interface DownloadCallback extends UpdateProgressListener {

    ezy.boost.update.UpdateInfo getDownloader();

    /**
     * On error.
     *
     * @param e   the e exception
     */
    public void onError(UpdateError e);

}
