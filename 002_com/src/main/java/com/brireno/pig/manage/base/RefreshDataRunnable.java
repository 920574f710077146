package com.brireno.pig.manage.base;

/**
 * Loads data from the network. With {@code loadFromCache} the cache is asked first; with
 * {@code saveResult} the loaded data is saved to memory and the local database.
 */
public class RefreshDataRunnable<Req, Resp> extends LoadDataRunnable<Req, Resp> {

    public RefreshDataRunnable(AppBasePresenter presenter, DataLoader<Req, Resp, ?> loader, Req request) {
        this(presenter, loader, request, false, false);
    }

    public RefreshDataRunnable(AppBasePresenter presenter, DataLoader<Req, Resp, ?> loader, Req request,
                               boolean loadFromCache, boolean saveResult) {
        super(presenter, loader, request);
        this.fromCache = loadFromCache;
        this.save = saveResult;
    }
}
