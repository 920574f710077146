/*
 * Wires the fields of MyWorkIndexInfoAdapter.ViewHolder to the views of an item_indexinfo row, and
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by its name and
 * calls bind with the row view as source. Each required lookup fails if its id is missing from the
 * layout, and castView fails if the view is not a TextView. In both cases the error names the
 * quoted field. unbind sets every field back to null so the holder no longer refers to the row's
 * views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MyWorkIndexInfoAdapter$ViewHolder$$ViewBinder<T extends MyWorkIndexInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is found and then cast in two steps, so a failure reports both the id and the
    // field involved.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_survive, "field 'tvSurvive'");
    target.tvSurvive = (TextView) finder.castView(view, R.id.tv_survive, "field 'tvSurvive'");
    view = (View) finder.findRequiredView(source, R.id.tv_survive_warn, "field 'tvSurviveWarn'");
    target.tvSurviveWarn = (TextView) finder.castView(view, R.id.tv_survive_warn, "field 'tvSurviveWarn'");
    view = (View) finder.findRequiredView(source, R.id.tv_listing, "field 'tvListing'");
    target.tvListing = (TextView) finder.castView(view, R.id.tv_listing, "field 'tvListing'");
    view = (View) finder.findRequiredView(source, R.id.tv_listing_warn, "field 'tvListingWarn'");
    target.tvListingWarn = (TextView) finder.castView(view, R.id.tv_listing_warn, "field 'tvListingWarn'");
    view = (View) finder.findRequiredView(source, R.id.tv_fcr, "field 'tvFcr'");
    target.tvFcr = (TextView) finder.castView(view, R.id.tv_fcr, "field 'tvFcr'");
    view = (View) finder.findRequiredView(source, R.id.tv_fcr_warn, "field 'tvFcrWarn'");
    target.tvFcrWarn = (TextView) finder.castView(view, R.id.tv_fcr_warn, "field 'tvFcrWarn'");
    view = (View) finder.findRequiredView(source, R.id.dayadd, "field 'dayadd'");
    target.dayadd = (TextView) finder.castView(view, R.id.dayadd, "field 'dayadd'");
    view = (View) finder.findRequiredView(source, R.id.dayadd_warn, "field 'dayaddWarn'");
    target.dayaddWarn = (TextView) finder.castView(view, R.id.dayadd_warn, "field 'dayaddWarn'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any holder field read again is null until bind runs on a new view.
    target.tvName = null;
    target.tvSurvive = null;
    target.tvSurviveWarn = null;
    target.tvListing = null;
    target.tvListingWarn = null;
    target.tvFcr = null;
    target.tvFcrWarn = null;
    target.dayadd = null;
    target.dayaddWarn = null;
  }
}
