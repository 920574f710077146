/*
 * Connects the views of the FarmerPigAddressManagerActivity screen to that activity's fields and
 * click handlers through ButterKnife. bind first lets the base binder fill the inherited fields.
 * It then looks up each view by resource id, casts it to the declared type of the matching field
 * and stores it on the target. Along the way it attaches debounced click listeners that forward to
 * the target's onClick or viewClick. unbind undoes the field part: it calls the base unbind and
 * then sets the fields bind assigned back to null. The target is the only shared state, so bind
 * must run before the activity reads these fields, and after unbind they read as null again.
 */
package com.brireno.pig.manage.biz.farmer.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * The bound T extends FarmerPigAddressManagerActivity, so this binder also serves subclasses of
 * the activity, and target's fields and handler methods are reachable without a cast.
 */
public class FarmerPigAddressManagerActivity$$ViewBinder<T extends FarmerPigAddressManagerActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * The finder decides how views are found in source, which is the object whose hierarchy is
   * searched. target is final because each anonymous click listener below captures it and calls
   * back into it on every click.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any lookup here, so the fields declared on the base activity are filled first;
    // both lookup passes search the same source.
    super.bind(finder, target, source);

    // A single local is reused for every lookup. Each listener registration below applies to
    // whatever view this variable holds at that moment, so a registration must stay directly after
    // its own lookup.
    View view;
    // findRequiredView fails with an error built from the quoted description when the id is not in
    // source, so a layout without any of these ids stops binding at that point. The description
    // text only affects that error message.
    view = finder.findRequiredView(source, R.id.edit_resident_distance, "field 'editResidentDistance'");
    // castView converts the found View to the declared type of editResidentDistance. If the layout
    // element is of another type, the cast fails with the same description, so a field's type and
    // its layout element must change together.
    target.editResidentDistance = finder.castView(view, R.id.edit_resident_distance, "field 'editResidentDistance'");
    view = finder.findRequiredView(source, R.id.rb_encloseWall, "field 'rbEncloseWall'");
    target.rbEncloseWall = finder.castView(view, R.id.rb_encloseWall, "field 'rbEncloseWall'");
    view = finder.findRequiredView(source, R.id.rb_encloseWall_no, "field 'rbEncloseWallNo'");
    target.rbEncloseWallNo = finder.castView(view, R.id.rb_encloseWall_no, "field 'rbEncloseWallNo'");
    // Each lookup is independent, so the group being bound after its two buttons has no effect on
    // the result. If any lookup fails partway, the fields assigned before it stay set and the
    // later ones are left as they were.
    view = finder.findRequiredView(source, R.id.radioGroup_encloseWall, "field 'radioGroupEncloseWall'");
    target.radioGroupEncloseWall = finder.castView(view, R.id.radioGroup_encloseWall, "field 'radioGroupEncloseWall'");
    view = finder.findRequiredView(source, R.id.rb_regionDivision, "field 'rbRegionDivision'");
    target.rbRegionDivision = finder.castView(view, R.id.rb_regionDivision, "field 'rbRegionDivision'");
    view = finder.findRequiredView(source, R.id.rb_regionDivision_no, "field 'rbRegionDivisionNo'");
    target.rbRegionDivisionNo = finder.castView(view, R.id.rb_regionDivision_no, "field 'rbRegionDivisionNo'");
    // Here the group comes before its buttons, the reverse of the neighbouring pairs; as above,
    // the order of independent lookups does not change what gets stored.
    view = finder.findRequiredView(source, R.id.radioGroup_enablePigpen, "field 'radioGroupEnablePigpen'");
    target.radioGroupEnablePigpen = finder.castView(view, R.id.radioGroup_enablePigpen, "field 'radioGroupEnablePigpen'");
    view = finder.findRequiredView(source, R.id.rb_enablePigpen_yes, "field 'rbEnablePigpenYes'");
    target.rbEnablePigpenYes = finder.castView(view, R.id.rb_enablePigpen_yes, "field 'rbEnablePigpenYes'");
    view = finder.findRequiredView(source, R.id.rb_enablePigpen_no, "field 'rbEnablePigpenNo'");
    target.rbEnablePigpenNo = finder.castView(view, R.id.rb_enablePigpen_no, "field 'rbEnablePigpenNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_regionDivision, "field 'radioGroupRegionDivision'");
    target.radioGroupRegionDivision = finder.castView(view, R.id.radioGroup_regionDivision, "field 'radioGroupRegionDivision'");
    view = finder.findRequiredView(source, R.id.rb_accessDoor, "field 'rbAccessDoor'");
    target.rbAccessDoor = finder.castView(view, R.id.rb_accessDoor, "field 'rbAccessDoor'");
    view = finder.findRequiredView(source, R.id.rb_accessDoor_no, "field 'rbAccessDoorNo'");
    target.rbAccessDoorNo = finder.castView(view, R.id.rb_accessDoor_no, "field 'rbAccessDoorNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_accessDoor, "field 'radioGroupAccessDoor'");
    target.radioGroupAccessDoor = finder.castView(view, R.id.radioGroup_accessDoor, "field 'radioGroupAccessDoor'");
    view = finder.findRequiredView(source, R.id.rb_wasteTreatSystem, "field 'rbWasteTreatSystem'");
    target.rbWasteTreatSystem = finder.castView(view, R.id.rb_wasteTreatSystem, "field 'rbWasteTreatSystem'");
    view = finder.findRequiredView(source, R.id.rb_wasteTreatSystem_no, "field 'rbWasteTreatSystemNo'");
    target.rbWasteTreatSystemNo = finder.castView(view, R.id.rb_wasteTreatSystem_no, "field 'rbWasteTreatSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_wasteTreatSystem, "field 'radioGroupWasteTreatSystem'");
    target.radioGroupWasteTreatSystem = finder.castView(view, R.id.radioGroup_wasteTreatSystem, "field 'radioGroupWasteTreatSystem'");
    view = finder.findRequiredView(source, R.id.rb_autoFeedSystem, "field 'rbAutoFeedSystem'");
    target.rbAutoFeedSystem = finder.castView(view, R.id.rb_autoFeedSystem, "field 'rbAutoFeedSystem'");
    view = finder.findRequiredView(source, R.id.rb_autoFeedSystem_no, "field 'rbAutoFeedSystemNo'");
    target.rbAutoFeedSystemNo = finder.castView(view, R.id.rb_autoFeedSystem_no, "field 'rbAutoFeedSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_autoFeedSystem, "field 'radioGroupAutoFeedSystem'");
    target.radioGroupAutoFeedSystem = finder.castView(view, R.id.radioGroup_autoFeedSystem, "field 'radioGroupAutoFeedSystem'");
    view = finder.findRequiredView(source, R.id.rb_ecs, "field 'rbEcs'");
    target.rbEcs = finder.castView(view, R.id.rb_ecs, "field 'rbEcs'");
    view = finder.findRequiredView(source, R.id.rb_ecs_no, "field 'rbEcsNo'");
    target.rbEcsNo = finder.castView(view, R.id.rb_ecs_no, "field 'rbEcsNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_ecs, "field 'radioGroupEcs'");
    target.radioGroupEcs = finder.castView(view, R.id.radioGroup_ecs, "field 'radioGroupEcs'");
    view = finder.findRequiredView(source, R.id.rb_harmlessSystem, "field 'rbHarmlessSystem'");
    target.rbHarmlessSystem = finder.castView(view, R.id.rb_harmlessSystem, "field 'rbHarmlessSystem'");
    view = finder.findRequiredView(source, R.id.rb_harmlessSystem_no, "field 'rbHarmlessSystemNo'");
    target.rbHarmlessSystemNo = finder.castView(view, R.id.rb_harmlessSystem_no, "field 'rbHarmlessSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_harmlessSystem, "field 'radioGroupHarmlessSystem'");
    target.radioGroupHarmlessSystem = finder.castView(view, R.id.radioGroup_harmlessSystem, "field 'radioGroupHarmlessSystem'");
    view = finder.findRequiredView(source, R.id.rb_videoMonitorSystem, "field 'rbVideoMonitorSystem'");
    target.rbVideoMonitorSystem = finder.castView(view, R.id.rb_videoMonitorSystem, "field 'rbVideoMonitorSystem'");
    view = finder.findRequiredView(source, R.id.rb_videoMonitorSystem_no, "field 'rbVideoMonitorSystemNo'");
    target.rbVideoMonitorSystemNo = finder.castView(view, R.id.rb_videoMonitorSystem_no, "field 'rbVideoMonitorSystemNo'");
    view = finder.findRequiredView(source, R.id.radioGroup_videoMonitorSystem, "field 'radioGroupVideoMonitorSystem'");
    target.radioGroupVideoMonitorSystem = finder.castView(view, R.id.radioGroup_videoMonitorSystem, "field 'radioGroupVideoMonitorSystem'");
    // From here the field names keep their snake_case form. The description strings must match
    // them as written, because the error messages name these exact fields.
    view = finder.findRequiredView(source, R.id.radioGroup_zykqgl, "field 'radioGroup_zykqgl'");
    target.radioGroup_zykqgl = finder.castView(view, R.id.radioGroup_zykqgl, "field 'radioGroup_zykqgl'");
    view = finder.findRequiredView(source, R.id.rb_zykqgl, "field 'rb_zykqgl'");
    target.rb_zykqgl = finder.castView(view, R.id.rb_zykqgl, "field 'rb_zykqgl'");
    view = finder.findRequiredView(source, R.id.rb_zykqgl_no, "field 'rb_zykqgl_no'");
    target.rb_zykqgl_no = finder.castView(view, R.id.rb_zykqgl_no, "field 'rb_zykqgl_no'");
    view = finder.findRequiredView(source, R.id.radioGroup_slx, "field 'radioGroup_slx'");
    target.radioGroup_slx = finder.castView(view, R.id.radioGroup_slx, "field 'radioGroup_slx'");
    view = finder.findRequiredView(source, R.id.rb_slx, "field 'rb_slx'");
    target.rb_slx = finder.castView(view, R.id.rb_slx, "field 'rb_slx'");
    view = finder.findRequiredView(source, R.id.rb_slx_no, "field 'rb_slx_no'");
    target.rb_slx_no = finder.castView(view, R.id.rb_slx_no, "field 'rb_slx_no'");
    view = finder.findRequiredView(source, R.id.radioGroup_ltjz, "field 'radioGroup_ltjz'");
    target.radioGroup_ltjz = finder.castView(view, R.id.radioGroup_ltjz, "field 'radioGroup_ltjz'");
    view = finder.findRequiredView(source, R.id.rb_ltjz, "field 'rb_ltjz'");
    target.rb_ltjz = finder.castView(view, R.id.rb_ltjz, "field 'rb_ltjz'");
    view = finder.findRequiredView(source, R.id.rb_ltjz_no, "field 'rb_ltjz_no'");
    target.rb_ltjz_no = finder.castView(view, R.id.rb_ltjz_no, "field 'rb_ltjz_no'");
    // Both spinners are required views, so the layout must contain them even when the activity
    // does not show them.
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.edit_farmer_distance, "field 'edit_farmer_distance'");
    target.edit_farmer_distance = finder.castView(view, R.id.edit_farmer_distance, "field 'edit_farmer_distance'");
    view = finder.findRequiredView(source, R.id.spinner_info_org, "field 'spinner_info_org'");
    target.spinner_info_org = finder.castView(view, R.id.spinner_info_org, "field 'spinner_info_org'");
    // The description names both the field and the method, so a missing view here reports that the
    // edit_farmer_address field and its onClick binding both failed.
    view = finder.findRequiredView(source, R.id.edit_farmer_address, "field 'edit_farmer_address' and method 'onClick'");
    target.edit_farmer_address = finder.castView(view, R.id.edit_farmer_address, "field 'edit_farmer_address'");
    // The listener is set on the same view just stored in edit_farmer_address.
    // DebouncingOnClickListener passes on a click only while its shared enabled flag is set. After
    // a click it clears the flag and re-enables it with a post to the main thread, so rapid repeat
    // taps on any debounced view are dropped until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // The clicked view is passed through unchanged. Five views share this onClick
        // (edit_farmer_address, btn_commit, tvAddress, tv_dingwei, tv_add_address), so the
        // activity must tell them apart from the view it receives, for example by its id.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_farmer_acreage, "field 'edit_farmer_acreage'");
    target.edit_farmer_acreage = finder.castView(view, R.id.edit_farmer_acreage, "field 'edit_farmer_acreage'");
    view = finder.findRequiredView(source, R.id.tv_longitude, "field 'tvLongitude'");
    target.tvLongitude = finder.castView(view, R.id.tv_longitude, "field 'tvLongitude'");
    // btn_commit gets both a field and the shared onClick listener; the debouncing above keeps a
    // double tap from reaching onClick twice before the re-enable post runs.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tvLatitude'");
    target.tvLatitude = finder.castView(view, R.id.tv_latitude, "field 'tvLatitude'");
    // The field is named leftTitle while the id is tv_left_title. The description follows the
    // field name, so an error message names leftTitle rather than the id.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'leftTitle'");
    target.leftTitle = finder.castView(view, R.id.tv_left_title, "field 'leftTitle'");
    view = finder.findRequiredView(source, R.id.edit_farmer_scale, "field 'edit_farmer_scale'");
    target.edit_farmer_scale = finder.castView(view, R.id.edit_farmer_scale, "field 'edit_farmer_scale'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.radio_address, "field 'radioAddress'");
    target.radioAddress = finder.castView(view, R.id.radio_address, "field 'radioAddress'");
    // tvAddress is stored and also routed to the shared onClick, the same as edit_farmer_address
    // and btn_commit.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_org, "field 'll_org'");
    target.ll_org = finder.castView(view, R.id.ll_org, "field 'll_org'");
    // The id addphoto is stored in the field mphoto. Renaming either one means updating the R.id
    // reference or the field assignment here along with the description.
    view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
    target.mphoto = finder.castView(view, R.id.addphoto, "field 'mphoto'");
    view = finder.findRequiredView(source, R.id.rv_add_address, "field 'rv_add_address'");
    target.rv_add_address = finder.castView(view, R.id.rv_add_address, "field 'rv_add_address'");
    view = finder.findRequiredView(source, R.id.fl_loufengban, "field 'fl_loufengban'");
    target.fl_loufengban = finder.castView(view, R.id.fl_loufengban, "field 'fl_loufengban'");
    view = finder.findRequiredView(source, R.id.tv_loufengban, "field 'tv_loufengban'");
    target.tv_loufengban = finder.castView(view, R.id.tv_loufengban, "field 'tv_loufengban'");
    view = finder.findRequiredView(source, R.id.et_address_sort, "field 'et_address_sort'");
    target.et_address_sort = finder.castView(view, R.id.et_address_sort, "field 'et_address_sort'");
    view = finder.findRequiredView(source, R.id.et_address_name, "field 'et_address_name'");
    target.et_address_name = finder.castView(view, R.id.et_address_name, "field 'et_address_name'");
    view = finder.findRequiredView(source, R.id.ll_farmer_distance, "field 'll_farmer_distance'");
    target.ll_farmer_distance = finder.castView(view, R.id.ll_farmer_distance, "field 'll_farmer_distance'");
    // tv_dingwei is looked up only to attach the click listener and is kept in no field. It is
    // still a required view, so a layout without it fails binding.
    view = finder.findRequiredView(source, R.id.tv_dingwei, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // Like tv_dingwei, tv_add_address has no field; its only binding is the shared onClick
    // listener.
    view = finder.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // iv_back is the only view wired to viewClick rather than onClick, so back handling stays
    // separate from the activity's onClick dispatch.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        // viewClick receives the clicked view in the same way onClick does; this listener is
        // debounced through the same shared flag as all the others.
        target.viewClick(clicked);
      }
    });
  }

  /**
   * Clears the references bind stored so the activity no longer holds these views. Only field
   * references are touched: the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    // The base unbind runs first, mirroring bind, so the inherited fields are cleared as well.
    super.unbind(target);

    // After this point, code in the activity that reads these fields gets null. Any callback that
    // outlives unbind must check for null before using a field.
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
    target.radioGroup_zykqgl = null;
    target.rb_zykqgl = null;
    target.rb_zykqgl_no = null;
    target.radioGroup_slx = null;
    target.rb_slx = null;
    target.rb_slx_no = null;
    target.radioGroup_ltjz = null;
    target.rb_ltjz = null;
    target.rb_ltjz_no = null;
    target.spinner = null;
    target.edit_farmer_distance = null;
    target.spinner_info_org = null;
    target.edit_farmer_address = null;
    target.edit_farmer_acreage = null;
    target.tvLongitude = null;
    target.btn_commit = null;
    target.tvLatitude = null;
    target.leftTitle = null;
    target.edit_farmer_scale = null;
    target.radioGroup = null;
    target.radioAddress = null;
    target.tvAddress = null;
    target.ll_org = null;
    target.mphoto = null;
    target.rv_add_address = null;
    target.fl_loufengban = null;
    target.tv_loufengban = null;
    target.et_address_sort = null;
    target.et_address_name = null;
    // ll_farmer_distance is the last field bind assigned. The views with listeners but no field
    // (tv_dingwei, tv_add_address, iv_back) have nothing to clear here.
    target.ll_farmer_distance = null;
  }
}
