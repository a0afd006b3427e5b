// Stand-in for YImagePicker's ImagePicker (com.ypx.yimagepicker:androidx 3.1.x, not served)
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Previews are not loaded at full quality. */
    public static boolean isPreviewWithHighQuality() {
        return false;
    }
}
