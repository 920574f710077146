/*
 * Debounces typing: every text change cancels the pending delayRun and posts it again 800 ms
 * later. As a result only the last edit in a burst reaches doQuery. The query receives the text as
 * it stands when the timer fires, and detaching the view cancels any pending run.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 停止输入一段时间后才查询的输入框：每次改动重新计时，计时结束回调 doQuery(当前内容)
 */
public class AutoEndEditText2 extends EditText {

    /** 停止输入后等待的毫秒数 */
    private static final long DELAY_MILLIS = 800;

    private OnEditChangeToQuery onEditChangeToQuery;

    /**
     * A single Runnable instance lets removeCallbacks match and cancel the copy posted earlier.
     */
    private final Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // The listener is read when the timer fires, so a listener set after typing has begun
            // still receives the query.
            if (onEditChangeToQuery != null) {
                onEditChangeToQuery.doQuery(getText().toString());
            }
        }
    };

    public AutoEndEditText2(Context context) {
        super(context);
        init();
    }

    public AutoEndEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoEndEditText2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With edits at 0 ms and 500 ms, the first post is cancelled and doQuery runs
                // once, at 1300 ms.
                removeCallbacks(delayRun);
                postDelayed(delayRun, DELAY_MILLIS);
            }
        });
    }

    public void setOnEditChangeToQuery(OnEditChangeToQuery onEditChangeToQuery) {
        this.onEditChangeToQuery = onEditChangeToQuery;
    }

    /**
     * 待执行的查询，可用 getHandler().removeCallbacks(getDelayRun()) 取消
     */
    public Runnable getDelayRun() {
        return delayRun;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending query so it does not fire after the view has left the window.
        removeCallbacks(delayRun);
        super.onDetachedFromWindow();
    }

    public interface OnEditChangeToQuery {
        void doQuery(String text);
    }
}
