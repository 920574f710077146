/*
 * Presenter contract typed by an IView subtype, driving that view's lifecycle and loading cached
 * pages.
 */
package com.torradex.app.basic.androidboot.mvp;

public interface IPresenter<V extends IView> {
    void attachView(V view);

    void suspend();

    void detachView(boolean mayBeInstanceRecreated);

    void init();

    void loadCacheData(Integer dataPageno, String params);
}
