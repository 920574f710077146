/*
 * Binds the activity's views from its layout by id into its fields, and routes clicks on the date
 * text, the back icon and the commit button to onViewClicked. Each lookup goes through
 * findRequiredView, whose description string names the field or method for the error raised when
 * the id is missing from the layout. unbind clears the same fields after the base class has
 * cleared its own.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ApplyDrugInfoActivity$$ViewBinder<T extends ApplyDrugInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the fields inherited from AppBaseActivity are bound before
    // this screen's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_batch_info, "field 'tv_batch_info'");
    target.tv_batch_info = finder.castView(view, R.id.tv_batch_info, "field 'tv_batch_info'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_count_info, "field 'tv_count_info'");
    target.tv_count_info = finder.castView(view, R.id.tv_count_info, "field 'tv_count_info'");
    view = finder.findRequiredView(source, R.id.tv_cure_name, "field 'tv_cure_name'");
    target.tv_cure_name = finder.castView(view, R.id.tv_cure_name, "field 'tv_cure_name'");
    // This id gets both a field and a click handler, so the same looked-up view is cast into the
    // field and then given a listener.
    view = finder.findRequiredView(source, R.id.tv_cure_date, "field 'tv_cure_date' and method 'onViewClicked'");
    target.tv_cure_date = finder.castView(view, R.id.tv_cure_date, "field 'tv_cure_date'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search_drug, "field 'et_search_drug'");
    target.et_search_drug = finder.castView(view, R.id.et_search_drug, "field 'et_search_drug'");
    view = finder.findRequiredView(source, R.id.rv_drug_list, "field 'rv_drug_list'");
    target.rv_drug_list = finder.castView(view, R.id.rv_drug_list, "field 'rv_drug_list'");
    view = finder.findRequiredView(source, R.id.tv_level_title, "field 'tv_level_title'");
    target.tv_level_title = finder.castView(view, R.id.tv_level_title, "field 'tv_level_title'");
    // The back and commit views have no fields; they are looked up only to attach the shared click
    // handler.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields lets the activity's views be released after unbinding; any use of them
    // afterwards sees null.
    target.tvLeftTitle = null;
    target.tv_batch_info = null;
    target.tv_level = null;
    target.tv_count_info = null;
    target.tv_cure_name = null;
    target.tv_cure_date = null;
    target.et_search_drug = null;
    target.rv_drug_list = null;
    target.tv_level_title = null;
  }
}
