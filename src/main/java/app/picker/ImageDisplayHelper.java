package app.picker;

import android.widget.ImageView;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImageDisplayHelper {

    /**
     * Does nothing without a presenter. getWidth() is 0 until iv_thumb has been laid out. The last
     * argument is false when selected or ImagePicker.isPreviewWithHighQuality() is true; otherwise it follows
     * item.isOver2KImage().
     */
    public static void displayThumbnail(boolean selected, ImageView iv_thumb,
                                        IPickerPresenter pickerPresenter, ImageItem item) {
        if (pickerPresenter != null) {
            if(selected || ImagePicker.isPreviewWithHighQuality()){
                pickerPresenter.displayImage(
                        iv_thumb,
                        item,
                        iv_thumb.getWidth(),
                        false
                );
            }else {
                pickerPresenter.displayImage(
                        iv_thumb,
                        item,
                        iv_thumb.getWidth(),
                        item.isOver2KImage()
                );
            }
        }
    }
}
