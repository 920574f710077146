/*
 * Decodes images from a network stream or a local path in two passes. A bounds-only pass reads the
 * size, and a power-of-two sample size is then chosen for the requested dimensions. A second pass
 * decodes at that reduced size to save memory.
 */
package com.brireno.pig.manage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取
 */
public class FileUtils {

    /**
     * 读网络图片流，按屏幕宽度缩小后解码
     */
    public static Bitmap getNetWorkBitmap(Context context, InputStream is) throws IOException {
        // The whole stream is buffered in memory because it can be read only once, while the image
        // must be decoded twice. The stream is closed in the finally block even when a read fails.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        try {
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            is.close();
        }
        byte[] data = out.toByteArray();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Network images target a square whose sides both equal the screen width.
        options.inSampleSize = calculateInSampleSize(options, screenWidth, screenWidth);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 按所需宽高缩小解码本地图片
     */
    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 2 的幂次缩小，直到宽高都不小于所需值为止的最大倍数
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // Example: 4000x3000 for a 1080x1080 request halves to 2000x1500, so the size becomes 2.
        // The next check, 1000 < 1080, stops the loop and 2 is used. When the bounds can't be
        // read, both sizes are -1 and the result stays 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
