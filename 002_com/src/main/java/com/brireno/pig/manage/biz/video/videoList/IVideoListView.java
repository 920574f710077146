/*
 * View contract that receives the loaded video entries so the screen can show them.
 */
package com.brireno.pig.manage.biz.video.videoList;

import com.brireno.pig.manage.data.modelv1.video.VideoListInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IVideoListView extends IView {
    void setVideoList(List<VideoListInfo> list);
}
