/*
 * Loads a farmer's video list, video check info and a pigpen video URL. loadVideoList builds its
 * JSON body by hand from the farmer id, while the other two methods serialize a VideoCheckInfoReq
 * with object2Json. All three calls go through execute and return the envelope. The three nested
 * loaders build an IVideoInteractor from its factory and return only getData().
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.biz.video.videoInfo.VideoCheckInfoReq;
import com.brireno.pig.manage.biz.video.videoInfo.VideoCheckInfoResult;
import com.brireno.pig.manage.data.modelv1.video.VideoListInfo;

import java.io.IOException;
import java.util.List;

public class VideoInteractor extends AppBaseInteractor implements IVideoInteractor {

    @Override
    public ApiResult<List<VideoListInfo>> loadVideoList(String farmerId) throws IOException, BizException {
        // The request body is built by hand, so the id is escaped for JSON
        String escapedId = farmerId == null ? null : farmerId.replace("\\", "\\\\").replace("\"", "\\\"");
        // Backslashes are escaped before quotes, so the backslashes added in front of quotes are
        // not doubled a second time. An id a"b becomes a\"b, which gives the body
        // {"farmerId":"a\"b"}. A null id is joined in as the text null, which gives
        // {"farmerId":"null"}.
        String s = "{\"farmerId\":\"" + escapedId + "\"}";
        return execute(ApiService.Factory.build().getVideoList(s));
    }

    @Override
    public ApiResult<List<VideoCheckInfoResult>> loadVideoCheckInfo(VideoCheckInfoReq req) throws IOException,
            BizException {
        return execute(ApiService.Factory.build().loadVideoCheckInfo(object2Json(req)));
    }

    @Override
    public ApiResult<String> loadPigpenVideoUrl(VideoCheckInfoReq req) throws IOException, BizException {
        return execute(ApiService.Factory.build().loadPigpenVideoUrl(object2Json(req)));
    }

    public static class VideoListDataLoader extends DataLoader<String, List<VideoListInfo>, ApiResult<String>> {

        @Override
        public List<VideoListInfo> loadDataFromNetwork(String dto) throws Throwable {
            // The loader input is the raw farmer id string, passed straight to loadVideoList.
            return IVideoInteractor.Factory.build().loadVideoList(dto).getData();
        }
    }

    public static class VideoCheckInfoDataLoader extends DataLoader<VideoCheckInfoReq, List<VideoCheckInfoResult>,
            ApiResult<String>> {

        @Override
        public List<VideoCheckInfoResult> loadDataFromNetwork(VideoCheckInfoReq dto) throws Throwable {
            return IVideoInteractor.Factory.build().loadVideoCheckInfo(dto).getData();
        }
    }

    public static class PigpenVideoUrlDataLoader extends DataLoader<VideoCheckInfoReq, String, ApiResult<String>> {

        @Override
        public String loadDataFromNetwork(VideoCheckInfoReq dto) throws Throwable {
            return IVideoInteractor.Factory.build().loadPigpenVideoUrl(dto).getData();
        }
    }
}
