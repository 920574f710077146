package com.brireno.pig.manage.base;

/**
 * Loads data from the local database first, and from the network (saving the result) when it has none.
 */
public class LoadDatabaseDataRunnable<Req, Resp> extends LoadDataRunnable<Req, Resp> {

    public LoadDatabaseDataRunnable(AppBasePresenter presenter, DataLoader<Req, Resp, ?> loader, Req request) {
        super(presenter, loader, request);
    }

    @Override
    public Resp doBackgroundCall() throws Throwable {
        Resp data = loader.loadDataFromDB(loaderRequest);
        return data != null ? data : loader.load(loaderRequest, false, true);
    }
}
