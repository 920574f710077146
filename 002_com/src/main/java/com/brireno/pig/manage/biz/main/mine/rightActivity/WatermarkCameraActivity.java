/*
 * Shows a live camera preview with the current coordinates, address and a ticking clock laid over
 * it, and turns a captured photo plus that overlay into one bitmap that can be saved or shared.
 * onCreate binds the views, takes the camera proxy from the surface view, and starts location
 * updates and a one-second timer that writes the time into txtDate while isRefreshTimer is true.
 * Tapping the camera button takes a picture and freezes the clock. The JPEG is rotated off the
 * main thread and shown in image, and relativeYulan is then captured into saveBitmap. Delete and
 * save restart the preview and unfreeze the clock, and share opens a dialog whose buttons send
 * saveBitmap.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.utils.camera.CameraProxy;
import com.brireno.pig.manage.utils.camera.ImageUtils;
import com.brireno.pig.manage.view.CameraSurfaceView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class WatermarkCameraActivity extends AppCompatActivity{


    // bound by WatermarkCameraActivity$$ViewBinder
    CameraSurfaceView mSurfaceView;
    /**
     * All these fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    TextView txtLongitudeAndLatitude;
    TextView txtAddress;
    TextView txtDate;
    ImageView imageCamera;
    ImageView image;
    LinearLayout llYulan;
    RelativeLayout relativeYulan;


    //手机自带相机服务
    private CameraProxy mCameraProxy;
    //百度地图相关
    public LocationClient mLocationClient = null;
    /**
     * Keeps the last address received and stays null until the first fix that carries one. A later
     * fix without an address still counts as success and shows this older address.
     */
    private Address address;
    //定时刷新时间
    boolean isRefreshTimer = true;
    /**
     * Runs task on its own background thread; onDestroy cancels it so no further ticks are
     * scheduled.
     */
    Timer timer = new Timer();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watermark_camera);
        ButterKnife.bind(this);
        // The surface view owns the camera. The activity keeps only the proxy, to take pictures
        // and restart the preview.
        mCameraProxy = mSurfaceView.getCameraProxy();
        initLocation();
        // The first tick comes after 1000 ms, then one every 1000 ms.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // hasAddr decides only whether the stored address is replaced. The coordinates are
                // printed on every callback that reaches the success branch.
                if (location.hasAddr()) {
                    address = location.getAddress();
                }
                // Example: a first fix with an address sets both lines. A second fix without one
                // updates the coordinates but keeps the old address text.
                if (address != null) {
                    //定位成功
                    txtLongitudeAndLatitude.setText("经度 " + location.getLongitude() + " 纬度 " + location.getLatitude());
                    txtAddress.setText(address.address);
                } else {
                    //定位失败
                    txtAddress.setText("定位失败");
                }
            }
        });    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
        mLocationClient.setLocOption(option);
        // Location callbacks start arriving only after start; onDestroy stops the client.
        mLocationClient.start();
    }

    /**
     * 刷新时间
     */

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The task runs on the Timer thread, so the text update is posted to the UI thread.
            // The flag is checked there, on the same thread where the click handler changes it.
            runOnUiThread(() -> {
                if (isRefreshTimer) {
                    // Locale.US keeps the digits in the timestamp ASCII whatever the device locale
                    // is.
                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    txtDate.setText(date);
                }
            });
        }
    };


    /**
     * 将控件转图片
     */
    Bitmap saveBitmap;

    private void viewSnapshot(View v) {
        // The drawing cache renders v and its visible children as they are laid out now.
        // createBitmap copies the cached bitmap before the next line releases it.
        v.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        if (null != bmp) {
            saveBitmap = bmp;
            // The preview ImageView then shows the composed snapshot instead of the plain rotated
            // photo.
            image.setImageBitmap(bmp);
        }
    }

    //旋转照片并显示
    private class ImageSaveTask extends AsyncTask<byte[], Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(byte[]... jpeg) {
            // rotate Bitmap
            return ImageUtils.rotateBitmap(
                    BitmapFactory.decodeByteArray(jpeg[0], 0, jpeg[0].length),
                    mCameraProxy.getLatestRotation(),
                    mCameraProxy.isFrontCamera(),
                    true);
        }

        @Override
        protected void onPostExecute(Bitmap rotatedBitmap) {
            //图片显示在imageView中
            image.setImageBitmap(rotatedBitmap);
            image.setVisibility(View.VISIBLE);
            //生成水印并显示
            viewSnapshot(relativeYulan);
            llYulan.setVisibility(View.VISIBLE);
            imageCamera.setVisibility(View.GONE);
        }
    }

    //拍照回调
    private final Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] jpeg, Camera camera) {
            // Decoding and rotating a full JPEG is slow, so it is handed to an AsyncTask rather
            // than done inside the camera callback.
            new ImageSaveTask().execute(jpeg);
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_camera:
                // The clock freezes right after the picture is requested, so the watermark keeps
                // the time shown at the tap.
                mCameraProxy.takePicture(mPictureCallback);
                isRefreshTimer = false;
                break;
            case R.id.image_delete:
                // Discards the capture: the preview restarts and the screen returns to shooting
                // state. saveBitmap still holds the discarded snapshot until the next capture
                // replaces it.
                mCameraProxy.startPreview(mSurfaceView.getHolder());
                image.setVisibility(View.GONE);
                llYulan.setVisibility(View.GONE);
                imageCamera.setVisibility(View.VISIBLE);
                isRefreshTimer = true;
                break;
            case R.id.image_save:
                // Writes the snapshot through ImageUtils, then resets the screen the same way
                // delete does.
                ImageUtils.saveBitmap(saveBitmap);
                mCameraProxy.startPreview(mSurfaceView.getHolder());
                image.setVisibility(View.GONE);
                llYulan.setVisibility(View.GONE);
                imageCamera.setVisibility(View.VISIBLE);
                isRefreshTimer = true;
                break;
            case R.id.image_share:
                showMyStyle();
                break;
        }
    }

    //分享面板
    private Dialog shareDialog;

    private void showMyStyle() {
        // A new dialog is built on every share tap. shareDialog points to the latest one, which
        // the close button and a successful share dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null, false);
        shareDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();

        TextView text_wechat = (TextView) view.findViewById(R.id.tv_wechat);
        TextView text_wxcircle = (TextView) view.findViewById(R.id.tv_wxcircle);
        TextView text_qzone = (TextView) view.findViewById(R.id.tv_qzone);
        ImageView image_close = (ImageView) view.findViewById(R.id.image_close);
        image_close.setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });

        text_wechat.setOnClickListener(v -> {
            // Each target wraps saveBitmap as it is when the button is clicked, adds a fixed link
            // and title, and reports the result to umShareListener.
            UMImage image = new UMImage(this, saveBitmap);
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).withTargetUrl("http://download.example/qrcode/down.html").withTitle("云端放养").setCallback(umShareListener).share();
        });
        text_wxcircle.setOnClickListener(v -> {
            UMImage image = new UMImage(this, saveBitmap);
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).withTargetUrl("http://download.example/qrcode/down.html").withTitle("云端放养").setCallback(umShareListener).share();
        });
        text_qzone.setOnClickListener(v -> {
            UMImage image = new UMImage(this, saveBitmap);
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(image).withTargetUrl("http://download.example/qrcode/down.html").withTitle("云端放养").setCallback(umShareListener).share();
        });

        shareDialog.show();
    }

    //回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WatermarkCameraActivity.this, " 分享成功", Toast.LENGTH_SHORT).show();
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WatermarkCameraActivity.this, " 分享失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
