/*
 * Wires each screen to its presenter. onCreate attaches the presenter made by initPresenter, lets
 * initView set the layout, then calls the presenter's init; onDestroy hides the loading dialog and
 * detaches the presenter so later results are dropped. Both setContentView forms bind the
 * ButterKnife views, commonErrorLayout included. Messages, alerts, preferences and the loading
 * dialog all go to BaseViews, and alerts and new loading dialogs are skipped once the screen is
 * finishing.
 */
package com.brireno.pig.manage.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.brireno.pig.manage.utils.CalendarModel;
import com.torradex.app.basic.androidboot.assign.NewBaseActivity;
import com.torradex.app.basic.androidboot.mvp.IPresenter;
import com.torradex.app.basic.androidboot.mvp.IView;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import butterknife.ButterKnife;

/**
 * Base of the MVP screens: makes the presenter (initPresenter) and the layout (initView, whose
 * setContentView binds the views), and shows messages, the loading dialog and the error view
 * (the view with id common_error_layout, where the layout has one).
 */
public abstract class AppBaseActivity<P extends IPresenter> extends NewBaseActivity implements IView {

    /** Whether the user closed the login screen himself (read by screens that float windows). */
    public static boolean userClosed;

    /**
     * Minimum gap in milliseconds between two clicks that isDoubleClick lets through.
     */
    private static final long CLICK_INTERVAL = 500;

    protected Context mContext;
    /**
     * The binder fills this as an optional view, so it stays null on layouts without one, and
     * showErrorView then does nothing.
     */
    View commonErrorLayout;

    private P presenter;
    private ProgressDialog loadingDialog;
    /**
     * Set through setUpdate and read by closed to decide whether to report RESULT_OK.
     */
    private boolean update;
    private long lastClickTime;

    protected abstract void initView();

    protected abstract P initPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The presenter is attached before initView so code there can already use it, and init
        // runs only after the layout and views are bound.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
        if (presenter != null) {
            presenter.init();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Passing false hides any open loading dialog so it does not outlive the window.
        loadingDialog = BaseViews.loading(this, loadingDialog, false, null);
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    /** Closes the screen; after setUpdate(true) the caller gets RESULT_OK. */
    public void closed() {
        if (update) {
            setResult(RESULT_OK);
        }
        finish();
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void showErrorView(boolean show) {
        if (commonErrorLayout != null) {
            commonErrorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** True when this click comes long enough after the last one (not a double click). */
    public boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // A rejected click leaves lastClickTime unchanged. Clicks at 1000 and 1300 ms give true
        // then false, and a click at 1600 ms passes again because it is measured from 1000.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Lets the user pick a date range; shows it as "begin/end" in textView and hands it to dateSelect. */
    public void showSelectDate(final TextView textView, final DateSelect dateSelect) {
        CalendarModel calendar = new CalendarModel();
        final String[] names = {"今天", "昨天", "本周", "上周", "本月", "上月"};
        // Each row holds the begin and end dates for the name at the same index. The dates are
        // computed once, when the dialog is built.
        final String[][] ranges = {
                {calendar.currentDay(), calendar.currentDay()},
                {calendar.lastDay(), calendar.lastDay()},
                {calendar.getCurrentWeekFirstDay(), calendar.currentDay()},
                {calendar.getLatestWeekFirstDay(), calendar.getLatestWeekLastDay()},
                {calendar.getCurrentMonthFirstDay(), calendar.currentDay()},
                {calendar.getLatestMonthFirstDay(), calendar.getLatestMonthLastDay()}};
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            textView.setText(ranges[which][0] + "/" + ranges[which][1]);
            dateSelect.okClick(names[which], ranges[which][0], ranges[which][1]);
        }).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void addPreferenceData(String key, String value) {
        BaseViews.putPreference(this, key, value);
    }

    @Override
    public String getPreferenceString(String key) {
        return BaseViews.getPreference(this, key);
    }

    @Override
    public void showAlertMsg(AlertMsg msg) {
        if (!isFinishing()) {
            BaseViews.alert(this, msg);
        }
    }

    @Override
    public void showErrorMsg(String errMsg) {
        BaseViews.toast(this, errMsg);
    }

    @Override
    public void showErrorMsg(int statusCode, String errMsg) {
        // The status code is dropped and only the text is shown.
        showErrorMsg(errMsg);
    }

    @Override
    public void showMsg(String msg) {
        BaseViews.toast(this, msg);
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingView(show, null);
    }

    @Override
    public void showLoadingView(boolean show, String msg) {
        // Hiding is always done, even while finishing, so a dialog is never left open; only
        // showing is skipped then.
        if (!isFinishing() || !show) {
            loadingDialog = BaseViews.loading(this, loadingDialog, show, msg);
        }
    }

    public interface DateSelect {
        void okClick(String selectName, String beginDate, String endDate);
    }
}
