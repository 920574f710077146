/*
 * Presenter contract that requests the video list for one farmer id.
 */
package com.brireno.pig.manage.biz.video.videoList;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IVideoListPresenter extends IPresenter<IVideoListView> {
    void loadVideoList(String farmerId);
}
