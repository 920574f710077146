/*
 * Binds the feeding balance screen's views to the activity's fields and wires its click handlers,
 * then clears those fields on unbind. bind runs the parent binder first, then looks up each view
 * by id through the finder, which fails when a required view is absent. It casts each view to the
 * field's widget type. Four views get debounced click listeners that forward to activity methods:
 * the date text opens the date picker, the unit text toggles units, the farm row opens farm
 * selection, and the submit view commits the transfer. unbind runs the parent's unbind, then nulls
 * every field that bind set.
 */
package com.brireno.pig.manage.biz.theBalance.FeedingBalance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class FeedingBalancesActivity$$ViewBinder<T extends FeedingBalancesActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        target.spPch = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_pch, "field 'spPch'"), R.id.sp_pch, "field 'spPch'");
        // The date view is looked up once and used both for the field and for its click listener,
        // so a tap passes the tapped view to setTime.
        View view = (View) finder.findRequiredView(source, R.id.txt_doDate, "field 'txtDoDate' and method 'setTime'");
        target.txtDoDate = (TextView) finder.castView(view, R.id.txt_doDate, "field 'txtDoDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setTime(v);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.txt_switchUnit, "field 'txtSwitchUnit' and method 'SwitchUnit'");
        target.txtSwitchUnit = (TextView) finder.castView(view2, R.id.txt_switchUnit, "field 'txtSwitchUnit'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SwitchUnit();
            }
        });
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.imgHead = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'");
        target.txtMbyh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_mbyh, "field 'txtMbyh'"), R.id.txt_mbyh, "field 'txtMbyh'");
        View view3 = (View) finder.findRequiredView(source, R.id.rl_farms, "field 'rlFarms' and method 'Addarmers'");
        target.rlFarms = (RelativeLayout) finder.castView(view3, R.id.rl_farms, "field 'rlFarms'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Addarmers();
            }
        });
        target.spMbpch = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_mbpch, "field 'spMbpch'"), R.id.sp_mbpch, "field 'spMbpch'");
        ((View) finder.findRequiredView(source, R.id.txt_submit, "method 'CommitFeedingBalance'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.CommitFeedingBalance();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared; the click listeners are not removed from the
        // views here.
        super.unbind(target);
        target.mToolbar = null;
        target.spPch = null;
        target.txtDoDate = null;
        target.txtSwitchUnit = null;
        target.listView = null;
        target.imgHead = null;
        target.txtMbyh = null;
        target.rlFarms = null;
        target.spMbpch = null;
    }
}
