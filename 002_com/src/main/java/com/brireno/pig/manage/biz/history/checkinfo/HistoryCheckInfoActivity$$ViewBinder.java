/*
 * Binds the check-history activity's four annotated view fields after the base binder has bound
 * its own, and sets them back to null on unbind. Each view is fetched with findRequiredView, so a
 * layout without one of these ids makes binding fail instead of leaving the field null.
 */
package com.brireno.pig.manage.biz.history.checkinfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class HistoryCheckInfoActivity$$ViewBinder<T extends HistoryCheckInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so fields declared in the base activity are bound before
        // this class's fields.
        super.bind(finder, target, source);
        View view;
        // 获取视图View的实例
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
        target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");

        // 以下同上
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");

        view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");

        view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
        target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");

    }

    @Override
    public void unbind(T target) {
        // Clearing the fields after the base unbind stops the activity from keeping these views
        // once it is unbound.
        super.unbind(target);
        target.tvAdd = null;
        target.llAdd = null;
        target.toolbar = null;
        target.spinner = null;
    }
}
