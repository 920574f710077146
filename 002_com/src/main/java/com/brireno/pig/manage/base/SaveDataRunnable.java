/*
 * Runs one upload as a NetworkCallRunnable. onPreCall shows the presenter's loading view, and
 * doBackgroundCall sends data through the loader's saveDataToNetwork and returns its ApiResult.
 * onSuccess and onError hide the loading view again, and onError also passes the error to the
 * presenter's handException, keyed by the loader class's hash code.
 */
package com.brireno.pig.manage.base;

import com.brireno.pig.manage.api.ApiResult;
import com.torradex.app.basic.androidboot.mvp.IView;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;

/**
 * Sends {@code data} to the server through the loader's saveDataToNetwork in the background,
 * showing the view's loading view meanwhile; an error goes to the presenter's handException.
 */
public class SaveDataRunnable<D, T> extends NetworkCallRunnable<ApiResult<T>> {

    protected final AppBasePresenter presenter;
    protected final DataLoader<?, D, ApiResult<T>> loader;
    protected D data;

    public SaveDataRunnable(AppBasePresenter presenter, DataLoader<?, D, ApiResult<T>> loader, D data) {
        this.presenter = presenter;
        this.loader = loader;
        this.data = data;
    }

    @Override
    public void onPreCall() {
        showAsyncRunnableState(true);
    }

    @Override
    public ApiResult<T> doBackgroundCall() throws Throwable {
        return loader.saveDataToNetwork(data);
    }

    @Override
    public void onSuccess(ApiResult<T> result) {
        showAsyncRunnableState(false);
    }

    @Override
    public void onError(Throwable t) {
        showAsyncRunnableState(false);
        presenter.handException(loader.getClass().hashCode(), t);
    }

    protected void showAsyncRunnableState(boolean loading) {
        IView view = presenter.getView();
        // When the presenter has no view, the loading state is skipped. Unlike LoadDataRunnable,
        // there is no flag to switch the loading view off.
        if (view == null) {
            return;
        }
        if (loading) {
            view.showLoadingView(true, getPromptMsg());
        } else {
            view.showLoadingView(false);
        }
    }
}
