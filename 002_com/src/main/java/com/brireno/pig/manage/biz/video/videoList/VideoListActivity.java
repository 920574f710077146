/*
 * Shows a farmer's cameras as a two-column grid and totals how many entries there are and how many
 * pigs they hold. On create it sets up the toolbar and grid, reads the farmer id from the intent
 * and asks the presenter to load. The presenter then calls setVideoList, which refills the one
 * list shared with the adapter. Tapping a cell opens the detail screen with that entry's camera,
 * preview image and title.
 */
package com.brireno.pig.manage.biz.video.videoList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.VideoListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.video.videoInfo.VideoInfoActivity;
import com.brireno.pig.manage.data.modelv1.video.VideoListInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends AppBaseActivity<IVideoListPresenter> implements IVideoListView {

    private static final String TAG = "VideoListActivity";
    TextView tvFoldCount;
    TextView tvPigCount;
    GridView gridview;
    Toolbar toolbar;
    VideoListAdapter adapter;
    List<VideoListInfo> mList;
    private String farmerId = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_list);
    }

    @Override
    protected IVideoListPresenter initPresenter() {
        return new VideoListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toolbar is assigned only by the view binder, so the toolbar calls below rely on
        // super.onCreate having set the layout and bound the views.
        super.onCreate(savedInstanceState);
        //初始化ToolBar和ListView
        toolbar.setTitle("视频盘点");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initListView();

        // This is null when the extra is missing, and it is passed on as is.
        farmerId = getIntent().getStringExtra("farmerId");

        getPresenter().loadVideoList(farmerId);

    }

    public void initListView() {
        // setVideoList clears and refills this same list instance and then notifies the adapter it
        // was given to.
        mList = new ArrayList<>();
        adapter = new VideoListAdapter(this, mList);
        gridview.setNumColumns(2);
        gridview.setHorizontalSpacing(8);
        gridview.setVerticalSpacing(20);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VideoListActivity.this, VideoInfoActivity.class);
                intent.putExtra("farmerId", farmerId);
                intent.putExtra("cameraId", mList.get(position).getCameraId());
                intent.putExtra("previewImg", mList.get(position).getPreviewImg());
                // The title joins the field name and the pig quantity, for example name A with 12
                // pigs gives "A  12头".
                intent.putExtra("title", mList.get(position).getFieldName() + "  " + mList.get(position).getPigQuantity() + "头");
                startActivity(intent);
            }
        });
    }


    @Override
    public void setVideoList(List<VideoListInfo> list) {
        // Because the list is cleared first, a null or empty result shows zero counts and an empty
        // grid. For example, entries with 3 and 5 pigs give fold 2 and pigSum 8.
        mList.clear();
        int fold = 0;
        int pigSum = 0;
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            fold = mList.size();
            for (VideoListInfo info : mList) {
                pigSum += info.getPigQuantity();
            }
        }
        tvFoldCount.setText(fold + "");
        tvPigCount.setText(pigSum + "");
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button calls setUpdate(true) and then closes the screen. Any other item
        // goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                setUpdate(true);
                closed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
