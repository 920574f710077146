/*
 * Connects a FarmerFamilyInfoFragment to its inflated layout. bind looks up six views by id, casts
 * each one to the type of its field and assigns it, and links the delete icon's clicks to
 * onViewClicked. unbind clears the same six fields again. The fragment calls bind from
 * onCreateView, after the layout has been inflated.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

import org.angmarch.views.NiceSpinner;

public class FarmerFamilyInfoFragment$$ViewBinder<T extends FarmerFamilyInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that includes this description if the id is missing
        // from the layout, so a layout change shows up at bind time.
        view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
        target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
        view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onViewClicked'");
        target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
        // The debouncing listener drops a click that comes in right after another, so a double tap
        // cannot ask for the same fragment to be deleted twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_farmer_name, "field 'editFarmerName'");
        target.editFarmerName = finder.castView(view, R.id.edit_farmer_name, "field 'editFarmerName'");
        view = finder.findRequiredView(source, R.id.edit_farmer_phone, "field 'editFarmerPhone'");
        target.editFarmerPhone = finder.castView(view, R.id.edit_farmer_phone, "field 'editFarmerPhone'");
        view = finder.findRequiredView(source, R.id.edit_farmer_idcard, "field 'editFarmerIdcard'");
        target.editFarmerIdcard = finder.castView(view, R.id.edit_farmer_idcard, "field 'editFarmerIdcard'");
        view = finder.findRequiredView(source, R.id.spinner_rel, "field 'spinnerRel'");
        // The spinner is cast to the fragment's NiceSpinner field; a view of a different type in
        // the layout makes the cast fail here.
        target.spinnerRel = finder.castView(view, R.id.spinner_rel, "field 'spinnerRel'");
    }

    @Override
    public void unbind(T target) {
        target.tvIndex = null;
        target.imageDelete = null;
        target.editFarmerName = null;
        target.editFarmerPhone = null;
        target.editFarmerIdcard = null;
        target.spinnerRel = null;
    }
}
