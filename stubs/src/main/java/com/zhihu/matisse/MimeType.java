// Stand-in for Matisse's MimeType (com.zhihu.matisse): the image types the picker may offer.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** True when the given MIME type, or else the file name's extension, is this type. */
    public boolean matches(String mimeType, String fileName) {
        if (mimeType != null) {
            return mimeTypeName.equalsIgnoreCase(mimeType);
        }
        if (fileName != null) {
            String lower = fileName.toLowerCase();
            for (String extension : extensions) {
                if (lower.endsWith("." + extension)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
