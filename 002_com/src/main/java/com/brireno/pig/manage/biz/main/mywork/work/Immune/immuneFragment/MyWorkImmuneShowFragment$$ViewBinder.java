/*
 * Binds the fragment's pull-to-refresh list for ButterKnife. bind finds the required listView by
 * id and casts it to the field's type, and unbind clears it, so the fragment holds no list after
 * onDestroyView.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MyWorkImmuneShowFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneFragment.MyWorkImmuneShowFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.listView = null;
    }
}
