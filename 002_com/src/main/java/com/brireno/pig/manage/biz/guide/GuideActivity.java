/*
 * Shows a swipeable pager of guide images with a row of indicator dots and a red dot that slides
 * over them as the pager scrolls, and leads on to the login screen from a start button. initView
 * builds one page image and one dot for each drawable in ids, then attaches the adapter and the
 * page listener. It waits for the first layout to measure the dot spacing into maxLeft, which the
 * page listener uses with px to place the red dot. The start button is visible only on the last
 * page, and its click opens LoginActivity and finishes this activity.
 */
package com.brireno.pig.manage.biz.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.login.LoginActivity;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Drawable ids of the guide pages; the length of this array sets both the page count and the
     * dot count.
     */
    private int ids[] = new int[]{R.drawable.guide_1};

    private List<ImageView> imageViewList;
    ViewPager vp_guide;
    TextView btn_start;
    LinearLayout ll_red_proint;
    ImageView iv_red_point;
    private float leftMargin;
    private int temp;
    /**
     * Dot size in pixels for 10dp, set in drawRedProint and reused for the red dot's layout
     * params.
     */
    private int px;
    /**
     * Pixel distance between the left edges of the first two dots, or 1 when there are no more
     * than two dots; it stays zero until the first layout pass.
     */
    private int maxLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        imageViewList = new ArrayList<ImageView>();
        // The page images must exist before the adapter is set, because getCount reads the size of
        // imageViewList.
        drawRedProint();
        vp_guide.setAdapter(new SplashPager());
        vp_guide.addOnPageChangeListener(new OnPagerLisener());

        // Dot positions are known only after layout, so the spacing is measured in a global layout
        // callback.
        iv_red_point.getViewTreeObserver().addOnGlobalLayoutListener(new GuideOnGlobalLayoutListener());
        // With a single page, onPageSelected never changes the button, so it is shown here.
        if (ids.length <= 1){
            btn_start.setVisibility(View.VISIBLE);
        }
    }

    class GuideOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        @Override
        public void onGlobalLayout() {
            // The listener removes itself first so the measurement runs only once.
            iv_red_point.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            if(ll_red_proint.getChildCount()>2){
                // For example, dots at left 0 and left 35 give a maxLeft of 35.
                maxLeft = ll_red_proint.getChildAt(1).getLeft() - ll_red_proint.getChildAt(0).getLeft();
            }else {
                maxLeft = 1;
            }

        }
    }

    class OnPagerLisener  implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The offset grows in a straight line with the scroll: with maxLeft 35, position 1 at
            // offset 0.5 gives 52.5, which is cast to a left margin of 52.
            leftMargin = maxLeft*(position+ positionOffset);
            // New params on each call keep the red dot px by px while only its left margin
            // changes.
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                    px, px);
            leftParams.leftMargin = (int) leftMargin;
            iv_red_point.setLayoutParams(leftParams);
        }

        @Override
        public void onPageSelected(int position) {
            temp = position;
            // The button shows only on the last page and is hidden again when the user swipes
            // back.
            if (position == ids.length-1){
                btn_start.setVisibility(View.VISIBLE);
            }else {
                btn_start.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //增加小红点
    private void drawRedProint() {
        for (int i = 0;i<ids.length;i++){
            ImageView guideView = new ImageView(this);
            guideView.setBackgroundResource(ids[i]);
            imageViewList.add(guideView);

            ImageView point_view = new ImageView(this);
            point_view.setBackgroundResource(R.drawable.point_normal);
            // px is set again on every pass but always holds the same 10dp value.
            px = Tools.dip2px(this,10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                   px,px);
            if(i!=0){
                // Each dot after the first gets a 5-pixel gap on its left.
                params.leftMargin = 5;
            }
            point_view.setLayoutParams(params);

            ll_red_proint.addView(point_view);
        }
    }

    @Override
    public void onClick(View v) {
        // Finishing keeps the guide out of the back stack after the user moves on to login.
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Serves the ImageViews that were built ahead of time in imageViewList, so each page uses the
     * same view instance every time it is shown.
     */
    class SplashPager extends PagerAdapter{
        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are keyed by the view itself, which is what instantiateItem returns.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view must be removed here, because instantiateItem adds the same instance again
            // when the page comes back, and a view can have only one parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = imageViewList.get(position);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(iv);
            return iv;
        }
    }
}
