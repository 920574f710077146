/*
 * Collects feedback text and at most one photo, then submits them. The photo view opens a picker
 * for new images and a gallery for existing ones; their results return in onActivityResult under
 * request codes 100 and 101. onBtnCommit, wired to the commit button, checks the text and uses the
 * submit flag to block a second send. It then hands a ProposalDto to a FeedbackPresenter, which
 * uploads the photo before saving. Success closes the screen; failure allows another try.
 */
package com.brireno.pig.manage.biz.main.mine.rightActivity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.data.modelv1.ProposalDto;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.PhotoGalleryActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * name: 反馈建议
 */

public class FeedbackActivity extends CommonActivity {

    Toolbar myToolbar;

    EditText editContent;

    AddPhotoBiggerView mphoto;

    /**
     * True while a submission may be sent. It is cleared when a request starts and set again only
     * by fail, so a request in flight blocks further sends.
     */
    private boolean submit = true;

    public void onBtnCommit(){
        // The text is trimmed, so input made only of spaces counts as empty and triggers the
        // prompt.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(FeedbackActivity.this, "请输入内容后在提交~", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new presenter and listener are built on every tap, even when submit is false and
        // nothing will be sent.
        FeedbackPresenter presenter = new FeedbackPresenter();
        presenter.setResponseListener(new FeedbackPresenter.ResponseListener() {
            @Override
            public void response(String s) {
                Toast.makeText(FeedbackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void fail() {
                submit = true;
                Toast.makeText(FeedbackActivity.this, "提交失败，请重试...", Toast.LENGTH_SHORT).show();
            }
        });

        if (submit){
            submit = false;
            ProposalDto proposalDto = new ProposalDto();
            proposalDto.setContent(content);
            proposalDto.setProposalType("");
            // Only the first photo path is sent, and with the max count of 1 there is at most one.
            // The presenter later swaps this local path for the uploaded address.
            if (mphoto.getPhotoData() != null && mphoto.getPhotoData().size() > 0) {
                proposalDto.setFileUri(mphoto.getPhotoData().get(0));
            }
            presenter.saveFeedBackData(proposalDto);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);

        // Limits the view to one image, which matches sending only the first photo.
        mphoto.setMaxCount(1);
        mphoto.setCallback(new AddPhotoBiggerView.Callback() {
            @Override
            public void onAddClick(int maxCount) {
                // Opens the image picker with camera capture through the app's file provider,
                // allowing up to maxCount picks; the result arrives under code 100.
                Matisse.from(FeedbackActivity.this)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .countable(true)
                        .captureStrategy(new CaptureStrategy(true, "com.brireno.pig.manage.fileProvider"))
                        .maxSelectable(maxCount)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new PicassoEngine())
                        .forResult(100);
            }

            @Override
            public void onItemClick(int index) {
                // The gallery gets a copy of the current paths and the tapped position; its edited
                // list returns under code 101.
                Intent intent = new Intent();
                intent.setClass(FeedbackActivity.this, PhotoGalleryActivity.class);
                ArrayList<String> data = new ArrayList<>();
                data.addAll(mphoto.getPhotoData());
                intent.putStringArrayListExtra("data",data);
                intent.putExtra("pos",index);
                startActivityForResult(intent,101);
            }

            @Override
            public void onRemoveClick(int index) {

            }
        });
        initToolbar();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves the photos unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100){
                // Picker results are appended to the existing photos, while gallery results
                // replace the whole list.
                List<String> stringList = Matisse.obtainPathResult(data);
                mphoto.addPhotoData(stringList);
            } else if (requestCode == 101){
                ArrayList<String> stringList = data.getStringArrayListExtra("result");
                mphoto.setPhotoData(stringList);
            }

        }
    }

    private void initToolbar() {
        myToolbar.setTitle("反馈建议");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
