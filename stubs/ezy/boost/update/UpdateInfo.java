// Stand-in for the update module's update info (czy1121/update's UpdateInfo; not served)
package ezy.boost.update;

import java.io.File;

public class UpdateInfo {
    public boolean isForce;
    public String title;
    public String updateContent;
    public String versionName;
    public String url;
    public String md5;
    /** Where the APK is downloaded to. */
    public File apkFile;
}
