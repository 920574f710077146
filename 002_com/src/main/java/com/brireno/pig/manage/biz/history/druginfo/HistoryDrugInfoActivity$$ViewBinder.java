/*
 * Assigns the activity's toolbar, spinner, add text and add row from their layout ids, after the
 * base binder has bound its own views. unbind clears the same four fields after the base unbind,
 * so the activity keeps no references to these views.
 */
package com.brireno.pig.manage.biz.history.druginfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class HistoryDrugInfoActivity$$ViewBinder<T extends HistoryDrugInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    public HistoryDrugInfoActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent, so all four views must exist in the
        // activity's layout; the quoted field name goes into that failure message.
        target.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_druginfo, "field 'toolbar'"), R.id.toolbar_druginfo, "field 'toolbar'");
        target.spinner = (Spinner)finder.castView((View)finder.findRequiredView(source, R.id.spinner_druginfo, "field 'spinner'"), R.id.spinner_druginfo, "field 'spinner'");
        target.tvAdd=(TextView)finder.castView((View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'"), R.id.tv_add, "field 'tvAdd'");
        target.llAdd=(LinearLayout)finder.castView((View) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'"),R.id.ll_add,"field 'llAdd'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.toolbar = null;
        target.spinner = null;
        target.tvAdd=null;
        target.llAdd=null;
    }
}
