/*
 * Full-screen swipeable image viewer. Callers start it through one of two static helpers, which
 * put either image paths or ImageWithAiDesc items into the Intent, along with a starting position.
 * initView merges these into one path list and hands it to a ViewPagerAdapter that loads each page
 * into a PhotoView, then jumps to the requested page. The page listener keeps the OK button's
 * counter text and the warning banner, which shows an item's AI description, in step with the
 * selected page. ButterKnife must bind the views in onCreate before initView touches them.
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

public class PhotoScannerActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final String INTENT_NAME_RESULT = "result";
    public static final String INTENT_NAME_DATA = "data";
    public static final String INTENT_NAME_POS = "pos";
    public static final String INTENT_NAME_EDIT = "delete";
    ViewPager mViewPager;
    Button mBtnOK;
    Button mBtnBack;

    LinearLayout ll_warn;
    TextView tv_warn;
    /**
     * Items from the parcelable extra, or null when the activity was started with plain paths;
     * setdefault and onPageSelected treat null as "hide the warning banner".
     */
    List<DeathDetailData.ImageWithAiDesc> imageListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_scanner);
        // Binding has to come before initView, which dereferences mViewPager, mBtnOK and the
        // warning views.
        ButterKnife.bind(this);
        initView();
    }

    public static void startPhotoViewActivity(Context context, ArrayList<String> imageList,boolean isEditStatus,int pos) {
        Intent intent = new Intent(context,PhotoScannerActivity.class);
        intent.putStringArrayListExtra(INTENT_NAME_DATA,imageList);
        intent.putExtra(INTENT_NAME_EDIT, isEditStatus);
        intent.putExtra(INTENT_NAME_POS,pos);
        context.startActivity(intent);
    }

    /**
     * Passes the items under a literal key that initView reads back; this extra requires
     * ImageWithAiDesc to be Parcelable.
     */
    public static void startPhotoViewActivity2(Context context, ArrayList<DeathDetailData.ImageWithAiDesc> imageList,boolean isEditStatus,int pos) {
        Intent intent = new Intent(context,PhotoScannerActivity.class);
        intent.putParcelableArrayListExtra("extra_data_parcelable_list",imageList);
        intent.putExtra(INTENT_NAME_EDIT, isEditStatus);
        intent.putExtra(INTENT_NAME_POS,pos);
        context.startActivity(intent);
    }

    private void initView(){
        // A missing path extra becomes an empty list, so the loop below can append to it.
        ArrayList<String> imageList = getIntent().getStringArrayListExtra(INTENT_NAME_DATA);
        boolean delete = getIntent().getBooleanExtra(INTENT_NAME_EDIT, true);
        if (imageList==null){
            imageList =new ArrayList<>();
        }
        imageListBeans = getIntent().getParcelableArrayListExtra("extra_data_parcelable_list");
        if (imageListBeans!=null) {
            // Each item's save address is appended after any plain paths, so when only the
            // parcelable extra is given, page i shows item i.
            for (DeathDetailData.ImageWithAiDesc item : imageListBeans) {
                imageList.add(item.getSaveAddress());
            }
        }
        mViewPager.addOnPageChangeListener(this);
        ViewPagerAdapter adapter = new ViewPagerAdapter(this,imageList);
        adapter.setImageListBeans(imageListBeans);
        mViewPager.setAdapter(adapter);
        // Sets the banner from the first item before the starting page is applied.
        setdefault();
        // Position 0 is used when the caller passed none.
        mViewPager.setCurrentItem(getIntent().getIntExtra(INTENT_NAME_POS,0));

        List dataList = ((ViewPagerAdapter)mViewPager.getAdapter()).getData();

        // The counter is one-based: with 5 images and current item 2, the text reads 第3/5张图片.
        String btnText  = "第"+(mViewPager.getCurrentItem()+1)+"/"+dataList.size()+"张图片";
        mBtnOK.setText(btnText);
        // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild its pages.
        mViewPager.getAdapter().notifyDataSetChanged();

        mBtnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PhotoScannerActivity.this.finish();
            }
        });
    }

    private void setdefault() {
        if (imageListBeans==null){
            ll_warn.setVisibility(View.GONE);
        }else{

            DeathDetailData.ImageWithAiDesc item =  imageListBeans.get(0);
            if(TextUtils.isEmpty(item.getAiDesc())){
                ll_warn.setVisibility(View.GONE);
            }else{
                ll_warn.setVisibility(View.VISIBLE);
                tv_warn.setText(item.getAiDesc());
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Recomputes the counter and the banner for the newly selected page, reading the banner item
     * from imageListBeans at the same position as the page.
     */
    @Override
    public void onPageSelected(int position) {

        List dataList = ((ViewPagerAdapter)mViewPager.getAdapter()).getData();
        String btnText  = "第"+(mViewPager.getCurrentItem()+1)+"/"+dataList.size()+"张图片";
        mBtnOK.setText(btnText);

        if (imageListBeans==null){
            ll_warn.setVisibility(View.GONE);
        }else{
            DeathDetailData.ImageWithAiDesc item = imageListBeans.get(position);
            if(TextUtils.isEmpty(item.getAiDesc())){
                ll_warn.setVisibility(View.GONE);
            }else {
                ll_warn.setVisibility(View.VISIBLE);
                tv_warn.setText(item.getAiDesc());
            }
        }


        // Forces all pages to be re-created, since the adapter reports every item as moved.
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Adapter with one page per path; each page is an inflated item_photo_preview whose PhotoView
     * receives its image through Helpers.imageHelper.
     */
    static class ViewPagerAdapter extends PagerAdapter{

        private List<String> data = new ArrayList<>();
        private Context context;

        private List<DeathDetailData.ImageWithAiDesc> imageListBeans;
        /**
         * A null list keeps the empty default, so getCount returns 0 instead of failing.
         */
        public ViewPagerAdapter(Context context, List<String> data){
            if (data!=null) {
                this.data = data;
            }
            this.context = context;
        }
        public void setImageListBeans(List<DeathDetailData.ImageWithAiDesc> imageListBeans) {
            this.imageListBeans = imageListBeans;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        public List<String> getData(){
            return data;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // matches a page with its view.
            return view==o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_photo_preview,container,false);
            PhotoView photoView = (PhotoView)itemView.findViewById(R.id.photo_view);
            Helpers.imageHelper().displayImage(data.get(position),photoView);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view added in instantiateItem, so it can be removed directly.
            container.removeView((View)object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as gone makes the ViewPager destroy and re-instantiate all
            // pages on each notifyDataSetChanged, which reloads their images.
            return PagerAdapter.POSITION_NONE;
        }

    }
}
