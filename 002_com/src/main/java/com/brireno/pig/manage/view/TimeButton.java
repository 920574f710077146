/*
 * Makes a button that, once tapped, disables itself and counts sixty seconds down in its text,
 * then returns to its idle label. The click wrapper starts the countdown before the caller's
 * listener runs. resetButton, the timer's finish and detaching from the window each cancel any
 * timer and restore the label and enabled state. cancelTimer runs before each new timer is made,
 * so at most one timer runs at a time.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.brireno.pig.manage.R;

/**
 * 获取验证码按钮：点击后不可用并倒计时，结束或 resetButton 后恢复为“获取验证码”
 */
public class TimeButton extends Button {

    /** 倒计时秒数 */
    private static final int COUNT_SECONDS = 60;

    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
        init();
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setText(R.string.shared_time_button_text);
    }

    /**
     * 点击时先开始倒计时，再交给调用方的监听
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        // The wrapper is installed even for a null listener, so a click still starts the
        // countdown.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountDown();
                if (l != null) {
                    l.onClick(v);
                }
            }
        });
    }

    private void startCountDown() {
        // A running timer is cancelled first, so two timers never write the label at once.
        cancelTimer();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds: 59,400 ms gives (59,400 +
                // 999) / 1000 = 60.
                setText(getContext().getString(R.string.shared_time_button_count, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                resetButton();
            }
        };
        timer.start();
    }

    /**
     * 停止倒计时，恢复可点击
     */
    public void resetButton() {
        cancelTimer();
        setText(R.string.shared_time_button_text);
        setEnabled(true);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops ticks from updating a view that is no longer in a window.
        resetButton();
        super.onDetachedFromWindow();
    }
}
