/*
 * Wires the fourteen views of one contract row to the fields of PactDetailAdapter.MasonryView, and
 * clears them again. bind looks up each id in the source through the ButterKnife Finder and casts
 * the view to the type the field declares. unbind sets the same fields back to null, so the holder
 * no longer references the views. ButterKnife.bind in the MasonryView constructor finds this class
 * by the holder's nested name plus the $$ViewBinder suffix, so the class name has to keep that
 * form.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class PactDetailAdapter$MasonryView$$ViewBinder<T extends PactDetailAdapter.MasonryView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: if an id is absent from the source view, the Finder throws, and
    // the error includes the quoted description. The row layout must therefore contain all
    // fourteen ids.
    View view;
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    // castView casts to whatever type the target field declares, here ImageView. Changing a
    // field's type in MasonryView therefore needs the matching widget class in the row layout, or
    // binding fails with the quoted field name.
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'");
    view = finder.findRequiredView(source, R.id.ll_editandmodify, "field 'llEditandmodify'");
    target.llEditandmodify = finder.castView(view, R.id.ll_editandmodify, "field 'llEditandmodify'");
    view = finder.findRequiredView(source, R.id.tv_pact_date, "field 'tvPactDate'");
    target.tvPactDate = finder.castView(view, R.id.tv_pact_date, "field 'tvPactDate'");
    view = finder.findRequiredView(source, R.id.tv_pact_count, "field 'tvPactCount'");
    target.tvPactCount = finder.castView(view, R.id.tv_pact_count, "field 'tvPactCount'");
    view = finder.findRequiredView(source, R.id.tv_pact_fittype, "field 'tvPactFittype'");
    target.tvPactFittype = finder.castView(view, R.id.tv_pact_fittype, "field 'tvPactFittype'");
    view = finder.findRequiredView(source, R.id.tv_pact_pigtype, "field 'tvPactPigtype'");
    target.tvPactPigtype = finder.castView(view, R.id.tv_pact_pigtype, "field 'tvPactPigtype'");
    view = finder.findRequiredView(source, R.id.tv_pact_day, "field 'tvPactDay'");
    target.tvPactDay = finder.castView(view, R.id.tv_pact_day, "field 'tvPactDay'");
    // These fields keep their snake_case names, and each description string repeats that name so
    // an error points at the right field.
    view = finder.findRequiredView(source, R.id.tv_pact_settlementtype, "field 'tv_pact_settlementtype'");
    target.tv_pact_settlementtype = finder.castView(view, R.id.tv_pact_settlementtype, "field 'tv_pact_settlementtype'");
    view = finder.findRequiredView(source, R.id.ll_settlement, "field 'll_settlement'");
    target.ll_settlement = finder.castView(view, R.id.ll_settlement, "field 'll_settlement'");
    view = finder.findRequiredView(source, R.id.tv_pact_selltype, "field 'tv_pact_selltype'");
    target.tv_pact_selltype = finder.castView(view, R.id.tv_pact_selltype, "field 'tv_pact_selltype'");
    view = finder.findRequiredView(source, R.id.ll_contract_status, "field 'll_contract_status'");
    target.ll_contract_status = finder.castView(view, R.id.ll_contract_status, "field 'll_contract_status'");
    view = finder.findRequiredView(source, R.id.tv_contract_statu, "field 'tv_contract_statu'");
    target.tv_contract_statu = finder.castView(view, R.id.tv_contract_statu, "field 'tv_contract_statu'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, so a field added to bind also needs a line in
    // this method.
    target.imgDelete = null;
    target.imgEdit = null;
    target.llEditandmodify = null;
    target.tvPactDate = null;
    target.tvPactCount = null;
    target.tvPactFittype = null;
    target.tvPactPigtype = null;
    target.tvPactDay = null;
    target.tv_pact_settlementtype = null;
    target.ll_settlement = null;
    target.tv_pact_selltype = null;
    target.ll_contract_status = null;
    target.tv_contract_statu = null;
    target.tv_line = null;
  }
}
