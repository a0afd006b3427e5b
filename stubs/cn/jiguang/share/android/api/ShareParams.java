// Stand-in for JShare's ShareParams (cn.jiguang.sdk:jshare, not served)
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    int shareType;
    String title;
    String text;
    String url;
    Bitmap imageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
