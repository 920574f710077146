/*
 * Matisse picker filter that checks only GIF items. It rejects any item narrower or shorter than
 * the minimums, or larger than the byte limit, with a dialog message. Returning null lets the item
 * through.
 */
package com.brireno.pig.manage.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.brireno.pig.manage.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * 选图时限制 GIF 的最小宽高与最大体积
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items whose type is not among constraintTypes pass without any check.
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        if (item.getContentUri() != null) {
            try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
        }
        // When the size could not be read, outWidth and outHeight are not positive, so any
        // positive minimum rejects the item.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || item.size > mMaxSize) {
            // The limit is shown as bytes divided by Filter.K squared with integer division, so it
            // rounds down to whole units.
            return new IncapableCause(IncapableCause.DIALOG, context.getString(R.string.shared_gif_size_error,
                    mMinWidth, mMinHeight, mMaxSize / (Filter.K * Filter.K)));
        }
        return null;
    }
}
