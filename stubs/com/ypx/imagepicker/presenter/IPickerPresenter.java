// Stand-in for YImagePicker's IPickerPresenter (com.ypx.yimagepicker:androidx 3.1.x, not served)
package com.ypx.imagepicker.presenter;

import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;

public interface IPickerPresenter extends Serializable {
    void displayImage(View view, ImageItem item, int size, boolean isThumbnail);
}
