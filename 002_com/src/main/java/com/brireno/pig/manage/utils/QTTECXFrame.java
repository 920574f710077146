/*
 * A base for screens built from one inflated layout. The layout constructor inflates contentView,
 * which can be attached into a FrameLayout, detached by Hide, or shown centred in a modal
 * PopupWindow. parentLayout remembers the last container, so each show first detaches the view
 * from where it was. ShowInLayout, ShowDialog and hideInputWindow use self, which the no-argument
 * constructor leaves null. Also supplies an image-loader listener that fades each URI in once, and
 * static 300 ms slide animations.
 */
package com.brireno.pig.manage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class QTTECXFrame {
    public static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
        /**
         * Static and synchronized, so every listener instance shares one record of URIs that have
         * already faded in. In this class entries are only added.
         */
        static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (loadedImage != null) {
                // Assumes the listener is attached to ImageView targets; any other view type fails
                // this cast.
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay) {
                    // Only the first completed load of a URI fades in over 200 ms. Later loads of
                    // the same URI appear without animation.
                    FadeInBitmapDisplayer.animate(imageView, 200);
                    displayedImages.add(imageUri);
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }

    /**
     * Created on the first ShowDialog call and reused by every later call.
     */
    private PopupWindow popupWindow = null;
    public Context self;
    public Handler handler;
    public LayoutInflater layoutInflater;
    public View contentView;
    public AssetManager asset_manager;
    /**
     * The container that last received contentView. Hide reads it, and it keeps its value after
     * the view is removed.
     */
    public FrameLayout parentLayout = null;
    public com.nostra13.universalimageloader.core.DisplayImageOptions options;
    public DisplayImageOptions options_circle;
    private static final int kTransitionDuration = 300;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * xml is a layout resource id. It is inflated without a parent, so fill-parent layout params
     * are set on the view explicitly.
     */
    public QTTECXFrame(Context context, int xml) {
        self = context;

        // 创建一个Handler的实例
        handler = new Handler();
        // 加载Layout的资源文件
        layoutInflater = LayoutInflater.from(self);
        // 转换Layout布局文件为View实例
        contentView = layoutInflater.inflate(xml, null);
        // 设置位置布局信息
        contentView
                .setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        // 获取assets管理器
        asset_manager = context.getAssets();

    }

    public QTTECXFrame() {

    }

    public void Hide() {
        if (parentLayout != null && contentView != null) {
            parentLayout.removeView(contentView);
        }
    }

    /**
     * Does nothing unless the activity has a focused view attached to a window.
     */
    public void hideInputWindow(Activity activity) {
        InputMethodManager imm = (InputMethodManager) self.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hide runs first because a view that still has a parent cannot be added to another. When
     * append is true, every existing child of parent is removed before contentView goes in.
     */
    public void ShowInLayout(FrameLayout parent, Boolean append) {
        Hide();

        if (append)
            parent.removeAllViews();

        this.parentLayout = parent;

        // 显示当前界面布局信息

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.getDisplayMetrics((Activity) self).widthPixels,
                DensityUtil.getDisplayMetrics((Activity) self).heightPixels);

        lp.setMargins(0, 0, 0, 0);
        parent.addView(contentView, lp);

        /******防止事件穿透******/
        contentView.setClickable(true);
        contentView.requestFocus();
    }

    /**
     * Unlike ShowInLayout, keeps the parent's other children. It takes the parent's current width
     * and height, so a parent not yet laid out yields a 0x0 view.
     */
    public void ShowOnly(FrameLayout parent) {
        Hide();

        this.parentLayout = parent;

        // 显示当前界面布局信息
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                parent.getWidth(), parent.getHeight());
        lp.setMargins(0, 0, 0, 0);
        parent.addView(contentView, lp);

        /******
         * 防止事件穿透
         ******/
        contentView.setClickable(true);
        contentView.requestFocus();
    }


    /**
     * Same as ShowInLayout(parent, false): the parent's existing children stay.
     */
    public void ShowInLayout(FrameLayout parent) {
        ShowInLayout(parent, false);
    }

    /**
     * Width and height take effect only on the call that creates the popup. Later calls reuse it
     * at its first size. The focusable flag lets the popup receive key input.
     */
    public void ShowDialog(int int_layout, int int_width, int int_height) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, int_width, int_height, true);
        }
        // Centred over the Activity's decor view; self must be an Activity.
        popupWindow.showAtLocation(((Activity) self).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void CloseDialogPopupWindow() {
        if (popupWindow != null) {
            // popupWindow is kept after dismissing, so ShowDialog can show the same window again.
            popupWindow.dismiss();
        }
    }

    // animation
    public static Animation inFromLeftAnimation() {
        // Offsets are fractions of the parent's size. x goes from -1 to 0: with a 1080 px wide
        // parent, the view starts at -1080 and accelerates into place.
        Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(kTransitionDuration);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    public static Animation inFromRightAnimation() {
        // x goes from +1 to 0: the view starts one parent width to the right.
        Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(kTransitionDuration);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    public static Animation outToLeftAnimation() {
        // x goes from 0 to -1: the view ends one parent width to the left.
        Animation outtoLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoLeft.setDuration(kTransitionDuration);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    public static Animation outToRightAnimation() {
        // x goes from 0 to +1: the view ends one parent width to the right.
        Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outtoRight.setDuration(kTransitionDuration);
        outtoRight.setInterpolator(new AccelerateInterpolator());
        return outtoRight;
    }

    public static Animation inFromTopAnimation() {
        // y goes from -1 to 0: the view starts one parent height above its place and drops into
        // it.
        Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(kTransitionDuration);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }


}
