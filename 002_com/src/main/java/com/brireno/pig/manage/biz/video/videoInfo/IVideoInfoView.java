/*
 * View callbacks that receive the loaded check-info list and the pigpen video URL.
 */
package com.brireno.pig.manage.biz.video.videoInfo;

import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IVideoInfoView extends IView{
    void setVideoCheckInfo(List<VideoCheckInfoResult> result);
    void setPigpenVideoUrl(String url);
}
