// Stand-in for Android-PullToRefresh (com.handmark, not served): only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireno.pig.manage.R;

/**
 * A vertical layout that hosts a scrolling view. Dragging down while that view is at its top, or
 * up while it is at its bottom, further than {@link #PULL_THRESHOLD_DP} calls the refresh
 * listener; the pull indicator stays until {@link #onRefreshComplete()}.
 * The XML attribute ptrMode (both, pullFromStart, pullFromEnd, disabled) sets the mode; BOTH
 * when absent.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    static final int PULL_THRESHOLD_DP = 64;

    private final T refreshableView;
    private final FrameLayout refreshableWrapper;
    private final TextView headerIndicator;
    private final TextView footerIndicator;
    private final boolean built;
    private final int touchSlop;
    private final int threshold;

    /**
     * The mode starts as BOTH when the XML gives no ptrMode, so a pull up also refreshes. The
     * library's own default is pull from start only.
     */
    private Mode mode = Mode.BOTH;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private float initialY;
    private int pulling; // 0 none, 1 from start (down), -1 from end (up)
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
            mode = Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, Mode.BOTH.ordinal())];
            a.recycle();
        }
        headerIndicator = createIndicator(context);
        footerIndicator = createIndicator(context);
        refreshableView = createRefreshableView(context, attrs);
        refreshableWrapper = new FrameLayout(context);
        refreshableWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(headerIndicator, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableWrapper, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerIndicator, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        built = true;
    }

    private static TextView createIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** Holds the refreshable view; an empty view set on a list goes in here too. */
    FrameLayout getRefreshableViewWrapper() {
        return refreshableWrapper;
    }

    /** Children inflated from XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built && refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Ends a refresh: hides the indicator so the user can pull again. */
    public void onRefreshComplete() {
        // Both indicators are hidden at once, with no animation. The library instead scrolls the
        // header back smoothly before the next pull is allowed.
        refreshing = false;
        pulling = 0;
        headerIndicator.setVisibility(GONE);
        footerIndicator.setVisibility(GONE);
    }

    private boolean readyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    private boolean readyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled() || mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfReady(event.getY() - initialY);
            default:
                return false;
        }
    }

    private boolean startPullIfReady(float dy) {
        if (dy > touchSlop && mode.allowsStart() && readyForPullStart()) {
            pulling = 1;
        } else if (dy < -touchSlop && mode.allowsEnd() && readyForPullEnd()) {
            pulling = -1;
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mode == Mode.DISABLED || refreshing) {
            return false;
        }
        float dy = event.getY() - initialY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0 && !startPullIfReady(dy)) {
                    return true;
                }
                showPull(Math.abs(dy));
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling != 0 && Math.abs(dy) >= threshold) {
                    startRefresh();
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }

    private TextView pullIndicator() {
        return pulling > 0 ? headerIndicator : footerIndicator;
    }

    private void showPull(float distance) {
        TextView indicator = pullIndicator();
        boolean ready = distance >= threshold;
        if (pulling > 0) {
            indicator.setText(ready ? "松开刷新" : "下拉刷新");
        } else {
            indicator.setText(ready ? "松开加载更多" : "上拉加载更多");
        }
        setIndicatorHeight(indicator, (int) Math.min(distance / 2, threshold));
    }

    private void setIndicatorHeight(TextView indicator, int height) {
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.height = height;
        indicator.setLayoutParams(params);
        indicator.setVisibility(VISIBLE);
    }

    private void startRefresh() {
        refreshing = true;
        TextView indicator = pullIndicator();
        indicator.setText(pulling > 0 ? "正在刷新..." : "正在加载...");
        setIndicatorHeight(indicator, threshold / 2);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pulling > 0) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
