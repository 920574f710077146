/*
 * Video view built on the JiaoZi JzvdStd player that shows only the video surface: every control
 * is hidden at init and again whenever playback starts. When a clip plays to the end it restarts
 * the current source, or shows a toast if no URL is set. Outside code registers an
 * OnStateChangeListener to learn when playing begins.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {
    Context mContext;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mContext = context;
        //屏蔽controller,只保留surfaceView
        setAllControlsVisiblity(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        // The surface container takes neither clicks nor focus, so it stays a bare display.
        textureViewContainer.setEnabled(false);
        textureViewContainer.setFocusable(false);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        thumbImageView.setVisibility(GONE);
        if (jzDataSource.getCurrentUrl() != null && !TextUtils.isEmpty(jzDataSource.getCurrentUrl().toString())) {
            // Switches to URL index 0 at position 0, which makes playback loop.
            changeUrl(0, 0L);
        } else {
            Toast.makeText(mContext, "没有获取到最新视频.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // A listener has to be set before playback reaches this state, because it is called
        // without a null check.
        onStateChangeListener.onStartPlay();
        //屏蔽controller,只保留surfaceView
        setAllControlsVisiblity(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    public OnStateChangeListener getOnStateChangeListener() {
        return onStateChangeListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    private OnStateChangeListener onStateChangeListener;

    public interface OnStateChangeListener {
        void onStartPlay();
    }
}
