/*
 * Callback receiving a DownloadCallback, a version name and a file.
 */
package app.update;

import java.io.File;

public interface DownloadListener2 {

    void onDownloaded(DownloadCallback callback, String versionName, File file);

}
