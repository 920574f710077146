/*
 * Binds an AddMeetingActivity's view fields and click handlers to views in its layout, and clears
 * those fields again on unbind. bind lets the base binder run first. For each id it then looks up
 * a required view, casts it into the matching field, and for clickable ids attaches a listener
 * that forwards to the activity's clickview. unbind nulls the same fifteen fields after the base
 * unbind. Six views send clicks into that one handler, so clickview has to tell them apart by view
 * id.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

/**
 * Binds the fields and listeners this activity declares; everything declared on AppBaseActivity is
 * handled by the superclass binder.
 */
public class AddMeetingActivity$$ViewBinder<T extends AddMeetingActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any lookup here so that base-class fields are already set when this subclass
    // binds its own.
    super.bind(finder, target, source);

    // Reused as a scratch holder for each view that needs both a field and a listener, or a
    // listener only.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // casts the result to the field's declared type. A layout without this id therefore stops
    // binding at this line instead of leaving a null field.
    target.editMaxCountView = finder.castView(finder.findRequiredView(source, R.id.edit_count_view, "field 'editMaxCountView'"), R.id.edit_count_view, "field 'editMaxCountView'");
    target.et_date = finder.castView(finder.findRequiredView(source, R.id.et_date, "field 'et_date'"), R.id.et_date, "field 'et_date'");
    target.iv_arrow_2 = finder.castView(finder.findRequiredView(source, R.id.iv_arrow_2, "field 'iv_arrow_2'"), R.id.iv_arrow_2, "field 'iv_arrow_2'");
    // Looked up once and kept in view because the same view becomes both the et_result field and a
    // click source. The description names both uses so that a missing id reports each of them.
    view = finder.findRequiredView(source, R.id.et_result, "field 'et_result' and method 'clickview'");
    target.et_result = finder.castView(view, R.id.et_result, "field 'et_result'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap calls clickview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, which is how clickview can tell et_result apart from the
        // other five click sources.
        target.clickview(v);
      }
    });
    target.tv_result = finder.castView(finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'"), R.id.tv_result, "field 'tv_result'");
    target.tv_tag5_input = finder.castView(finder.findRequiredView(source, R.id.tv_tag5_input, "field 'tv_tag5_input'"), R.id.tv_tag5_input, "field 'tv_tag5_input'");
    target.tv_date_title = finder.castView(finder.findRequiredView(source, R.id.tv_date_title, "field 'tv_date_title'"), R.id.tv_date_title, "field 'tv_date_title'");
    target.et_input_size = finder.castView(finder.findRequiredView(source, R.id.et_input_size, "field 'et_input_size'"), R.id.et_input_size, "field 'et_input_size'");
    target.rv_file = finder.castView(finder.findRequiredView(source, R.id.rv_file, "field 'rv_file'"), R.id.rv_file, "field 'rv_file'");
    target.tv_tag5 = finder.castView(finder.findRequiredView(source, R.id.tv_tag5, "field 'tv_tag5'"), R.id.tv_tag5, "field 'tv_tag5'");
    target.tv_tag2 = finder.castView(finder.findRequiredView(source, R.id.tv_tag2, "field 'tv_tag2'"), R.id.tv_tag2, "field 'tv_tag2'");
    target.tv_left_title = finder.castView(finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'"), R.id.tv_left_title, "field 'tv_left_title'");
    target.tv_hint_format = finder.castView(finder.findRequiredView(source, R.id.tv_hint_format, "field 'tv_hint_format'"), R.id.tv_hint_format, "field 'tv_hint_format'");
    // Same field-plus-click pattern as et_result: cl_agreen is stored on the activity and its
    // clicks go to clickview.
    view = finder.findRequiredView(source, R.id.cl_agreen, "field 'cl_agreen' and method 'clickview'");
    target.cl_agreen = finder.castView(view, R.id.cl_agreen, "field 'cl_agreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickview(v);
      }
    });
    // Last plain field binding; the remaining ids below are looked up only to attach listeners and
    // are never stored on the activity.
    target.nsv_content = finder.castView(finder.findRequiredView(source, R.id.nsv_content, "field 'nsv_content'"), R.id.nsv_content, "field 'nsv_content'");
    // cl_date_select has no field on the activity, so only its listener keeps a reference to the
    // view.
    view = finder.findRequiredView(source, R.id.cl_date_select, "method 'clickview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickview(v);
      }
    });
    // The upload button forwards to the same clickview entry point as every other clickable view
    // here.
    view = finder.findRequiredView(source, R.id.btn_upload, "method 'clickview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickview(v);
      }
    });
    // The commit button also routes to clickview, which must switch on R.id.btn_commit to act on
    // it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'clickview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickview(v);
      }
    });
    // The back icon is bound for its click only, like cl_date_select, btn_upload and btn_commit.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'clickview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickview(v);
      }
    });
  }

  /**
   * Releases the activity's references to its views. The listeners attached in bind stay on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    // Lets the base binder clear its own fields first, mirroring the order used in bind.
    super.unbind(target);

    // Each field set in bind is nulled here. A field added to bind must also be added to this
    // list, or the activity keeps holding that view.
    target.editMaxCountView = null;
    target.et_date = null;
    target.iv_arrow_2 = null;
    target.et_result = null;
    target.tv_result = null;
    target.tv_tag5_input = null;
    target.tv_date_title = null;
    target.et_input_size = null;
    target.rv_file = null;
    target.tv_tag5 = null;
    target.tv_tag2 = null;
    target.tv_left_title = null;
    target.tv_hint_format = null;
    target.cl_agreen = null;
    target.nsv_content = null;
  }
}
