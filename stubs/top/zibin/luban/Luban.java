// Stand-in for Luban 1.1.x (top.zibin:Luban, not served): compresses each image to a JPEG in its cache dir
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban");
        thread.setDaemon(true);
        return thread;
    });
    /** Images are scaled down by powers of two until the long side is under this. */
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Where compressed images go: luban_disk_cache under the (external) cache dir. */
    public static File getImageCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "luban_disk_cache");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Files up to this many KB are passed on as they are. */
        public Builder ignoreBy(int size) {
            ignoreKb = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener hears onStart, then onSuccess or onError, on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : paths) {
                WORKER.execute(() -> {
                    main.post(() -> { if (listener != null) listener.onStart(); });
                    try {
                        File result = compress(path);
                        main.post(() -> { if (listener != null) listener.onSuccess(result); });
                    } catch (Exception e) {
                        main.post(() -> { if (listener != null) listener.onError(e); });
                    }
                });
            }
            paths.clear();
        }

        private File compress(String path) throws IOException {
            File src = new File(path);
            if (!src.isFile()) throw new IOException("no image at " + path);
            if (src.length() <= ignoreKb * 1024L) return src;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            // The stub halves the image until its long side is at most 1280 pixels, unlike Luban,
            // which picks the sample size from the image's aspect ratio and side lengths by its
            // own rule. For example, a 4000-pixel long side gives a sample size of 4 here, and
            // Luban may pick another.
            opts.inSampleSize = 1;
            while (longSide / opts.inSampleSize > MAX_SIDE) opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = getImageCacheDir(context);
            if (dir == null) throw new IOException("no cache dir");
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
