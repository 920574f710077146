// Stand-in for Matisse's Item (com.zhihu.matisse.internal.entity): one picked file as the filters see it.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {
    /** MIME type reported by the provider, or null when it reports none. */
    public final String mimeType;
    /** Display name of the file, may be null. */
    public final String name;
    /** Size in bytes, or -1 when unknown. */
    public final long size;
    public final Uri uri;

    public Item(Uri uri, String mimeType, String name, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.name = name;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return MimeType.GIF.matches(mimeType, name);
    }
}
