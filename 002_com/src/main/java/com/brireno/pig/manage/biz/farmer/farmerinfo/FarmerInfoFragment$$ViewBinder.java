/*
 * Connects a FarmerInfoFragment to the views of its inflated layout. bind looks up each required
 * view id in source, casts it to the type of the matching field and stores it on the target. It
 * also attaches debounced click listeners that forward to the fragment's onAddress, onTapDingWei,
 * addAddress and onCommit. unbind later sets every stored view field back to null. bind must run
 * after the layout exists and before the fragment reads any of these fields, and after unbind the
 * fields stay null until bind is called again.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.AddPhotoBiggerView;
import com.brireno.pig.manage.view.BrireNoSpinner;

/**
 * Typed on T, so the same binder serves FarmerInfoFragment or any subclass; it keeps no state of
 * its own, so one instance can bind and unbind repeatedly.
 */
public class FarmerInfoFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.farmer.farmerinfo.FarmerInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is fetched with findRequiredView, which throws with the quoted description if the
   * id is absent from source. The view then passes through castView, which throws the same way if
   * the view is not the declared type. A layout that lacks one of these ids, or holds a different
   * widget class, stops binding at that line: earlier fields are already set and later ones are
   * left untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for each lookup; the listeners below capture target, not this
    // variable, so reassigning it is harmless.
    View view;
    // The description string only feeds the error message, naming the fragment field so a failure
    // points at what could not be bound.
    view = finder.findRequiredView(source, R.id.edit_resident_distance, "field 'editResidentDistance'");
    target.editResidentDistance = (EditText) finder.castView(view, R.id.edit_resident_distance, "field 'editResidentDistance'");
    view = finder.findRequiredView(source, R.id.rb_encloseWall, "field 'rbEncloseWall'");
    target.rbEncloseWall = (RadioButton) finder.castView(view, R.id.rb_encloseWall, "field 'rbEncloseWall'");
    view = finder.findRequiredView(source, R.id.rb_encloseWall_no, "field 'rbEncloseWallNo'");
    target.rbEncloseWallNo = (RadioButton) finder.castView(view, R.id.rb_encloseWall_no, "field 'rbEncloseWallNo'");
    // Each yes/no item is bound as its two RadioButtons followed by their RadioGroup, giving the
    // fragment both the buttons and the containing group as separate fields.
    view = finder.findRequiredView(source, R.id.radioGroup_encloseWall, "field 'radioGroupEncloseWall'");
    target.radioGroupEncloseWall = (RadioGroup) finder.castView(view, R.id.radioGroup_encloseWall, "field 'radioGroupEncloseWall'");
    view = finder.findRequiredView(source, R.id.rb_regionDivision, "field 'rbRegionDivision'");
    target.rbRegionDivision = (RadioButton) finder.castView(view, R.id.rb_regionDivision, "field 'rbRegionDivision'");
    view = finder.findRequiredView(source, R.id.rb_regionDivision_no, "field 'rbRegionDivisionNo'");
    target.rbRegionDivisionNo = (RadioButton) finder.castView(view, R.id.rb_regionDivision_no, "field 'rbRegionDivisionNo'");
    // Here the group comes before its buttons and sits between the region-division buttons and
    // their group. Each lookup is independent, so the order does not change the result; it only
    // decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.radioGroup_enablePigpen, "field 'radioGroupEnablePigpen'");
    target.radioGroupEnablePigpen = (RadioGroup) finder.castView(view, R.id.radioGroup_enablePigpen, "field 'radioGroupEnablePigpen'");
    view = finder.findRequiredView(source, R.id.rb_enablePigpen_yes, "field 'rbEnablePigpenYes'");
    target.rbEnablePigpenYes = (RadioButton) finder.castView(view, R.id.rb_enablePigpen_yes, "field 'rbEnablePigpenYes'");
    view = finder.findRequiredView(source, R.id.rb_enablePigpen_no, "field 'rbEnablePigpenNo'");
    target.rbEnablePigpenNo = (RadioButton) finder.castView(view, R.id.rb_enablePigpen_no, "field 'rbEnablePigpenNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_regionDivision, "field 'radioGroupRegionDivision'");
    target.radioGroupRegionDivision = (RadioGroup) finder.castView(view, R.id.radioGroup_regionDivision, "field 'radioGroupRegionDivision'");
    view = finder.findRequiredView(source, R.id.rb_accessDoor, "field 'rbAccessDoor'");
    target.rbAccessDoor = (RadioButton) finder.castView(view, R.id.rb_accessDoor, "field 'rbAccessDoor'");
    view = finder.findRequiredView(source, R.id.rb_accessDoor_no, "field 'rbAccessDoorNo'");
    target.rbAccessDoorNo = (RadioButton) finder.castView(view, R.id.rb_accessDoor_no, "field 'rbAccessDoorNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_accessDoor, "field 'radioGroupAccessDoor'");
    target.radioGroupAccessDoor = (RadioGroup) finder.castView(view, R.id.radioGroup_accessDoor, "field 'radioGroupAccessDoor'");
    view = finder.findRequiredView(source, R.id.rb_wasteTreatSystem, "field 'rbWasteTreatSystem'");
    target.rbWasteTreatSystem = (RadioButton) finder.castView(view, R.id.rb_wasteTreatSystem, "field 'rbWasteTreatSystem'");
    view = finder.findRequiredView(source, R.id.rb_wasteTreatSystem_no, "field 'rbWasteTreatSystemNo'");
    target.rbWasteTreatSystemNo = (RadioButton) finder.castView(view, R.id.rb_wasteTreatSystem_no, "field 'rbWasteTreatSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_wasteTreatSystem, "field 'radioGroupWasteTreatSystem'");
    target.radioGroupWasteTreatSystem = (RadioGroup) finder.castView(view, R.id.radioGroup_wasteTreatSystem, "field 'radioGroupWasteTreatSystem'");
    view = finder.findRequiredView(source, R.id.rb_autoFeedSystem, "field 'rbAutoFeedSystem'");
    target.rbAutoFeedSystem = (RadioButton) finder.castView(view, R.id.rb_autoFeedSystem, "field 'rbAutoFeedSystem'");
    view = finder.findRequiredView(source, R.id.rb_autoFeedSystem_no, "field 'rbAutoFeedSystemNo'");
    target.rbAutoFeedSystemNo = (RadioButton) finder.castView(view, R.id.rb_autoFeedSystem_no, "field 'rbAutoFeedSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_autoFeedSystem, "field 'radioGroupAutoFeedSystem'");
    target.radioGroupAutoFeedSystem = (RadioGroup) finder.castView(view, R.id.radioGroup_autoFeedSystem, "field 'radioGroupAutoFeedSystem'");
    view = finder.findRequiredView(source, R.id.rb_ecs, "field 'rbEcs'");
    target.rbEcs = (RadioButton) finder.castView(view, R.id.rb_ecs, "field 'rbEcs'");
    view = finder.findRequiredView(source, R.id.rb_ecs_no, "field 'rbEcsNo'");
    target.rbEcsNo = (RadioButton) finder.castView(view, R.id.rb_ecs_no, "field 'rbEcsNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_ecs, "field 'radioGroupEcs'");
    target.radioGroupEcs = (RadioGroup) finder.castView(view, R.id.radioGroup_ecs, "field 'radioGroupEcs'");
    view = finder.findRequiredView(source, R.id.rb_harmlessSystem, "field 'rbHarmlessSystem'");
    target.rbHarmlessSystem = (RadioButton) finder.castView(view, R.id.rb_harmlessSystem, "field 'rbHarmlessSystem'");
    view = finder.findRequiredView(source, R.id.rb_harmlessSystem_no, "field 'rbHarmlessSystemNo'");
    target.rbHarmlessSystemNo = (RadioButton) finder.castView(view, R.id.rb_harmlessSystem_no, "field 'rbHarmlessSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_harmlessSystem, "field 'radioGroupHarmlessSystem'");
    target.radioGroupHarmlessSystem = (RadioGroup) finder.castView(view, R.id.radioGroup_harmlessSystem, "field 'radioGroupHarmlessSystem'");
    view = finder.findRequiredView(source, R.id.rb_videoMonitorSystem, "field 'rbVideoMonitorSystem'");
    target.rbVideoMonitorSystem = (RadioButton) finder.castView(view, R.id.rb_videoMonitorSystem, "field 'rbVideoMonitorSystem'");
    view = finder.findRequiredView(source, R.id.rb_videoMonitorSystem_no, "field 'rbVideoMonitorSystemNo'");
    target.rbVideoMonitorSystemNo = (RadioButton) finder.castView(view, R.id.rb_videoMonitorSystem_no, "field 'rbVideoMonitorSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_videoMonitorSystem, "field 'radioGroupVideoMonitorSystem'");
    target.radioGroupVideoMonitorSystem = (RadioGroup) finder.castView(view, R.id.radioGroup_videoMonitorSystem, "field 'radioGroupVideoMonitorSystem'");
    // The spinner and the mToolbar toolbar are looked up in the same source as the form fields, so
    // both must be present in that view hierarchy.
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (Spinner) finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_farmer_distance, "field 'edit_farmer_distance'");
    target.edit_farmer_distance = (EditText) finder.castView(view, R.id.edit_farmer_distance, "field 'edit_farmer_distance'");
    // Cast to BrireNoSpinner rather than Spinner, so the widget at spinner_info_org must be that
    // class or a subclass, or castView throws.
    view = finder.findRequiredView(source, R.id.spinner_info_org, "field 'spinner_info_org'");
    target.spinner_info_org = (BrireNoSpinner) finder.castView(view, R.id.spinner_info_org, "field 'spinner_info_org'");
    view = finder.findRequiredView(source, R.id.edit_farmer_address, "field 'edit_farmer_address'");
    target.edit_farmer_address = (EditText) finder.castView(view, R.id.edit_farmer_address, "field 'edit_farmer_address'");
    view = finder.findRequiredView(source, R.id.edit_farmer_acreage, "field 'edit_farmer_acreage'");
    target.edit_farmer_acreage = (EditText) finder.castView(view, R.id.edit_farmer_acreage, "field 'edit_farmer_acreage'");
    view = finder.findRequiredView(source, R.id.tv_longitude, "field 'tvLongitude'");
    target.tvLongitude = (TextView) finder.castView(view, R.id.tv_longitude, "field 'tvLongitude'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'");
    target.tvLatitude = (TextView) finder.castView(view, R.id.tv_latitude, "field 'tvLatitude'");
    view = finder.findRequiredView(source, R.id.edit_farmer_scale, "field 'edit_farmer_scale'");
    target.edit_farmer_scale = (EditText) finder.castView(view, R.id.edit_farmer_scale, "field 'edit_farmer_scale'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // radio_address is stored as a RadioGroup, not a button, so the layout element with that id
    // must be a RadioGroup.
    view = finder.findRequiredView(source, R.id.radio_address, "field 'radioAddress'");
    target.radioAddress = (RadioGroup) finder.castView(view, R.id.radio_address, "field 'radioAddress'");
    // The description names both the field and the onAddress method because this one view is both
    // stored and clickable; if the view is missing, both bindings fail together.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click is
    // re-enabled on the main thread, so a double tap calls onAddress once. The flag is shared by
    // all such listeners, so a quick tap on another bound control in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final parameter captured by the listener, so the click always reaches the
        // fragment that was passed to bind.
        target.onAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_org, "field 'll_org'");
    target.ll_org = (LinearLayout) finder.castView(view, R.id.ll_org, "field 'll_org'");
    // The addphoto id is stored in the mphoto field as an AddPhotoBiggerView; the description
    // records the field name so an error names mphoto.
    view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
    target.mphoto = (AddPhotoBiggerView) finder.castView(view, R.id.addphoto, "field 'mphoto'");
    view = finder.findRequiredView(source, R.id.rv_add_address, "field 'rv_add_address'");
    target.rv_add_address = (RecyclerView) finder.castView(view, R.id.rv_add_address, "field 'rv_add_address'");
    // fl_loufengban and tv_loufengban are kept only as fields; no listener is attached to them
    // here.
    view = finder.findRequiredView(source, R.id.fl_loufengban, "field 'fl_loufengban'");
    target.fl_loufengban = (FrameLayout) finder.castView(view, R.id.fl_loufengban, "field 'fl_loufengban'");
    view = finder.findRequiredView(source, R.id.tv_loufengban, "field 'tv_loufengban'");
    target.tv_loufengban = (TextView) finder.castView(view, R.id.tv_loufengban, "field 'tv_loufengban'");
    // tv_dingwei, tv_add_address and txt_submit are bound for clicks only. No field keeps them,
    // which is why unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.tv_dingwei, "method 'onTapDingWei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapDingWei();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_address, "method 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    // The shared debounce keeps a rapid double tap on txt_submit from calling onCommit twice in
    // the same cycle.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  /**
   * Undoes the field half of bind by nulling each stored view in the order it was bound. Click
   * listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.editResidentDistance = null;
    target.rbEncloseWall = null;
    target.rbEncloseWallNo = null;
    target.radioGroupEncloseWall = null;
    target.rbRegionDivision = null;
    target.rbRegionDivisionNo = null;
    target.radioGroupEnablePigpen = null;
    target.rbEnablePigpenYes = null;
    target.rbEnablePigpenNo = null;
    target.radioGroupRegionDivision = null;
    target.rbAccessDoor = null;
    target.rbAccessDoorNo = null;
    target.radioGroupAccessDoor = null;
    target.rbWasteTreatSystem = null;
    target.rbWasteTreatSystemNo = null;
    target.radioGroupWasteTreatSystem = null;
    target.rbAutoFeedSystem = null;
    target.rbAutoFeedSystemNo = null;
    target.radioGroupAutoFeedSystem = null;
    target.rbEcs = null;
    target.rbEcsNo = null;
    target.radioGroupEcs = null;
    target.rbHarmlessSystem = null;
    target.rbHarmlessSystemNo = null;
    target.radioGroupHarmlessSystem = null;
    target.rbVideoMonitorSystem = null;
    target.rbVideoMonitorSystemNo = null;
    target.radioGroupVideoMonitorSystem = null;
    target.spinner = null;
    target.toolbar = null;
    target.edit_farmer_distance = null;
    target.spinner_info_org = null;
    target.edit_farmer_address = null;
    target.edit_farmer_acreage = null;
    target.tvLongitude = null;
    target.tvLatitude = null;
    target.edit_farmer_scale = null;
    target.radioGroup = null;
    target.radioAddress = null;
    target.tvAddress = null;
    target.ll_org = null;
    target.mphoto = null;
    target.rv_add_address = null;
    target.fl_loufengban = null;
    target.tv_loufengban = null;
  }
}
