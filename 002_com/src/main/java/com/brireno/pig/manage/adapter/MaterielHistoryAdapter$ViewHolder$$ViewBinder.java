/*
 * Attaches the twelve view fields of a MaterielHistoryAdapter.ViewHolder to the views with
 * matching resource ids inside one inflated history row, and detaches them again. ButterKnife
 * finds this class by its $$ViewBinder name when the holder's constructor calls ButterKnife.bind,
 * and then runs bind with the row as source. unbind is the reverse step and leaves every field
 * null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.NoScrollListView;

/**
 * The type bound lets one binder serve the holder or any subclass of it, since only the declared
 * holder fields are written.
 */
public class MaterielHistoryAdapter$ViewHolder$$ViewBinder<T extends MaterielHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field is filled in two steps. findRequiredView looks the id up under source and
        // fails, naming the quoted field, when the layout lacks it. castView then converts the
        // view to the field's declared type, so a widget of another class fails here rather than
        // later in getView.
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
        target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
        target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
        view = finder.findRequiredView(source, R.id.tv_batch_code, "field 'tv_batch_code'");
        target.tv_batch_code = finder.castView(view, R.id.tv_batch_code, "field 'tv_batch_code'");
        view = finder.findRequiredView(source, R.id.btn_contract, "field 'btn_contract'");
        target.btn_contract = finder.castView(view, R.id.btn_contract, "field 'btn_contract'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
        view = finder.findRequiredView(source, R.id.tv_date_enterstocktime, "field 'tv_date_enterstocktime'");
        target.tv_date_enterstocktime = finder.castView(view, R.id.tv_date_enterstocktime, "field 'tv_date_enterstocktime'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
        // item_materiel_history must hold a NoScrollListView under this id, because the outer
        // adapter sets a nested item adapter on it for every row.
        view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    }

    /**
     * Clears the same twelve fields that bind sets, so the holder stops referencing the row's
     * views; any use of the holder afterwards meets null fields.
     */
    @Override
    public void unbind(T target) {
        target.tvType = null;
        target.tvState = null;
        target.tvDate = null;
        target.tv_ok = null;
        target.tv_cancel = null;
        target.tv_detail = null;
        target.tv_batch_code = null;
        target.btn_contract = null;
        target.tv_status = null;
        target.tv_date_enterstocktime = null;
        target.imgDelete = null;
        target.listView = null;
    }
}
