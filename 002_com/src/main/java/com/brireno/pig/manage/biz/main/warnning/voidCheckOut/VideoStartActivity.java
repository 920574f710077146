/*
 * Video screen that binds its JzvdStd player from the layout and starts playing a stream as soon
 * as it is created.
 */
package com.brireno.pig.manage.biz.main.warnning.voidCheckOut;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;

public class VideoStartActivity extends CommonActivity {
    JzvdStd videoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_start);
        // Binding must follow setContentView, otherwise videoplayer stays null and the setUp call
        // below fails.
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // setUp receives the stream source with an empty title, and startVideo only works once a
        // source has been set. The source is the alarm's own stream; the "video.url" system property
        // stands in when the alarm names none.
        videoplayer.setUp(!TextUtils.isEmpty(url) ? url : System.getProperty("video.url",
                "rtsp://203.0.113.10:554/pag://10.0.3.3:7302:8cc58a5f68ba44fda2e45c9ce67b6dde:2:SUB" +
                        ":TCP?streamform=rtp")
                , "", 0);
        videoplayer.startVideo();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }



}
