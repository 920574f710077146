/*
 * Each finger move goes from dispatchTouchEvent to pull, which changes offset by half the finger
 * distance. onLayout then shifts the content, header and footer by that offset. On release the
 * offset either snaps back or parks at the header or footer height, sets REFRESHING or LOADING and
 * calls the listener. The matching finish call sets DONE and, after a pause, animates back to 0,
 * where the state returns to INIT. New drags are taken only in INIT.
 */
package com.brireno.pig.manage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;

/**
 * 下拉刷新、上拉加载的容器。内容是它唯一的子 View：实现 Pullable 时按其 canPullDown/canPullUp 判断能否拉动，
 * 否则在内容滚到顶（底）时可拉。下拉超过头部高度后松手回调 onRefresh，上拉超过底部高度后松手回调 onLoadMore；
 * 调用方处理完后用 refreshFinish / loadmoreFinish(SUCCEED 或 FAIL) 结束，显示结果片刻后收起。
 */
public class PullToRefreshLayout extends ViewGroup {

    /** 刷新、加载成功 */
    public static final int SUCCEED = 0;
    /** 刷新、加载失败 */
    public static final int FAIL = 1;

    /**
     * INIT accepts drags, REFRESHING and LOADING wait for the finish call, and DONE shows the
     * result until the collapse animation reaches 0.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final int DONE = 3;

    /** 手指移动距离与拉动距离之比 */
    private static final float RESISTANCE = 2f;
    /**
     * How long the result text stays before the collapse animation starts.
     */
    private static final long SHOW_RESULT_MILLIS = 600;

    private View headView;
    private View loadmoreView;
    private View contentView;
    private TextView headText;
    private TextView loadmoreText;

    private OnRefreshListener onRefreshListener;
    private int state = INIT;
    /** 内容的竖直偏移：大于 0 为下拉，小于 0 为上拉 */
    private float offset;
    private float lastY;
    /**
     * True once a drag has been taken over from the children, until the finger lifts.
     */
    private boolean dragging;
    /**
     * Set when a pointer goes down or up, so the next move re-reads Y before taking a delta.
     */
    private boolean resetLastY;
    private ValueAnimator animator;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child becomes the content unless a later child implements Pullable; the
            // last Pullable child wins.
            if (contentView == null || child instanceof Pullable) {
                contentView = child;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        headView = inflater.inflate(R.layout.view_pull_refresh_head, this, false);
        loadmoreView = inflater.inflate(R.layout.view_pull_load_more, this, false);
        headText = (TextView) headView.findViewById(R.id.view_pull_refresh_text);
        loadmoreText = (TextView) loadmoreView.findViewById(R.id.view_pull_load_text);
        // Header and footer are added after the content, as extra children that onLayout places
        // only by offset.
        addView(headView);
        addView(loadmoreView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    /**
     * 刷新结束
     *
     * @param refreshResult SUCCEED 或 FAIL
     */
    public void refreshFinish(int refreshResult) {
        // Calls outside the refreshing state are ignored, so a late or repeated finish does
        // nothing.
        if (state != REFRESHING) {
            return;
        }
        headText.setText(refreshResult == SUCCEED ? R.string.shared_refresh_succeed : R.string.shared_refresh_fail);
        finish();
    }

    /**
     * 加载结束
     *
     * @param loadmoreResult SUCCEED 或 FAIL
     */
    public void loadmoreFinish(int loadmoreResult) {
        if (state != LOADING) {
            return;
        }
        loadmoreText.setText(loadmoreResult == SUCCEED ? R.string.shared_load_succeed : R.string.shared_load_fail);
        finish();
    }

    private void finish() {
        // DONE blocks new drags until the collapse animation ends.
        state = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateTo(0);
            }
        }, SHOW_RESULT_MILLIS);
    }

    private boolean canPullDown() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullDown();
        }
        // Without Pullable, a down-pull is allowed once the content cannot scroll further up.
        return contentView != null && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (contentView instanceof Pullable) {
            return ((Pullable) contentView).canPullUp();
        }
        return contentView != null && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                resetLastY = false;
                // A press stops a snap-back animation only in INIT; refresh, load and result
                // animations keep running.
                if (animator != null && animator.isRunning() && state == INIT) {
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The Y at index 0 can switch to another finger when pointers change, so the next
                // move rebases lastY instead of jumping.
                resetLastY = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (resetLastY) {
                    lastY = ev.getY();
                    resetLastY = false;
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (state == INIT && pull(dy)) {
                    if (!dragging) {
                        dragging = true;
                        // When the drag is first taken over, the children get a copy of the event
                        // as ACTION_CANCEL so they drop the press, and the move itself is
                        // consumed.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                // A press that stopped a snap-back and lifts without moving leaves the content
                // offset; release settles it.
                if (state == INIT && offset != 0) {
                    release();
                }
                break;
            default:
                break;
        }
        // Every other event reaches the children, and returning true keeps this layout receiving
        // the whole gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    /**
     * 按手指移动改变偏移，返回这次移动是否由本容器处理
     */
    private boolean pull(float dy) {
        // The sign of offset picks the direction before any content check, so a pulled-down view
        // moved up only shrinks toward 0. Example: an offset of 30 with a dy of -80 gives 30 - 40,
        // clamped to 0. A pull-up can start only on a later move from 0.
        if (offset > 0 || (offset == 0 && dy > 0 && canPullDown())) {
            offset = Math.max(0, offset + dy / RESISTANCE);
            // The hint switches to the release text once the offset reaches the header height.
            headText.setText(offset >= headView.getMeasuredHeight()
                    ? R.string.shared_release_to_refresh : R.string.shared_pull_to_refresh);
        } else if (offset < 0 || (offset == 0 && dy < 0 && canPullUp())) {
            offset = Math.min(0, offset + dy / RESISTANCE);
            loadmoreText.setText(-offset >= loadmoreView.getMeasuredHeight()
                    ? R.string.shared_release_to_load : R.string.shared_pull_up_to_load);
        } else {
            // Returning false leaves the move to the children.
            return false;
        }
        requestLayout();
        return true;
    }

    private void release() {
        int headHeight = headView.getMeasuredHeight();
        int loadmoreHeight = loadmoreView.getMeasuredHeight();
        // Reaching the height is enough: with a 100 px header, an offset of 100 refreshes while 99
        // snaps back.
        if (offset > 0 && offset >= headHeight) {
            // The state is set before the callback, so a listener may call refreshFinish right
            // away.
            state = REFRESHING;
            headText.setText(R.string.shared_refreshing);
            // Parks the content with the whole header showing during the refresh.
            animateTo(headHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else if (offset < 0 && -offset >= loadmoreHeight) {
            state = LOADING;
            loadmoreText.setText(R.string.shared_loading);
            animateTo(-loadmoreHeight);
            if (onRefreshListener != null) {
                onRefreshListener.onLoadMore(this);
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(final float target) {
        if (animator != null) {
            // Only one animator drives offset at a time; starting a new one cancels the previous
            // one where it stands.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes offset and requests a layout; reaching 0 while DONE ends the
                // cycle.
                offset = (Float) animation.getAnimatedValue();
                if (offset == 0 && state == DONE) {
                    state = INIT;
                }
                requestLayout();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else if (child == headView || child == loadmoreView) {
                int fixedHeight = child.getLayoutParams().height;
                // Header and footer use their layout height exactly when it is positive, and their
                // own wrapped height otherwise.
                child.measure(childWidth, fixedHeight > 0
                        ? MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                // Any other child is measured to zero size.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = (int) offset;
        if (contentView != null) {
            contentView.layout(0, top, width, top + contentView.getMeasuredHeight());
        }
        // The header sits right above the content: an offset of 60 with an 80 px header places it
        // from -20 to 60 and the content from 60.
        headView.layout(0, top - headView.getMeasuredHeight(), width, top);
        int bottom = top + (contentView == null ? b - t : contentView.getMeasuredHeight());
        // The footer starts at the content's bottom; with no content, the layout's own height is
        // used.
        loadmoreView.layout(0, bottom, width, bottom + loadmoreView.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Stops animation frames from requesting layout once the view is detached.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Each callback gets this layout, so the caller can end the operation with refreshFinish or
     * loadmoreFinish.
     */
    public interface OnRefreshListener {
        /** 下拉刷新 */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /** 上拉加载 */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
