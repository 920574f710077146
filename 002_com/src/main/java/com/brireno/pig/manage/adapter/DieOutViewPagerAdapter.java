/*
 * Supplies a ViewPager with two retained fragments and their page titles. The titles come from
 * string resources, and the first title depends on the logged-in user's role. Each time a page is
 * instantiated, the adapter records the tag FragmentPagerAdapter gives that fragment. The update
 * and showPopUp methods use these tags to look up the live fragment in the FragmentManager and
 * call its BaseFragment hooks. The position-based lookups only work after instantiateItem has
 * recorded the container id.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.fragment.BaseFragment;
import com.brireno.pig.manage.fragment.DayAgeFragment;
import com.brireno.pig.manage.fragment.ManagerFragment;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

public class DieOutViewPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    /**
     * Tags of pages that are currently instantiated; added in instantiateItem and removed in
     * destroyItem.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Container id captured in instantiateItem; until then it is 0, so tags built from it do not
     * match any page's tag.
     */
    private int mContainerId;
    /**
     * Page titles; the array length is also the page count, so the pager asks getItem for
     * positions 0 and 1 only.
     */
    private String[] fragments = null;
    DayAgeFragment dayAgeFragment;
    ManagerFragment managerFragment;

    public DieOutViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mFragmentManager = fm;
        fragments = new String[2];

        // The first title uses manager_rate2 when the login's role name equals this fixed role
        // string, and manager_rate otherwise.
        if ("服务部负责人".equals(IAppState.Factory.build().getLoginInfo().getOrgRolesModel(context).getRoleName())) {
            fragments[0] = context.getResources().getString(R.string.manager_rate2);
        } else {
            fragments[0] = context.getResources().getString(R.string.manager_rate);
        }

        fragments[1] = context.getResources().getString(R.string.day_age_rate);

        // Both fragments are created once here, so getItem returns the same instances each time it
        // is called.
        dayAgeFragment = DayAgeFragment.newInstance("");
        dayAgeFragment.setRetainInstance(true);

        managerFragment = ManagerFragment.newInstance("");
        managerFragment.setRetainInstance(true);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return dayAgeFragment;
            case 1:
                return managerFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContainerId = container.getId();
        // Builds the same tag FragmentPagerAdapter assigns; with container id 100 and position 1
        // the tag is "android:switcher:100:1".
        tagList.add(makeFragmentName(container.getId(), getItemId(position)));
        return super.instantiateItem(container, position);
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        tagList.remove(makeFragmentName(container.getId(), getItemId(position)));
    }

    /**
     * 刷新指定位置的fragment
     *
     * @param position
     */
    public void update(int position) {
        // The fragment is null when that page has not been added yet, and the call then does
        // nothing.
        BaseFragment f = (BaseFragment) mFragmentManager.findFragmentByTag(makeFragmentName(mContainerId, getItemId(position)));
        if (f == null) {
            return;
        }
        f.update();
    }

    /**
     * 刷新所有的fragment
     */
    public void update() {
        if (tagList.size() == 0)
            return;

        // Calls update on every recorded page that can still be found, skipping tags whose
        // fragment is gone.
        for (int i = 0; i < tagList.size(); i++) {
            BaseFragment f = (BaseFragment) mFragmentManager.findFragmentByTag(tagList.get(i));
            if (f == null) {
                continue;
            }
            f.update();
        }
    }

    public void showPopUp(int position) {
        // Uses the same tag lookup as update(int), then asks the fragment to show its popup.
        BaseFragment f = (BaseFragment) mFragmentManager.findFragmentByTag(makeFragmentName(mContainerId, getItemId(position)));
        if (f == null) {
            return;
        }
        f.showPopUp();
    }
}
