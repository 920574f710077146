/*
 * Presenter contract for the video screen; the check-info load and the pigpen video URL load share
 * one request type.
 */
package com.brireno.pig.manage.biz.video.videoInfo;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IVideoInfoPresenter extends IPresenter<IVideoInfoView>{
    void loadVideoCheckInfo(VideoCheckInfoReq req);
    void loadPigpenVideoUrl(VideoCheckInfoReq req);
}
