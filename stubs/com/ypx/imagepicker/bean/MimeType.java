// Stand-in for YImagePicker's MimeType (com.ypx.yimagepicker:androidx 3.1.x, not served)
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp"),
    MPEG("mpeg", "mpg"), MP4("mp4", "m4v"), QUICKTIME("mov"), THREEGPP("3gp", "3gpp"), THREEGPP2("3g2", "3gpp2"),
    MKV("mkv"), WEBM("webm"), TS("ts"), AVI("avi");

    private final String[] extensions;

    MimeType(String... extensions) {
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** Whether the file name ends with one of this type's extensions. */
    public boolean matches(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        for (String ext : extensions) {
            if (name.endsWith("." + ext)) return true;
        }
        return false;
    }
}
