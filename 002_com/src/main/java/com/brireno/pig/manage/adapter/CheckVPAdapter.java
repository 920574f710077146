/*
 * Each page is a view handed in at construction; it is added to the pager when instantiated and
 * removed when destroyed. Titles come from a second list with the same indexes.
 */
package com.brireno.pig.manage.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 盘点页的 ViewPager 适配器：每页一个现成的 View，页标题给 TabLayout。
 */
public class CheckVPAdapter extends PagerAdapter {

    private List<View> mViewList;
    private List<String> mTitleList;

    public CheckVPAdapter(List<View> mViewList, List<String> mTitleList) {
        this.mViewList = mViewList;
        this.mTitleList = mTitleList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must be at least as long as the view list, or this throws.
        return mTitleList.get(position);
    }
}
