/*
 * Ties a camera preview to the life of this view's drawing surface through the holder callbacks
 * registered in the constructor. The proxy's openCamera runs when the surface is created. Each
 * size change stops the preview, sets the new size and restarts the preview on the holder.
 * releaseCamera runs when the surface is destroyed.
 */
package com.brireno.pig.manage.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brireno.pig.manage.utils.camera.CameraProxy;

/**
 * 相机预览：界面出现时打开相机并预览，消失时释放相机
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final CameraProxy cameraProxy;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The context must be an Activity; any other context makes this cast throw.
        cameraProxy = new CameraProxy((Activity) context);
        getHolder().addCallback(this);
    }

    public CameraProxy getCameraProxy() {
        return cameraProxy;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraProxy.openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        cameraProxy.stopPreview();
        cameraProxy.setPreviewSize(width, height);
        cameraProxy.startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraProxy.releaseCamera();
    }
}
