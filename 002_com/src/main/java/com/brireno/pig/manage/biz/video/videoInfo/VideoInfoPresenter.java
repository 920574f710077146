/*
 * Runs the two video loads through loadData, each with a VideoInteractor loader and a
 * LoadDataRunnable. Each runnable's onSuccess calls the base handler first and then hands the
 * result to the view. The check-info list goes to setVideoCheckInfo and the URL string goes to
 * setPigpenVideoUrl.
 */
package com.brireno.pig.manage.biz.video.videoInfo;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.VideoInteractor;

import java.util.List;

public class VideoInfoPresenter extends AppBasePresenter<IVideoInfoView> implements IVideoInfoPresenter{

    private static final String TAG = "VideoInfoPresenter";

    @Override
    public void loadVideoCheckInfo(VideoCheckInfoReq videoCheckInfoReq) {
        VideoInteractor.VideoCheckInfoDataLoader dataLoader = new VideoInteractor.VideoCheckInfoDataLoader();
        loadData(new LoadDataRunnable<VideoCheckInfoReq, List<VideoCheckInfoResult>>(this,
                dataLoader, videoCheckInfoReq) {
            @Override
            public void onSuccess(List<VideoCheckInfoResult> result) {
                super.onSuccess(result);
                getView().setVideoCheckInfo(result);
            }
        });
    }

    @Override
    public void loadPigpenVideoUrl(VideoCheckInfoReq videoCheckInfoReq) {
        VideoInteractor.PigpenVideoUrlDataLoader dataLoader = new VideoInteractor.PigpenVideoUrlDataLoader();
        LoadDataRunnable<VideoCheckInfoReq, String> runnable = new LoadDataRunnable<VideoCheckInfoReq, String>(this,
                dataLoader, videoCheckInfoReq) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                getView().setPigpenVideoUrl(result);
            }
        };
        // Only the URL load calls setStartTask(false) before loadData; the check-info load leaves
        // it at its default.
        runnable.setStartTask(false);
        loadData(runnable);
    }
}
