package com.brireno.pig.manage.biz.video.videoList;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.VideoInteractor;
import com.brireno.pig.manage.data.modelv1.video.VideoListInfo;

import java.util.List;

/**
 * Loads a farmer's video list by running VideoInteractor's list loader through the base
 * presenter's loadData and, on success, hands the result to the view.
 */
public class VideoListPresenter extends AppBasePresenter<IVideoListView> implements IVideoListPresenter {
private static final String TAG = "VideoListPresenter";



    @Override
    public void loadVideoList(String farmerId) {
        VideoInteractor.VideoListDataLoader dataLoader = new VideoInteractor.VideoListDataLoader();
        loadData(new LoadDataRunnable<String,List<VideoListInfo>>(this,dataLoader,farmerId){
            @Override
            public void onSuccess(List<VideoListInfo> videoListInfos) {
                // Base success handling runs first. The result, which may be null or empty, then
                // goes straight to the view, and setVideoList handles both cases.
                super.onSuccess(videoListInfos);
                getView().setVideoList(videoListInfos);
            }
        });
    }
}
