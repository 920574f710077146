/*
 * Attaches the drug-selection screen's views to the activity's package-visible fields and clears
 * them again on unbind. The base binder runs first. Each view is looked up as required, so a
 * missing id makes binding fail instead of leaving a null field. The submit text view also gets a
 * click listener that calls the activity's submit method, which is why submit must stay public and
 * take no arguments.
 */
package com.brireno.pig.manage.biz.parter.data.drug;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.FlowLayout;

public class DrugActivity$$ViewBinder<T extends DrugActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.expandlist, "field 'expandableList'");
    target.expandableList = finder.castView(view, R.id.expandlist, "field 'expandableList'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gl_mianyi, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.gl_mianyi, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.et_farmer_search_name, "field 'mSearchName'");
    target.mSearchName = finder.castView(view, R.id.et_farmer_search_name, "field 'mSearchName'");
    // One lookup serves both the field and the click handler, so the description names both; it
    // only appears in the failure message.
    view = finder.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'submit'");
    target.txt_submit = finder.castView(view, R.id.txt_submit, "field 'txt_submit'");
    // The debouncing listener stops rapid repeated taps from each reaching submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled after the base unbind so the activity holds no view references once
    // unbound.
    super.unbind(target);

    target.expandableList = null;
    target.toolbar = null;
    target.flowLayout = null;
    target.mSearchName = null;
    target.txt_submit = null;
  }
}
