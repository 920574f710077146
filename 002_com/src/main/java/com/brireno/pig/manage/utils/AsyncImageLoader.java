/*
 * Loads a bitmap on a new background thread and posts it through a Handler, so
 * ImageCallback.imageLoaded runs on the caller's thread. A string containing "http" is read as a
 * network stream; any other string is decoded as a local path, sampled to about 100dp square. The
 * callback is the only way the image is delivered.
 */
package com.brireno.pig.manage.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 实现一个异步获取网络图片的类
 */
public class AsyncImageLoader {

    Context mContext;

    public AsyncImageLoader(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * loadDrawable(实现一个异步加载图片的方法)
     * imageUrl 图片的网络地址
     * imageCallback  回调接口对象
     **/
    public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
        // The no-argument Handler binds to the calling thread's Looper, so loadDrawable must be
        // called on a thread that has one, such as the main thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //回调对象实现回调方法
                imageCallback.imageLoaded((Bitmap) msg.obj);
            }
        };

        new Thread() {
            @Override
            public void run() {
                //获取网络图片
                Bitmap bitmap = null;
                // Any string containing "http" anywhere counts as a URL.
                if (imageUrl.contains("http")) {
                    try {
                        //根据图片的网络路径获得流对象
                        InputStream is = (InputStream) new URL(imageUrl).getContent();
                        //将流对象转化成Bitmap对象
                        bitmap = FileUtils.getNetWorkBitmap(mContext, is);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    bitmap = FileUtils.decodeSampledBitmapFromResource(imageUrl, DensityUtil.dip2px(mContext, 100),
                            DensityUtil.dip2px(mContext, 100));
                }
                //通知handler更新数据
                Message msg = handler.obtainMessage(0, bitmap);
                // Sent even when an exception left bitmap null, so the callback must accept null.
                handler.sendMessage(msg);
            }
        }.start();
        return null;
    }

    /*
     * 回调接口，调用则返回image
     */
    public interface ImageCallback {
        void imageLoaded(Bitmap imageDrawable);
    }
}
