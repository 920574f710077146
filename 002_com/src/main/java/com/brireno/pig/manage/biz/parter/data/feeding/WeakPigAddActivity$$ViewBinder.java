/*
 * Wires WeakPigAddActivity's six widget fields and its two click targets to the laid-out views.
 * bind first runs the base binder, then looks up each required view by id and casts it into the
 * matching field. It also attaches debounced click listeners to the back and confirm views, and
 * both listeners forward to viewClick. unbind runs the base unbind and then nulls those six
 * fields. The description string given to findRequiredView names the field or method in the error
 * raised when a view id is missing.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class WeakPigAddActivity$$ViewBinder<T extends WeakPigAddActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in AppBaseActivity are bound before this
        // subclass's.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
        // castView casts to the type of the field being assigned. The target's fields must
        // therefore be non-private and match the view types in activity_weak_add.
        target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_cunlan, "field 'tv_cunlan'");
        target.tv_cunlan = finder.castView(view, R.id.tv_cunlan, "field 'tv_cunlan'");
        view = finder.findRequiredView(source, R.id.et_weak_count, "field 'et_weak_count'");
        target.et_weak_count = finder.castView(view, R.id.et_weak_count, "field 'et_weak_count'");
        view = finder.findRequiredView(source, R.id.et_weak_count2, "field 'et_weak_count2'");
        target.et_weak_count2 = finder.castView(view, R.id.et_weak_count2, "field 'et_weak_count2'");
        view = finder.findRequiredView(source, R.id.et_weak_count3, "field 'et_weak_count3'");
        target.et_weak_count3 = finder.castView(view, R.id.et_weak_count3, "field 'et_weak_count3'");


       
       // DebouncingOnClickListener ignores further clicks until the current one has been handled,
       // so a quick double tap does not run viewClick twice.
       view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.viewClick(clicked);

          }
        });
       
       // The confirm view shares viewClick with the back view, and the activity tells the two
       // apart by view id.
       view = finder.findRequiredView(source, R.id.tv_confirm, "method 'viewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.viewClick(clicked);

          }
        });


    }

    @Override
    public void unbind(T target) {

        super.unbind(target);

        // Only the fields are cleared here; the click listeners set in bind remain on the views.
        target.tv_code = null;
        target.tv_date = null;
        target.tv_cunlan = null;
        target.et_weak_count = null;
        target.et_weak_count2 = null;
        target.et_weak_count3 = null;
    }
}
