package com.brireno.pig.manage.base;

import com.torradex.app.basic.androidboot.task.BackgroundCallRunnable;

/**
 * Reads data kept on the device in the background: memory (when {@code fromMemory}), then the local
 * database; the network is not asked.
 */
public class DataBaseRunnable<Req, Resp> extends BackgroundCallRunnable<Resp> {

    protected final AppBasePresenter presenter;
    protected final DataLoader<Req, Resp, ?> loader;
    protected final Req loaderRequest;
    private final boolean fromMemory;

    public DataBaseRunnable(AppBasePresenter presenter, DataLoader<Req, Resp, ?> loader, Req request, boolean fromMemory) {
        this.presenter = presenter;
        this.loader = loader;
        this.loaderRequest = request;
        this.fromMemory = fromMemory;
    }

    @Override
    public Resp doBackground() {
        return fromMemory ? loader.loadFromCache(loaderRequest) : loader.loadDataFromDB(loaderRequest);
    }
}
