/*
 * Registers itself on the RadioGroup in its constructor, finds the position of the checked child
 * and shows the fragment at that position in the container. Switching replaces the container's
 * content, and the fragment shown last is remembered in current.
 */
package com.brireno.pig.manage.biz.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * 底部标签：RadioGroup 中第 n 个按钮选中时，容器中显示 fragments 的第 n 个
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    private Fragment current;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup radioGroup) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Matches by child position, so a child that is not a button also takes up an index.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                changeTab(i);
                return;
            }
        }
    }

    /** 切换到第 index 个标签页；该页已显示时不重复加载 */
    public void changeTab(int index) {
        // With four buttons and three fragments, the fourth button does nothing; nothing is
        // switched either while the activity is finishing.
        if (index < 0 || index >= fragments.size() || activity.isFinishing()) {
            return;
        }
        Fragment fragment = fragments.get(index);
        if (fragment == current && fragment.isAdded()) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.replace(containerId, fragment);
        // Does not throw when the activity state is already saved, but the change may then be
        // lost.
        ft.commitAllowingStateLoss();
        // current is set at once, though the transaction itself runs later.
        current = fragment;
    }
}
