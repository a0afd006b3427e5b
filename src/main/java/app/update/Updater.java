/*
 * Exposes an UpdateInfo through getDownloader, plus cancel and dismiss operations.
 */
package app.update;

public interface Updater {

    ezy.boost.update.UpdateInfo getDownloader();

    void cancel();

    void dismiss();
}
