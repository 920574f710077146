/*
 * Binds the stocking fragment's seventeen view fields to their layout views by ID and clears them
 * again on unbind. ButterKnife calls bind once the fragment's layout exists; each field is looked
 * up with findRequiredView and then cast to the field's declared type with castView. unbind nulls
 * exactly the fields bind filled, so the fragment keeps no view references after its views go
 * away.
 */
package com.brireno.pig.manage.biz.main.nowstocking;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brireno.pig.manage.R;

/**
 * Assigns the target's fields directly, so NowStockingFragment must declare them with at least
 * package access in this same package.
 */
public class NowStockingFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.main.nowstocking.NowStockingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the ID is absent from the
    // inflated layout, so a layout change that drops any of these IDs breaks binding at runtime
    // rather than at compile time.
    view = finder.findRequiredView(source, R.id.linear01, "field 'linear01'");
    // castView infers the cast type from the field, so changing a field's declared type is enough
    // to change what the view must be; a mismatched view type fails here with the same
    // description.
    target.linear01 = finder.castView(view, R.id.linear01, "field 'linear01'");
    view = finder.findRequiredView(source, R.id.linear02, "field 'linear02'");
    target.linear02 = finder.castView(view, R.id.linear02, "field 'linear02'");
    view = finder.findRequiredView(source, R.id.linear03, "field 'linear03'");
    target.linear03 = finder.castView(view, R.id.linear03, "field 'linear03'");
    view = finder.findRequiredView(source, R.id.linear04, "field 'linear04'");
    target.linear04 = finder.castView(view, R.id.linear04, "field 'linear04'");
    view = finder.findRequiredView(source, R.id.linear05, "field 'linear05'");
    target.linear05 = finder.castView(view, R.id.linear05, "field 'linear05'");
    view = finder.findRequiredView(source, R.id.linear06, "field 'linear06'");
    target.linear06 = finder.castView(view, R.id.linear06, "field 'linear06'");
    // Field names do not always match the IDs: RecyclerviewLingmiao comes from
    // id_recyclerview_lingmiao, and the description string names the field, not the ID.
    view = finder.findRequiredView(source, R.id.id_recyclerview_lingmiao, "field 'RecyclerviewLingmiao'");
    target.RecyclerviewLingmiao = finder.castView(view, R.id.id_recyclerview_lingmiao, "field 'RecyclerviewLingmiao'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_feeding, "field 'RecyclerviewFeeding'");
    target.RecyclerviewFeeding = finder.castView(view, R.id.id_recyclerview_feeding, "field 'RecyclerviewFeeding'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_chulan, "field 'RecyclerviewChulan'");
    target.RecyclerviewChulan = finder.castView(view, R.id.id_recyclerview_chulan, "field 'RecyclerviewChulan'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_jiesuan, "field 'id_recyclerview_jiesuan'");
    target.id_recyclerview_jiesuan = finder.castView(view, R.id.id_recyclerview_jiesuan, "field 'id_recyclerview_jiesuan'");
    view = finder.findRequiredView(source, R.id.id_recyclerview_yixiang, "field 'id_recyclerview_yixiang'");
    target.id_recyclerview_yixiang = finder.castView(view, R.id.id_recyclerview_yixiang, "field 'id_recyclerview_yixiang'");
    // The horizontal list is bound to the generic name mRecyclerView, so renaming either side
    // needs this pair and the unbind line updated together.
    view = finder.findRequiredView(source, R.id.id_recyclerview_horizontal, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerview_horizontal, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'");
    target.tvScale = finder.castView(view, R.id.tv_scale, "field 'tvScale'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_dead, "field 'tvDead'");
    target.tvDead = finder.castView(view, R.id.tv_dead, "field 'tvDead'");
    view = finder.findRequiredView(source, R.id.scroll_mywork, "field 'scroll_mywork'");
    target.scroll_mywork = finder.castView(view, R.id.scroll_mywork, "field 'scroll_mywork'");
    view = finder.findRequiredView(source, R.id.toolbar_nowstocking, "field 'toolbar_nowstocking'");
    target.toolbar_nowstocking = finder.castView(view, R.id.toolbar_nowstocking, "field 'toolbar_nowstocking'");
  }

  @Override
  public void unbind(T target) {
    // Each line here must mirror one assignment in bind; a field added there but not cleared here
    // would keep its view alive after unbind.
    target.linear01 = null;
    target.linear02 = null;
    target.linear03 = null;
    target.linear04 = null;
    target.linear05 = null;
    target.linear06 = null;
    target.RecyclerviewLingmiao = null;
    target.RecyclerviewFeeding = null;
    target.RecyclerviewChulan = null;
    target.id_recyclerview_jiesuan = null;
    target.id_recyclerview_yixiang = null;
    target.mRecyclerView = null;
    target.tvScale = null;
    target.tvUser = null;
    target.tvDead = null;
    target.scroll_mywork = null;
    target.toolbar_nowstocking = null;
  }
}
