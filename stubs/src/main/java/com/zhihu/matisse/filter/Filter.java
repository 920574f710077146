// Stand-in for Matisse's Filter (com.zhihu.matisse.filter): a rule a picked file must pass to be returned.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    public static final int K = 1024;

    /** The types this filter looks at; other files pass untouched. */
    protected abstract Set<MimeType> constraintTypes();

    /** Returns why the item is refused, or null when it passes. */
    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.matches(item.mimeType, item.name)) {
                return true;
            }
        }
        return false;
    }
}
