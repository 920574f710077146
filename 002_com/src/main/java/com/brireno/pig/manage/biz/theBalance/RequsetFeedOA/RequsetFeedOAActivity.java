/*
 * Screen where the user gives a reason and photos for each over-budget batch before the balance
 * request goes to OA approval. onCreate takes the request, the save type and the tip list from the
 * intent. It builds one note per tip and hands the same list instance to both the request and the
 * adapter. Adapter callbacks open the picker or the photo gallery, and onActivityResult writes the
 * returned paths into the note picked by sPosition. onCommit checks every note, sends the request
 * through one of two presenter calls chosen by saveType, and ignores further taps until setError
 * or commitSuccess reports back.
 */
package com.brireno.pig.manage.biz.theBalance.RequsetFeedOA;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.RequestFeedOAAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.myBalances.MBalanceInfoDto;
import com.brireno.pig.manage.data.modelv1.myBalances.SaveTransferStocksOverPlanNoteDto;
import com.brireno.pig.manage.data.modelv1.myBalances.SaveTransferStocksOverPlanTipInfo;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.brireno.pig.manage.view.PullableRecyclerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class RequsetFeedOAActivity extends AppBaseActivity<IRequsetFeedOaPresenter> implements IRequsetFeedOaView {
    private static final String TAG = "RequsetFeedOAActivity";
    @Bind(R.id.mToolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_death_detail)
    PullableRecyclerView rvDeathDetail;
    private MBalanceInfoDto request;
    /**
     * Guards against double submission: it is cleared when a request is handed to the presenter
     * and set again only by setError or commitSuccess.
     */
    private boolean submit = true;
    /**
     * Over-budget items from the intent; one note is built per item, in the same order.
     */
    private List<SaveTransferStocksOverPlanTipInfo> tipInfos;
    private RequestFeedOAAdapter feedOAAdapter;
    /**
     * Index of the note whose add or view button was last tapped, so that a picker or gallery
     * result, which carries no index, lands on the right note.
     */
    private int sPosition = 0;
    /**
     * "FeedingBalances" sends through saveFeedInfoRequest; any other value, including null from a
     * missing extra, sends through saveBalanceInfo.
     */
    private String saveType = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_requset_feed_oa);
    }

    @Override
    protected IRequsetFeedOaPresenter initPresenter() {
        return new RequsetFeedOaPresenter();
    }

    @OnClick(R.id.txt_submit)
    public void onCommit() {
        if (submit) {
            if (request == null) {
                showMsg("数据提交错误,请检查数据后重试.");
                return;
            }

            // Every note needs both a reason and at least one picture, and the first gap stops the
            // submit with a message. The presenter relies on this, because its final save waits
            // until every note has finished uploading.
            for (int i = 0; i < request.getOaApproveNoteInfos().size(); i++) {
                if (TextUtils.isEmpty(request.getOaApproveNoteInfos().get(i).getOverPlanNote())) {
                    showMsg("请填写超预算的原因");
                    return;
                }
                if (request.getOaApproveNoteInfos().get(i).getPicUrls() == null || request.getOaApproveNoteInfos().get(i).getPicUrls().size() == 0) {
                    showMsg("请至少上传一张图片");
                    return;
                }
            }
            if ("FeedingBalances".equals(saveType)) {
                getPresenter().saveFeedInfoRequest(request);
            } else {
                getPresenter().saveBalanceInfo(request);
            }
            // Cleared only after the hand-off, so a failed check leaves the button usable.
            submit = false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request and tipInfos extras must both be present, since each is used without a null
        // check.
        request = getIntent().getParcelableExtra("request");
        request.setSendOaApproveFlag("Y");   //标记需要发送OA审批
        saveType = getIntent().getStringExtra("saveType");//饲喂结余的请求参数不同的
        tipInfos = getIntent().getParcelableArrayListExtra("tipInfos");//超预算的列表
        // Each note starts with only a batch code and id; the reason comes in through the adapter
        // and the pictures through the picker results.
        List<SaveTransferStocksOverPlanNoteDto> list = new ArrayList<>();
        for (SaveTransferStocksOverPlanTipInfo plan : tipInfos) {
            SaveTransferStocksOverPlanNoteDto dto = new SaveTransferStocksOverPlanNoteDto();
            dto.setBatchCode(plan.getBatchCode());
            dto.setBatchId(plan.getBatchId());
            list.add(dto);
        }
        request.setOaApproveNoteInfos(list);
        feedOAAdapter = new RequestFeedOAAdapter(this, list);
        rvDeathDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDeathDetail.setAdapter(feedOAAdapter);
        feedOAAdapter.setOnPhotoFeedInterface(new RequestFeedOAAdapter.setOnPhotoFeedInterface() {
            @Override
            public void onAddClick(int pos, int number) {
                sPosition = pos;
                // number caps how many images the picker lets the user select; the chosen paths
                // come back under request code 100.
                Matisse.from(RequsetFeedOAActivity.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(number)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            @Override
            public void onItemClick(int pos, int position) {
                // pos picks the note and position the tapped picture; the gallery gets a copy of
                // that note's paths and returns its list under request code 101.
                sPosition = pos;
                Intent intent = new Intent();
                intent.setClass(RequsetFeedOAActivity.this, PhotoGalleryActivity.class);
                ArrayList<String> listUrl = new ArrayList<>();
                listUrl.addAll(request.getOaApproveNoteInfos().get(pos).getPicUrls());
                intent.putStringArrayListExtra("data", listUrl);
                intent.putExtra("pos", position);
                startActivityForResult(intent, 101);
            }
        });
        initToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or gallery results are ignored, so the note's pictures stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {//选择照片
                // The picker's paths replace the note's whole picture list rather than being
                // appended to it.
                List<String> mSelected = Matisse.obtainPathResult(data);
                request.getOaApproveNoteInfos().get(sPosition).setPicUrls(mSelected);
                feedOAAdapter.notifyDataSetChanged();
                rvDeathDetail.setAdapter(feedOAAdapter);
            } else if (requestCode == 101) {//查看照片后返回
                // The list returned by the gallery replaces the note's pictures.
                ArrayList<String> result = data.getStringArrayListExtra("result");
                request.getOaApproveNoteInfos().get(sPosition).setPicUrls(result);
                feedOAAdapter.notifyDataSetChanged();
                rvDeathDetail.setAdapter(feedOAAdapter);
            }
        }
    }

    private void initToolbar() {
        toolbar.setTitle("申请领料");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // Shows the back arrow, whose tap onOptionsItemSelected handles by finishing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }

    @Override
    public void setError(String value) {
        // Only re-enables submitting so the user can retry; the error text is not shown here.
        submit = true;
    }

    @Override
    public void commitSuccess(String value) {
        // Re-enables submitting, then shows the success message, sets the update flag and calls
        // closed().
        submit = true;
        showMsg("提交成功");
        setUpdate(true);
        closed();
    }
}
