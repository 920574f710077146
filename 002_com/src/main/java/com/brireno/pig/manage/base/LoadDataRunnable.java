package com.brireno.pig.manage.base;

import com.torradex.app.basic.androidboot.mvp.IView;
import com.torradex.app.basic.androidboot.task.NetworkCallRunnable;

/**
 * Loads data for a presenter in the background: memory, then the local database, then the network
 * (whose result is saved to memory and the database). With {@code refresh} it goes to the network at once.
 * While it runs the view shows its loading view, unless {@code setStartTask(false)}; an error goes to
 * the presenter's handException with the loader's class hash code as the code.
 */
public class LoadDataRunnable<Req, Resp> extends NetworkCallRunnable<Resp> {

    protected final AppBasePresenter presenter;
    protected final DataLoader<Req, Resp, ?> loader;
    protected final Req loaderRequest;
    boolean fromCache;
    boolean save = true;
    private boolean startTask = true;

    public LoadDataRunnable(AppBasePresenter presenter, DataLoader<Req, Resp, ?> loader, Req request) {
        this(presenter, loader, request, false);
    }

    public LoadDataRunnable(AppBasePresenter presenter, DataLoader<Req, Resp, ?> loader, Req request, boolean refresh) {
        this.presenter = presenter;
        this.loader = loader;
        this.loaderRequest = request;
        this.fromCache = !refresh;
    }

    /** Whether the loading view is shown while this runs. */
    public void setStartTask(boolean startTask) {
        this.startTask = startTask;
    }

    @Override
    public void onPreCall() {
        showAsyncRunnableState(true);
    }

    @Override
    public Resp doBackgroundCall() throws Throwable {
        return loader.load(loaderRequest, fromCache, save);
    }

    @Override
    public void onSuccess(Resp result) {
        showAsyncRunnableState(false);
    }

    @Override
    public void onError(Throwable t) {
        showAsyncRunnableState(false);
        presenter.handException(loader.getClass().hashCode(), t);
    }

    protected void showAsyncRunnableState(boolean loading) {
        IView view = presenter.getView();
        if (view == null || !startTask) {
            return;
        }
        if (loading) {
            view.showLoadingView(true, getPromptMsg());
        } else {
            view.showLoadingView(false);
        }
    }
}
