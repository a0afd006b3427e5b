// Stand-in for YImagePicker's MultiPickerBuilder (com.ypx.yimagepicker:androidx 3.1.x, not served): picks the newest image file instead of showing a picker
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

/**
 * The "user" picks the newest file of an allowed type in the folder named by the system property
 * jswj.picker.dir, or else in the activity's cache dir; the result reaches the listener on the main
 * thread. Nothing to pick is reported as MEDIA_NOT_FOUND (to an OnImagePickCompleteListener2).
 */
public class MultiPickerBuilder {
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    private int cropRatioX = 1;
    private int cropRatioY = 1;

    /**
     * The presenter is ignored in this stub, whereas YImagePicker uses it to draw the picker's
     * thumbnails and previews.
     */
    public MultiPickerBuilder(IPickerPresenter presenter) {
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.retainAll(types);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        for (MimeType type : types) mimeTypes.remove(type);
        return this;
    }

    /** One file is picked whatever the count. */
    public MultiPickerBuilder setMaxCount(int count) {
        return this;
    }

    /**
     * This is ignored because no picker screen is shown, whereas YImagePicker can put a camera
     * entry in its grid.
     */
    public MultiPickerBuilder showCamera(boolean show) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean auto) {
        return this;
    }

    /**
     * This is ignored, and the crop is always written to the cache dir, whereas YImagePicker can
     * save it under DCIM.
     */
    public MultiPickerBuilder cropSaveInDCIM(boolean inDcim) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    /**
     * This is ignored, and this stub always cuts a centred rectangle, whereas YImagePicker crops
     * to a circle.
     */
    public MultiPickerBuilder cropAsCircle() {
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        deliver(activity, listener, false);
    }

    /** Picks as pick() does, then cuts the centre at the crop ratio into a JPEG in the cache dir (getCropUrl). */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        deliver(activity, listener, true);
    }

    private void deliver(Activity activity, OnImagePickCompleteListener listener, boolean crop) {
        ImageItem item = newest(activity);
        if (item != null && crop) item.cropUrl = cropCentre(activity, item.path);
        PickerError error = item == null ? PickerError.MEDIA_NOT_FOUND
                : crop && item.cropUrl == null ? PickerError.CROP_EXCEPTION : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                listener.onImagePickComplete(items);
            } else if (listener instanceof OnImagePickCompleteListener2) {
                ((OnImagePickCompleteListener2) listener).onPickFailed(error);
            }
        });
    }

    private ImageItem newest(Activity activity) {
        String dirName = System.getProperty("jswj.picker.dir");
        File[] files = (dirName != null ? new File(dirName) : activity.getCacheDir()).listFiles();
        File best = null;
        for (File file : files != null ? files : new File[0]) {
            if (file.isFile() && allowed(file.getName()) && (best == null || file.lastModified() > best.lastModified())) {
                best = file;
            }
        }
        if (best == null) return null;
        ImageItem item = new ImageItem();
        item.path = best.getAbsolutePath();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, opts);
        item.width = opts.outWidth;
        item.height = opts.outHeight;
        return item;
    }

    private boolean allowed(String name) {
        for (MimeType type : mimeTypes) {
            if (type.matches(name)) return true;
        }
        return false;
    }

    private String cropCentre(Activity activity, String path) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return null;
        int w = src.getWidth(), h = src.getHeight();
        int cw = Math.min(w, h * cropRatioX / cropRatioY), ch = cw * cropRatioY / cropRatioX;
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1)).compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
