/*
 * FragmentPagerAdapter over a fixed list of fragments with optional tab titles; page i is
 * listFragments[i] and its title is mTabTitle[i].
 */
package com.brireno.pig.manage.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @description : 带标题的模版Adapter
 */

public class QTTFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> listFragments;
    private String[] mTabTitle;

    public QTTFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public QTTFragmentPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.listFragments = fragments;
    }

    public QTTFragmentPagerAdapter(FragmentManager fm, List<T> fragments, String[] tabTitle) {
        super(fm);
        this.listFragments = fragments;
        this.mTabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, every page title is null; when titles are given, the array needs at
        // least getCount entries.
        if (mTabTitle != null) {
            return mTabTitle[position];
        }
        return null;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, so later changes to that list change the page
        // count.
        return listFragments.size();
    }
}
