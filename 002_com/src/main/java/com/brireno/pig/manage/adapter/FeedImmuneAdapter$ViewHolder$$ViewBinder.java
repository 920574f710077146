/*
 * Binds the six view fields of a FeedImmuneAdapter row holder to the views with matching ids in
 * the row and sets them back to null on unbind. FeedImmuneAdapter.ViewHolder runs it through
 * ButterKnife.bind in its constructor, once per inflated item_feed_immune row. After that, the
 * adapter only reuses the holder from the view tag.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class FeedImmuneAdapter$ViewHolder$$ViewBinder<T extends FeedImmuneAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops with an error naming the quoted field when an id is absent, and
   * castView casts to the declared type, so the checkbox id must belong to a CheckBox.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_isAdd, "field 'txtIsAdd'");
    target.txtIsAdd = finder.castView(view, R.id.txt_isAdd, "field 'txtIsAdd'");
    view = finder.findRequiredView(source, R.id.txt_ImmuneType, "field 'txtImmuneType'");
    target.txtImmuneType = finder.castView(view, R.id.txt_ImmuneType, "field 'txtImmuneType'");
    view = finder.findRequiredView(source, R.id.txt_ImmuneName, "field 'txtImmuneName'");
    target.txtImmuneName = finder.castView(view, R.id.txt_ImmuneName, "field 'txtImmuneName'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.txt_Quantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txt_Quantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.tv_moreNumber, "field 'tv_moreNumber'");
    target.tv_moreNumber = finder.castView(view, R.id.tv_moreNumber, "field 'tv_moreNumber'");
  }

  @Override public void unbind(T target) {
    target.txtIsAdd = null;
    target.txtImmuneType = null;
    target.txtImmuneName = null;
    target.checkbox = null;
    target.txtQuantity = null;
    target.tv_moreNumber = null;
  }
}
