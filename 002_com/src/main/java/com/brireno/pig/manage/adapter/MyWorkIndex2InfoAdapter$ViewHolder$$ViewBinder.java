/*
 * Binds the ten views of MyWorkIndex2InfoAdapter.ViewHolder for ButterKnife: a name, four
 * indicator texts (survival, listing, feed conversion and daily gain), a warning text beside each
 * indicator, and the img_more image. bind fetches each id as a required view from the source and
 * casts it into the matching field. unbind sets all ten fields back to null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MyWorkIndex2InfoAdapter$ViewHolder$$ViewBinder<T extends MyWorkIndex2InfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires the id to exist in the bound layout, and the quoted string names the
   * field when a lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_survive, "field 'tvSurvive'");
    target.tvSurvive = finder.castView(view, R.id.tv_survive, "field 'tvSurvive'");
    view = finder.findRequiredView(source, R.id.tv_survive_warn, "field 'tvSurviveWarn'");
    target.tvSurviveWarn = finder.castView(view, R.id.tv_survive_warn, "field 'tvSurviveWarn'");
    view = finder.findRequiredView(source, R.id.tv_listing, "field 'tvListing'");
    target.tvListing = finder.castView(view, R.id.tv_listing, "field 'tvListing'");
    view = finder.findRequiredView(source, R.id.tv_listing_warn, "field 'tvListingWarn'");
    target.tvListingWarn = finder.castView(view, R.id.tv_listing_warn, "field 'tvListingWarn'");
    view = finder.findRequiredView(source, R.id.tv_fcr, "field 'tvFcr'");
    target.tvFcr = finder.castView(view, R.id.tv_fcr, "field 'tvFcr'");
    view = finder.findRequiredView(source, R.id.tv_fcr_warn, "field 'tvFcrWarn'");
    target.tvFcrWarn = finder.castView(view, R.id.tv_fcr_warn, "field 'tvFcrWarn'");
    // The daily-gain ids carry no tv_ prefix and their fields are dayadd and dayaddWarn. Renaming
    // an id or a field means changing it both here and in the holder.
    view = finder.findRequiredView(source, R.id.dayadd, "field 'dayadd'");
    target.dayadd = finder.castView(view, R.id.dayadd, "field 'dayadd'");
    view = finder.findRequiredView(source, R.id.dayadd_warn, "field 'dayaddWarn'");
    target.dayaddWarn = finder.castView(view, R.id.dayadd_warn, "field 'dayaddWarn'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
  }

  /**
   * Clearing the fields releases the holder's references to the row views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSurvive = null;
    target.tvSurviveWarn = null;
    target.tvListing = null;
    target.tvListingWarn = null;
    target.tvFcr = null;
    target.tvFcrWarn = null;
    target.dayadd = null;
    target.dayaddWarn = null;
    target.imgMore = null;
  }
}
