/*
 * Opens a picker for one image from the gallery, with a camera entry, shown in the style
 * WeChatPresenter supplies.
 */
package util;

import android.app.Activity;

import com.jalnevik.jswj.utils.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

/**
 * 打开选图（单选，可拍照）
 */
public class ImageSelectHelper {

    public void open(Activity activity) {
        // The multi-select builder, limited to one item, acts as a single picker.
        ImagePicker.withMulti(new WeChatPresenter())
                .mimeTypes(MimeType.ofImage())
                .showCamera(true)
                .setMaxCount(1)
                .pick(activity, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                    }
                });
    }
}
