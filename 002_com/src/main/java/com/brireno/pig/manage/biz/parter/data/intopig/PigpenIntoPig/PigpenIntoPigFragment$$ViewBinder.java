/*
 * Binds the pen-intake fragment's layout views onto its fields and wires its one click handler.
 * bind looks up each view by resource ID through the finder, casts it to the field's type and
 * stores it on the target. unbind clears the same seven fields, so the fragment holds no views
 * after its view is torn down. bind must run after the layout is inflated, and the fragment calls
 * unbind from onDestroyView.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class PigpenIntoPigFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig.PigpenIntoPigFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup. findRequiredView fails when the ID is absent from the layout and
        // puts the quoted field description in its message.
        View view;
        view = finder.findRequiredView(source, R.id.tv_pigLevel, "field 'tvPigLevel'");
        target.tvPigLevel = finder.castView(view, R.id.tv_pigLevel, "field 'tvPigLevel'");
        view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
        target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
        // The add row is the only clickable view bound here. DebouncingOnClickListener drops
        // repeat taps that arrive in quick succession, so a burst of taps adds one pen row rather
        // than several.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_pigLevelSum, "field 'tvPigLevelSum'");
        target.tvPigLevelSum = finder.castView(view, R.id.tv_pigLevelSum, "field 'tvPigLevelSum'");
        view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
        target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
        view = finder.findRequiredView(source, R.id.edit_sumWeight, "field 'editSumWeight'");
        target.editSumWeight = finder.castView(view, R.id.edit_sumWeight, "field 'editSumWeight'");
        view = finder.findRequiredView(source, R.id.edit_avgWeight, "field 'editAvgWeight'");
        target.editAvgWeight = finder.castView(view, R.id.edit_avgWeight, "field 'editAvgWeight'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the seven fields that bind assigns, so none of them keeps a view alive
        // after unbinding.
        target.tvPigLevel = null;
        target.fragmentLayout = null;
        target.llAdd = null;
        target.tvPigLevelSum = null;
        target.tvQuality = null;
        target.editSumWeight = null;
        target.editAvgWeight = null;
    }
}
