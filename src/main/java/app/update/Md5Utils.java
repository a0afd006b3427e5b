/*
 * Computes MD5 digests as 32-character lowercase hex strings from a String, an app asset, a file
 * or any InputStream. The asset and file variants open a stream, delegate to md5Stream and close
 * the stream through closeQuietly on every path. Failures are swallowed: the stream-based methods
 * return null, while md5(String) returns an empty string.
 */
package app.update;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final String TAG = "MD5Utils";

    /**
     * Read chunk of 102400 bytes; a 256000-byte file is read as 102400, 102400 and 51200 bytes,
     * three digest updates.
     */
    public static final int BUFFER_SIZE = 100 * 1024;

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                // Close failures are only logged, so they never change a caller's return value.
                Log.w(TAG, "Failed to close resource", ioe);
            }
        }
    }

    /**
     * 计算字符串的 MD5
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Bytes come from getBytes() in the platform default charset; a null s throws.
            byte[] bytes = digest.digest(s.getBytes());
            StringBuffer hex = new StringBuffer();
            for (byte aByte : bytes) {
                String temp = Integer.toHexString(aByte & 0xFF);
                // Pads one-digit values: byte 0x0A gives "a", padded to "0a", keeping 32
                // characters.
                if (temp.length() < 2) {
                    temp = "0" + temp;
                }
                hex.append(temp);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String md5FromAsset(Context context, String assets) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(assets);
            return md5Stream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return null;
    }

    public static String md5OfFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            return md5Stream(is);
        } catch (Exception ignore) {
            return null;
        } finally {
            closeQuietly(is);
        }
    }

    public static String md5Stream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            // The wrapper is not closed here; callers close the underlying stream.
            BufferedInputStream is = new BufferedInputStream(inputStream);
            MessageDigest message = MessageDigest.getInstance("MD5");
            StringBuilder md5Sb = new StringBuilder(32);
            byte[] buffer = new byte[BUFFER_SIZE];
            int readBytesCount;
            while ((readBytesCount = is.read(buffer)) != -1) {
                message.update(buffer, 0, readBytesCount);
            }
            byte[] md5 = message.digest();
            for (int i = 0; i < md5.length; i++) {
                // Adding 0x100 forces three hex digits, then substring(1) drops the leading one:
                // 0x0A becomes 0x10A, "10a", then "0a".
                md5Sb.append(Integer.toString((md5[i] & 0xff) + 0x100, 16).substring(1));
            }
            return md5Sb.toString();
        } catch (Exception ignore) {
            // Null on a read error or missing algorithm; partial data never yields a digest.
            return null;
        }
    }

}
