/*
 * Binds the search activity's views by id and wires two click handlers, following ButterKnife's
 * binder pattern on top of the base activity's binder. bind first lets the parent bind its own
 * fields, then looks up each required view, casts it and stores it straight into the target's
 * fields, so those fields cannot be private. unbind clears the same fields after the parent's
 * unbind.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.AutoEndEditText2;

public class MaterielsSearchActivity$$ViewBinder<T extends MaterielsSearchActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        target.etFeedSearchName = (AutoEndEditText2) finder.castView((View) finder.findRequiredView(source, R.id.et_feed_search_name, "field 'etFeedSearchName'"), R.id.et_feed_search_name, "field 'etFeedSearchName'");
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, so a layout mismatch fails when the screen opens rather than later as a null
        // view.
        view = (View) finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onSearch'");
        target.imgSearch = (ImageView) finder.castView(view, R.id.img_search, "field 'imgSearch'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
        // debounced view, until the main thread has run its re-enable post, so a quick double tap
        // calls onSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSearch();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onCancelSearch'");
        target.txtCancel = (TextView) finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelSearch();
            }
        });
        target.txtTrue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_true, "field 'txtTrue'"), R.id.txt_true, "field 'txtTrue'");
        target.txtFalse = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_false, "field 'txtFalse'"), R.id.txt_false, "field 'txtFalse'");
        target.listTrueFeed = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_trueFeed, "field 'listTrueFeed'"), R.id.list_trueFeed, "field 'listTrueFeed'");
        target.listSearchFeed = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_searchFeed, "field 'listSearchFeed'"), R.id.list_searchFeed, "field 'listSearchFeed'");
        target.listFalseFeed = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_falseFeed, "field 'listFalseFeed'"), R.id.list_falseFeed, "field 'listFalseFeed'");
        target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mToolbar = null;
        target.etFeedSearchName = null;
        target.imgSearch = null;
        target.txtCancel = null;
        target.txtTrue = null;
        target.txtFalse = null;
        target.listTrueFeed = null;
        target.listSearchFeed = null;
        target.listFalseFeed = null;
        target.scrollView = null;
    }
}
