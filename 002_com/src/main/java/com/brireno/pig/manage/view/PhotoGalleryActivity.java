/*
 * Full-screen image pager that shows paths passed in through an Intent, lets the user delete pages
 * when allowed, and returns the remaining paths as its result. Paths come from a string list extra
 * and from parcelable items that also carry an AI description. A warning bar shows the description
 * of the current page. The page listener, the OK and delete buttons and the adapter all share the
 * same path list through getData, so a removal there changes the page count directly.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoGalleryActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    ViewPager mViewPager;
    Button mBtnOK;
    Button mBtnDelete;
    Button mBtnBack;
    LinearLayout ll_warn;
    TextView tv_warn;
    /**
     * Items matched to pages by index in setdefault and onPageSelected. Deletion removes entries
     * from both lists at the same index.
     */
    private List<DeathDetailData.ImageWithAiDesc> imageWithAiDescs;

    public static final String INTENT_NAME_POS = "pos";
    public static final String INTENT_NAME_DATA = "data";
    /**
     * Defaults to true, so the delete button shows unless the caller passes false.
     */
    public static final String INTENT_NAME_EDIT = "delete";//是否可以编辑删除图片
    public static final String INTENT_NAME_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing list becomes empty, so the paths from the parcelable items below still have a
        // list to join.
        List<String> images = intent.getStringArrayListExtra(INTENT_NAME_DATA);
        if (images == null) {
            images = new ArrayList<>();
        }
        // The parcelable items' paths come after any plain string paths.
        imageWithAiDescs = intent.getParcelableArrayListExtra("extra_data_parcelable_list");
        if (imageWithAiDescs != null) {
            for (DeathDetailData.ImageWithAiDesc item : imageWithAiDescs) {
                images.add(item.getSaveAddress());
            }
        }

        if (getIntent().getBooleanExtra(INTENT_NAME_EDIT, true)) {
            mBtnDelete.setVisibility(View.VISIBLE);
        } else {
            mBtnDelete.setVisibility(View.GONE);
        }

        PhotoGalleryActivity.ViewPagerAdapter adapter = new PhotoGalleryActivity.ViewPagerAdapter(this, images);
        adapter.setImageWithAiDescs(imageWithAiDescs);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(adapter);
        // Sets the warning for page 0. setCurrentItem calls onPageSelected only when the start
        // position differs from 0, so the first page needs this direct call.
        setdefault();
        // The listener is added before this call, so a non-zero start position updates the label
        // and warning through onPageSelected.
        mViewPager.setCurrentItem(getIntent().getIntExtra(INTENT_NAME_POS, 0));

        PhotoGalleryActivity.ViewPagerAdapter ada = (PhotoGalleryActivity.ViewPagerAdapter) mViewPager.getAdapter();
        List<String> data = ada.getData();
        mBtnOK.setText("确定(" + (mViewPager.getCurrentItem() + 1) + "/" + data.size() + ")");

        // With POSITION_NONE from the adapter, this rebuilds every page.
        mViewPager.getAdapter().notifyDataSetChanged();

        mBtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGalleryActivity.ViewPagerAdapter ada = (PhotoGalleryActivity.ViewPagerAdapter) mViewPager.getAdapter();
                List<String> data = ada.getData();

                Intent intent = new Intent();

                // Copied into an ArrayList because putStringArrayListExtra needs that type.
                ArrayList<String> files = new ArrayList<>();
                files.addAll(data);

                intent.putStringArrayListExtra(INTENT_NAME_RESULT, files);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGalleryActivity.ViewPagerAdapter ada = (PhotoGalleryActivity.ViewPagerAdapter) mViewPager.getAdapter();
                List<String> data = ada.getData();
                // Stays 0 when the list is already empty, so the label reads 确定(0/0).
                int pos = 0;

                if (data.size() > 0) {
                    int cur = mViewPager.getCurrentItem();
                    // Removes the shown path from the adapter's own list, which getCount reads.
                    data.remove(cur);
                    if (imageWithAiDescs != null && cur < imageWithAiDescs.size()) {
                        imageWithAiDescs.remove(cur);
                    }
                    // Drops the removed page and re-creates the others.
                    mViewPager.getAdapter().notifyDataSetChanged();
                    // Turns the current index into a 1-based number capped at the new size. With
                    // three pages and index 2 deleted, if the index stays 2, pos is 3, capped to
                    // 2, and the label reads 确定(2/2).
                    pos = mViewPager.getCurrentItem() + 1;
                    if (pos > data.size()) {
                        pos = data.size();
                    }
                    if (data.size() > 0) {
                        // Refreshes the label and warning for the page now shown.
                        onPageSelected(pos - 1);
                    } else {
                        ll_warn.setVisibility(View.GONE);
                    }
                }

                int count = data.size();
                // Rewrites the label with the same clamped pos, and also covers the empty case,
                // where onPageSelected is skipped.
                mBtnOK.setText(String.format("确定(%1$d/%2$d)", pos, count));
            }
        });

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller gets no path list.
                finish();
            }
        });
    }

    /**
     * Only the first item's description is used, because this runs before any page change.
     */
    private void setdefault() {
        if (imageWithAiDescs == null) {
            ll_warn.setVisibility(View.GONE);
        } else {
            DeathDetailData.ImageWithAiDesc imageWithAiDesc = imageWithAiDescs.get(0);//加载本地图片，修改时没有
            if (TextUtils.isEmpty(imageWithAiDesc.getAiDesc())) {
                ll_warn.setVisibility(View.GONE);
            } else {
                ll_warn.setVisibility(View.VISIBLE);
                tv_warn.setText(imageWithAiDesc.getAiDesc());
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PhotoGalleryActivity.ViewPagerAdapter ada = (PhotoGalleryActivity.ViewPagerAdapter) mViewPager.getAdapter();
        List<String> data = ada.getData();
        mBtnOK.setText("确定(" + (position + 1) + "/" + data.size() + ")");
        if (imageWithAiDescs == null) {
            ll_warn.setVisibility(View.GONE);
        } else {
            // The position indexes both the path list and this list, so the two must stay aligned
            // for the right description to show.
            DeathDetailData.ImageWithAiDesc imageWithAiDesc = imageWithAiDescs.get(position);//加载本地图片，修改时没有
            if (TextUtils.isEmpty(imageWithAiDesc.getAiDesc())) {
                ll_warn.setVisibility(View.GONE);
            } else {
                ll_warn.setVisibility(View.VISIBLE);
                tv_warn.setText(imageWithAiDesc.getAiDesc());
            }
        }
        // Rebuilds all pages on every page change, because getItemPosition returns POSITION_NONE.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Keeps the list it is given rather than a copy, and builds a zoomable PhotoView per page from
     * the path at that position.
     */
    static class ViewPagerAdapter extends PagerAdapter {

        private List<String> data = new ArrayList<>();
        private Context context;
        List<DeathDetailData.ImageWithAiDesc> imageWithAiDescs;

        public ViewPagerAdapter(Context context, List<String> data) {
            if (data != null) {
                // A null list leaves the empty default, so getCount returns 0 instead of failing.
                this.data = data;
            }
            this.context = context;
        }

        public void setImageWithAiDescs(List<DeathDetailData.ImageWithAiDesc> imageWithAiDescs) {
            this.imageWithAiDescs = imageWithAiDescs;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public List<String> getData() {
            return data;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_photo_preview, container, false);
            PhotoView photoView = (PhotoView) rootView.findViewById(R.id.photo_view);

            // Loads the image at this page's path into the PhotoView through the app's shared
            // image helper.
            Helpers.imageHelper().displayImage(data.get(position), photoView);
            container.addView(rootView);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;//notifyDataSetChanged时重建所有页面
        }
    }
}
