// Stand-in for YImagePicker's PickerError (com.ypx.yimagepicker:androidx 3.1.x, not served)
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL(-1), MEDIA_NOT_FOUND(-2), CROP_EXCEPTION(-3);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    /** The error with this code; CANCEL for an unknown one. */
    public static PickerError valueOf(int code) {
        for (PickerError e : values()) {
            if (e.code == code) return e;
        }
        return CANCEL;
    }
}
