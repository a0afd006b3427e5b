// Stand-in for YImagePicker's ImageItem (com.ypx.yimagepicker:androidx 3.1.x, not served)
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String cropUrl;
    public int width;
    public int height;

    /** Picked files are handed over by path, so there is no content Uri. */
    public Uri getUri() {
        return null;
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public boolean isOver2KImage() {
        return width > 2000 || height > 2000;
    }
}
