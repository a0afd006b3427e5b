/*
 * Creates the download directory from AppUtils.getDownloadDir, including missing parent
 * directories, before an update starts; the mkdirs result is not checked.
 */
package com.jalnevik.jswj.utils;

import android.app.Activity;

import java.io.File;

/**
 * 版本更新前的准备
 */
public class UpdateHelper {

    /**
     * 建好安装包下载目录
     */
    public static void init(Activity activity) {
        File dir = new File(AppUtils.getDownloadDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
