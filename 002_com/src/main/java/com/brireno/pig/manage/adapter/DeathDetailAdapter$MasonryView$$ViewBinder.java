/*
 * Looks up each child view of one death-detail row by resource id, casts it to its widget type and
 * stores it in the matching field of a DeathDetailAdapter.MasonryView holder, then clears those
 * fields again on unbind. ButterKnife.bind, called from the MasonryView constructor, finds this
 * class by the holder's class name plus the $$ViewBinder suffix and calls bind with the row's root
 * view as source. Every view here is required, so the row layout must contain all twenty-nine ids
 * with compatible widget types, or binding throws before the adapter can use the holder. The
 * adapter then reads these fields in onBindViewHolder for every row.
 */
package com.brireno.pig.manage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class DeathDetailAdapter$MasonryView$$ViewBinder<T extends DeathDetailAdapter.MasonryView> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // tv_time_num ends up in tvTimeNum, whose text the adapter blanks in edit mode.
        target.tvTimeNum = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time_num, "field 'tvTimeNum'"), R.id.tv_time_num, "field 'tvTimeNum'");
        target.imgDelete = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'");
        target.imgEdit = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'"), R.id.img_edit, "field 'imgEdit'");
        target.tvDeadDate = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dead_date, "field 'tvDeadDate'"), R.id.tv_dead_date, "field 'tvDeadDate'");
        target.tvFeedtimes = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_feedtimes, "field 'tvFeedtimes'"), R.id.tv_feedtimes, "field 'tvFeedtimes'");
        target.tvDeadCount = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dead_count, "field 'tvDeadCount'"), R.id.tv_dead_count, "field 'tvDeadCount'");
        target.tvDeadWeight = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dead_weight, "field 'tvDeadWeight'"), R.id.tv_dead_weight, "field 'tvDeadWeight'");
        target.tvDeadReason = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dead_reason, "field 'tvDeadReason'"), R.id.tv_dead_reason, "field 'tvDeadReason'");
        target.tvDeadResolve = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dead_resolve, "field 'tvDeadResolve'"), R.id.tv_dead_resolve, "field 'tvDeadResolve'");
        // rv_pic must be a RecyclerView, because the adapter gives it a four-column grid layout
        // manager and a picture adapter.
        target.rvpic = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_pic, "field 'rvpic'"), R.id.rv_pic, "field 'rvpic'");
        target.llTitleDeath = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title_death, "field 'llTitleDeath'"), R.id.ll_title_death, "field 'llTitleDeath'");
        target.ll_right = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_right, "field 'll_right'"), R.id.ll_right, "field 'll_right'");
        target.tv_dead_pigpen = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_dead_pigpen, "field 'tv_dead_pigpen'"), R.id.tv_dead_pigpen, "field 'tv_dead_pigpen'");
        target.ll_pigpen = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_pigpen, "field 'll_pigpen'"), R.id.ll_pigpen, "field 'll_pigpen'");
        target.tvTitleDeath = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_death, "field 'tvTitleDeath'"), R.id.tv_title_death, "field 'tvTitleDeath'");
        target.llEditdeath = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_editdeath, "field 'llEditdeath'"), R.id.ll_editdeath, "field 'llEditdeath'");
        target.ll_chusi = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_chusi, "field 'll_chusi'"), R.id.ll_chusi, "field 'll_chusi'");
        target.tv_chusi = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_chusi, "field 'tv_chusi'"), R.id.tv_chusi, "field 'tv_chusi'");
        target.tv_death_all = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_death_all, "field 'tv_death_all'"), R.id.tv_death_all, "field 'tv_death_all'");
        target.llPlan = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_plan, "field 'llPlan'"), R.id.ll_plan, "field 'llPlan'");
        // The three ll_deathFromVirtualInventory rows and the three text views below go together:
        // the adapter shows a row only when its count is above zero and writes that count into the
        // paired text.
        target.ll_deathFromVirtualInventoryPt = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_deathFromVirtualInventoryPt, "field 'll_deathFromVirtualInventoryPt'"), R.id.ll_deathFromVirtualInventoryPt, "field 'll_deathFromVirtualInventoryPt'");
        target.ll_deathFromVirtualInventoryZxjj = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_deathFromVirtualInventoryZxjj, "field 'll_deathFromVirtualInventoryZxjj'"), R.id.ll_deathFromVirtualInventoryZxjj, "field 'll_deathFromVirtualInventoryZxjj'");
        target.ll_deathFromVirtualInventoryFyj = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_deathFromVirtualInventoryFyj, "field 'll_deathFromVirtualInventoryFyj'"), R.id.ll_deathFromVirtualInventoryFyj, "field 'll_deathFromVirtualInventoryFyj'");
        target.tv_deathFromVirtualInventoryPt = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_deathFromVirtualInventoryPt, "field 'tv_deathFromVirtualInventoryPt'"), R.id.tv_deathFromVirtualInventoryPt, "field 'tv_deathFromVirtualInventoryPt'");
        target.tv_deathFromVirtualInventoryZxjj = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_deathFromVirtualInventoryZxjj, "field 'tv_deathFromVirtualInventoryZxjj'"), R.id.tv_deathFromVirtualInventoryZxjj, "field 'tv_deathFromVirtualInventoryZxjj'");
        target.tv_deathFromVirtualInventoryFyj = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_deathFromVirtualInventoryFyj, "field 'tv_deathFromVirtualInventoryFyj'"), R.id.tv_deathFromVirtualInventoryFyj, "field 'tv_deathFromVirtualInventoryFyj'");
        // tv_contract, tv_status and tv_contract_cancel make up the confirmation-status area,
        // which the adapter shows, hides and relabels according to the record's confirm status.
        target.tv_contract = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_contract, "field 'tv_contract'"), R.id.tv_contract, "field 'tv_contract'");
        target.tv_status = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
        target.tv_contract_cancel = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_contract_cancel, "field 'tv_contract_cancel'"), R.id.tv_contract_cancel, "field 'tv_contract_cancel'");
    }
    
    @Override
    public void unbind(final T target) {
        target.tvTimeNum = null;
        target.imgDelete = null;
        target.imgEdit = null;
        target.tvDeadDate = null;
        target.tvFeedtimes = null;
        target.tvDeadCount = null;
        target.tvDeadWeight = null;
        target.tvDeadReason = null;
        target.tvDeadResolve = null;
        target.rvpic = null;
        target.llTitleDeath = null;
        target.ll_right = null;
        target.tv_dead_pigpen = null;
        target.ll_pigpen = null;
        target.tvTitleDeath = null;
        target.llEditdeath = null;
        target.ll_chusi = null;
        target.tv_chusi = null;
        target.tv_death_all = null;
        target.llPlan = null;
        target.ll_deathFromVirtualInventoryPt = null;
        target.ll_deathFromVirtualInventoryZxjj = null;
        target.ll_deathFromVirtualInventoryFyj = null;
        target.tv_deathFromVirtualInventoryPt = null;
        target.tv_deathFromVirtualInventoryZxjj = null;
        target.tv_deathFromVirtualInventoryFyj = null;
        target.tv_contract = null;
        target.tv_status = null;
        target.tv_contract_cancel = null;
    }
}
