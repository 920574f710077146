/*
 * Binds the batch-details screen's views for ButterKnife. bind runs the base binder first, then
 * resolves three required views into the activity's fields and wires the back button to
 * onViewClicked. unbind clears those same fields after the base unbind.
 */
package com.brireno.pig.manage.biz.examination.daily.details.batch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class BatchActivity$$ViewBinder<T extends BatchActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws instead of returning null when an id is absent from the layout, so
    // the layout must contain all three ids and the back button.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.data_list, "field 'dataList'");
    target.dataList = finder.castView(view, R.id.data_list, "field 'dataList'");
    view = finder.findRequiredView(source, R.id.all_num_tv, "field 'all_num_tv'");
    target.all_num_tv = finder.castView(view, R.id.all_num_tv, "field 'all_num_tv'");
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.titleLayout = null;
    target.dataList = null;
    target.all_num_tv = null;
  }
}
