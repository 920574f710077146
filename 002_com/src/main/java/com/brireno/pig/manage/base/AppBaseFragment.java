/*
 * Gives fragments the same presenter life cycle as AppBaseActivity. getPresenter makes the
 * presenter lazily and attaches it, onCreateView binds the view from initView with ButterKnife,
 * and onDestroy hides the loading dialog and detaches the presenter. It also keeps two time
 * guards, isDoubleClick for taps and checkSubmit for submits. Messages, alerts, preferences and
 * the loading dialog go to BaseViews through the host activity.
 */
package com.brireno.pig.manage.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torradex.app.basic.androidboot.mvp.IPresenter;
import com.torradex.app.basic.androidboot.mvp.IView;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the MVP fragments: makes the presenter (initPresenter) and the view (initView, bound by
 * ButterKnife), and shows messages and the loading dialog.
 */
public abstract class AppBaseFragment<P extends IPresenter> extends RxFragment implements IView {

    private static final long CLICK_INTERVAL = 500;
    /**
     * Minimum gap in milliseconds between two submits that checkSubmit allows.
     */
    private static final long SUBMIT_INTERVAL = 2000;

    private P presenter;
    private ProgressDialog loadingDialog;
    private long lastClickTime;
    private long lastSubmitTime;

    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract P initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this); // shown again after onDestroy detached it
        }
        getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // Binding needs the inflated view, so initView must return the fragment's root view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The loading dialog is hidden first. Detaching then makes the presenter drop any results
        // that arrive afterwards.
        loadingDialog = BaseViews.loading(getActivity(), loadingDialog, false, null);
        if (presenter != null) {
            presenter.detachView(false);
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public P getPresenter() {
        // Creation is lazy, so whichever comes first, onCreate or a subclass call, makes and
        // attaches the presenter, and that instance is kept for the fragment's life.
        if (presenter == null) {
            presenter = initPresenter();
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
        return presenter;
    }

    public Context getBaseContext() {
        return getActivity();
    }

    /** True when this click comes long enough after the last one (not a double click). */
    public boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** True unless a submit was made moments ago. */
    public boolean checkSubmit() {
        long now = System.currentTimeMillis();
        // As with clicks, a rejected submit does not move the timer. Submits at 0 and 1500 ms give
        // true then false, and one at 2100 ms passes again.
        if (now - lastSubmitTime < SUBMIT_INTERVAL) {
            return false;
        }
        lastSubmitTime = now;
        return true;
    }

    @Override
    public void addPreferenceData(String key, String value) {
        BaseViews.putPreference(getActivity(), key, value);
    }

    @Override
    public String getPreferenceString(String key) {
        return BaseViews.getPreference(getActivity(), key);
    }

    @Override
    public void showAlertMsg(AlertMsg msg) {
        // Alerts need the host activity, so they are skipped while the fragment is not added.
        if (isAdded()) {
            BaseViews.alert(getActivity(), msg);
        }
    }

    @Override
    public void showErrorMsg(String errMsg) {
        BaseViews.toast(getActivity(), errMsg);
    }

    @Override
    public void showErrorMsg(int statusCode, String errMsg) {
        showErrorMsg(errMsg);
    }

    @Override
    public void showMsg(String msg) {
        BaseViews.toast(getActivity(), msg);
    }

    @Override
    public void showLoadingView(boolean show) {
        showLoadingView(show, null);
    }

    @Override
    public void showLoadingView(boolean show, String msg) {
        // Hiding runs even when the fragment is not added, so a dialog is not left open; only
        // showing needs the fragment to be added.
        if (isAdded() || !show) {
            loadingDialog = BaseViews.loading(getActivity(), loadingDialog, show, msg);
        }
    }
}
