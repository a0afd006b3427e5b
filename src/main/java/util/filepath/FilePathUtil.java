/*
 * Gives cache directories and turns a picked image Uri into a file path, copying any non-file Uri
 * into the temp folder under the app cache.
 */
package util.filepath;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存目录
 */
public class FilePathUtil {

    public static File getExternalCacheDirectory(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * 临时文件目录（选图拷贝、截图）
     */
    public static File getTempDir(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        // The result of mkdirs is ignored; it is false when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * file://直接取路径，其它Uri拷贝到临时目录；失败返回null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The copy is named by the current time and always gets .jpg, whatever the source type.
        File file = new File(getTempDir(context), System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure returns null after the stack trace is printed. This includes a null
            // stream from the resolver, which makes read throw.
            e.printStackTrace();
            return null;
        }
    }
}
