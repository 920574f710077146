/*
 * Shows a camera's video screen: a main player for the pigpen video, an expandable list of dated
 * check entries, and an overlay player for a clicked entry. onCreate reads farmerId, cameraId and
 * previewImg from the intent, then asks the presenter for the check list and the video URL. The
 * results come back through setVideoCheckInfo and setPigpenVideoUrl. Each later play start
 * requests the URL again, sending the file name kept from the previous answer.
 */
package com.brireno.pig.manage.biz.video.videoInfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.VideoInfoExListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.view.MyJzvdStd;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VideoInfoActivity extends AppBaseActivity<IVideoInfoPresenter> implements IVideoInfoView{

    private static final String TAG = "VideoInfoActivity";
    @Bind(R.id.mToolbar)
    Toolbar toolbar;
    @Bind(R.id.linearLayout)
    LinearLayout imgInfo;
    @Bind(R.id.ex_list)
    ExpandableListView exListView;
    @Bind(R.id.videoplayer)
    JzvdStd jzvdStd;
    @Bind(R.id.videoplayer1)
    MyJzvdStd jzvdStd1;

    /**
     * These start as empty strings, but onCreate replaces them with intent extras, which are null
     * when absent.
     */
    private String cameraId = "";
    private String fileName = "";
    private String farmerId = "";
    private String previewImg = "";
    /**
     * Stays 0 until the first URL arrives, then becomes 1, so later URLs only swap the data source
     * instead of restarting playback.
     */
    private int firstLoading = 0;

    /**
     * Null until setVideoCheckInfo runs; child clicks index into it.
     */
    List<VideoCheckInfoResult> mList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_info);
    }

    @Override
    protected IVideoInfoPresenter initPresenter() {
        return new VideoInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        farmerId = getIntent().getStringExtra("farmerId");
        cameraId = getIntent().getStringExtra("cameraId");
        previewImg = getIntent().getStringExtra("previewImg");

        Helpers.imageHelper().displayImage(previewImg,jzvdStd1.thumbImageView);

        initToolbar();
        loadVideoInfo();
        loadVideoUrl();
        // Every play start on the main player fetches the URL again, sending the last fileName.
        jzvdStd1.setOnStateChangeListener(new MyJzvdStd.OnStateChangeListener() {
            @Override
            public void onStartPlay() {
                loadVideoUrl();
            }
        });
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgInfo.setVisibility(View.GONE);
            }
        });

        exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                imgInfo.setVisibility(View.VISIBLE);
                // i is the group position and i1 the child position; together they pick one
                // entry's imgUrl as the overlay player's clip.
                jzvdStd.setUp(mList.get(i).dataList.get(i1).getImgUrl(),"",Jzvd.SCREEN_WINDOW_NORMAL);
                jzvdStd.startVideo();
                return false;
            }
        });
    }

    private void initToolbar(){
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadVideoInfo(){
        VideoCheckInfoReq videoCheckInfoReq = new VideoCheckInfoReq();
        videoCheckInfoReq.setCameraId(cameraId);
        videoCheckInfoReq.setFarmerId(farmerId);
        // Only the first page, of up to 100 entries, is requested.
        videoCheckInfoReq.setPageIndex(1);
        videoCheckInfoReq.setPageSize(100);
        getPresenter().loadVideoCheckInfo(videoCheckInfoReq);
    }

    private void loadVideoUrl(){
        VideoCheckInfoReq videoCheckInfoReq = new VideoCheckInfoReq();
        videoCheckInfoReq.setCameraId(cameraId);
        videoCheckInfoReq.setFileName(fileName);
        getPresenter().loadPigpenVideoUrl(videoCheckInfoReq);
    }

    @Override
    public void onBackPressed() {
        // Back first hides the overlay; otherwise Jzvd.backPress() may consume it before the
        // activity closes.
        if (imgInfo.getVisibility() == View.VISIBLE) {
            imgInfo.setVisibility(View.GONE);
        } else {
            if (Jzvd.backPress()) {
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setUpdate(true);
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the result into a fresh mList, which is empty when the result is null. It sets each
     * group's pigCount to the rounded mean of its entries' pigherds, then installs a new adapter.
     */
    @Override
    public void setVideoCheckInfo(List<VideoCheckInfoResult> result){
        mList = new ArrayList<>();
        if (result != null && result.size()>0){
            mList.addAll(result);
        }
        for (VideoCheckInfoResult videoCheckInfoResult :mList){
            // Groups without entries keep a count of 0.
            videoCheckInfoResult.setPigCount(0);
            if (videoCheckInfoResult.getDataList() !=null && videoCheckInfoResult.getDataList().size()>0){
                double sum = 0;
                for (VideoCheckInfoResult.VideoCheckDayInfo videoCheckDayInfo : videoCheckInfoResult.getDataList()){
                    sum +=videoCheckDayInfo.getPigherds();
                }
                // The mean is rounded half-up: pigherds 10 and 11 give 10.5, so 11; pigherds 10,
                // 10 and 11 give 10.33, so 10.
                int tempSum = new BigDecimal(sum/videoCheckInfoResult.getDataList().size()).setScale(0,BigDecimal.ROUND_HALF_UP).intValue();
                videoCheckInfoResult.setPigCount(tempSum);
            }
        }
        exListView.setAdapter(new VideoInfoExListAdapter(this,mList));
    }

    @Override
    public void setPigpenVideoUrl(String url){
        if (url != null) {
            // Keeps the text after the last slash, so "a/b/c.mp4" gives "c.mp4"; a URL with no
            // slash is kept whole.
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        // The first answer sets up and starts the main player; later answers, triggered by play
        // starts, only replace its data source.
        if(firstLoading == 0) {
            jzvdStd1.setUp(url, "", Jzvd.SCREEN_WINDOW_NORMAL);
            jzvdStd1.startVideo();
            firstLoading = 1;
        } else {
            jzvdStd1.jzDataSource = new JZDataSource(url);
        }
    }

}
