/*
 * Draws a rotated copy of a bitmap onto a new canvas of the same size, then writes a text line and
 * the current millisecond timestamp near its centre.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapUtil {

    // 旋转bitmap并添加文字和时间戳水印
    public static Bitmap rotateBitmapAndWaterMark(Bitmap bitmap,int degress,String content,Paint paint){

        int beforeWidth = bitmap.getWidth();
        int beforeHeight = bitmap.getHeight();

        // The result keeps the source width and height whatever the angle, and the rotation turns
        // about the centre point.
        Bitmap rotateBitmap = Bitmap.createBitmap(beforeWidth,beforeHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rotateBitmap);
        canvas.save();
        canvas.rotate(degress,beforeWidth/2,beforeHeight/2);
        canvas.drawBitmap(bitmap,0,0,null);
        canvas.restore();
        // 用 canvas 画水印
        int width = (int) paint.measureText(content);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so height is negative: with ascent -30 and descent 8, height is -38.
        // In a 1000-pixel-high image, startH is (1000+38)/2-8 = 511, and the timestamp line sits
        // at 511-38 = 473.
        int height = (int) (fm.ascent - fm.descent);
        int startW = ( beforeWidth - width  ) / 2;
        int startH = (int) ( ( beforeHeight - height )  / 2 - fm.descent );
        canvas.drawText(content,startW,startH,paint);
        canvas.drawText(String.valueOf(System.currentTimeMillis()),startW,startH+height,paint);

        // The source is recycled, so callers must not touch the passed bitmap after this call.
        bitmap.recycle();
        return rotateBitmap;
    }
}
