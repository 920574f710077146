/*
 * Binds the four views of the add-balance view holder from a source layout into the holder's
 * fields and clears them again; bind must run before any of these fields is read, and after unbind
 * all four are null.
 */
package com.brireno.pig.manage.biz.theBalance.addBalance;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class AddBalanceActivity$ViewHolder$$ViewBinder<T extends AddBalanceActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent and names the field in its message;
        // castView then casts the found view to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = (View) finder.findRequiredView(source, R.id.wheelview01, "field 'wheelview01'");
        target.wheelview01 = finder.castView(view, R.id.wheelview01, "field 'wheelview01'");
    }

    @Override
    public void unbind(T target) {
        target.tvCancel = null;
        target.tvTitle = null;
        target.tvOk = null;
        target.wheelview01 = null;
    }
}
