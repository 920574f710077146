/*
 * Binds MainActivity's layout views to its annotated fields. bind looks up seven required views by
 * id, casts each to its field's declared type and assigns it; unbind clears the same fields. In
 * both methods the base activity's binder handles its own fields first.
 */
package com.brireno.pig.manage.biz.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * Every lookup is required, so an id missing from the inflated layout fails binding with the
   * quoted field description. super.bind runs first so inherited fields are set before these.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_main_layout, "field 'container'");
    target.container = finder.castView(view, R.id.fragment_main_layout, "field 'container'");
    view = finder.findRequiredView(source, R.id.rb_message_main, "field 'rbMessage'");
    target.rbMessage = finder.castView(view, R.id.rb_message_main, "field 'rbMessage'");
    view = finder.findRequiredView(source, R.id.rb_input_main, "field 'rbInput'");
    target.rbInput = finder.castView(view, R.id.rb_input_main, "field 'rbInput'");
    view = finder.findRequiredView(source, R.id.rb_mine_main, "field 'rbMine'");
    target.rbMine = finder.castView(view, R.id.rb_mine_main, "field 'rbMine'");
    view = finder.findRequiredView(source, R.id.rb_work_main, "field 'rbWorkMain'");
    target.rbWorkMain = finder.castView(view, R.id.rb_work_main, "field 'rbWorkMain'");
    view = finder.findRequiredView(source, R.id.rg_bottom_tabs, "field 'rgBottom'");
    target.rgBottom = finder.castView(view, R.id.rg_bottom_tabs, "field 'rgBottom'");
    view = finder.findRequiredView(source, R.id.rb_examination_one_main, "field 'rbExaminationOneMain'");
    target.rbExaminationOneMain = finder.castView(view, R.id.rb_examination_one_main, "field 'rbExaminationOneMain'");
  }

  /**
   * Setting each field to null drops the activity's references to its views, so any of them read
   * after unbinding is null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.container = null;
    target.rbMessage = null;
    target.rbInput = null;
    target.rbMine = null;
    target.rbWorkMain = null;
    target.rgBottom = null;
    target.rbExaminationOneMain = null;
  }
}
