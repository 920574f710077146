/*
 * Binds the breed and strain bottom-sheet layout to the activity's fields after the base binder
 * has bound its own views. It also routes clicks on the top view, the close icon and the confirm
 * button to the activity's onclickView. unbind clears the same four fields.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.breedStrain;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class BottomSheetBreedStrainActivity$$ViewBinder<T extends BottomSheetBreedStrainActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in AppBaseActivity are bound before this
    // screen's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.rv_reason1, "field 'rvReason1'");
    target.rvReason1 = finder.castView(view, R.id.rv_reason1, "field 'rvReason1'");
    view = finder.findRequiredView(source, R.id.rv_reason2, "field 'rvReason2'");
    target.rvReason2 = finder.castView(view, R.id.rv_reason2, "field 'rvReason2'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'view_top' and method 'onclickView'");
    target.view_top = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession, so
    // onclickView runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_strain_name, "field 'etStrainName'");
    target.etStrainName = finder.castView(view, R.id.et_strain_name, "field 'etStrainName'");
    // The close icon and the confirm button need no field, so they only get a listener.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onclickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onclickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the activity keeps no view references after unbind; the click
    // listeners are left on the views.
    super.unbind(target);
    target.rvReason1 = null;
    target.rvReason2 = null;
    target.view_top = null;
    target.etStrainName = null;
  }
}
