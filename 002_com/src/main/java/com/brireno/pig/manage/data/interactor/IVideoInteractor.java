/*
 * Declares the video calls: check info and a pigpen video URL are both requested with the same
 * VideoCheckInfoReq, and a video list is fetched by a string id. Each result is wrapped in
 * ApiResult, and Factory builds a new VideoInteractor per call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.biz.video.videoInfo.VideoCheckInfoReq;
import com.brireno.pig.manage.biz.video.videoInfo.VideoCheckInfoResult;
import com.brireno.pig.manage.data.modelv1.video.VideoListInfo;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IVideoInteractor extends IInteractor {

    ApiResult<List<VideoCheckInfoResult>> loadVideoCheckInfo(
            VideoCheckInfoReq data) throws IOException, BizException;

    ApiResult<String> loadPigpenVideoUrl(
            VideoCheckInfoReq data) throws IOException, BizException;

    ApiResult<List<VideoListInfo>> loadVideoList(
            String id) throws IOException, BizException;

    class Factory {
        public static IVideoInteractor build() {
            return new VideoInteractor();
        }
    }

}
