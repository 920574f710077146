/*
 * Attaches the six text views of a MaterielHistoryItemAdapter.ViewHolder to the views with
 * matching ids in one item row, and clears them in unbind. Each lookup fails, naming the quoted
 * field, when the id is missing from the layout, and castView converts the found view to the
 * field's TextView type.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MaterielHistoryItemAdapter$ViewHolder$$ViewBinder<T extends MaterielHistoryItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_materielName, "field 'tvMaterielName'");
        target.tvMaterielName = finder.castView(view, R.id.tv_materielName, "field 'tvMaterielName'");
        view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
        target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
        view = finder.findRequiredView(source, R.id.tv_quality1, "field 'tvQuality1'");
        target.tvQuality1 = finder.castView(view, R.id.tv_quality1, "field 'tvQuality1'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
        target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
        view = finder.findRequiredView(source, R.id.tv_reply_question, "field 'tvReplyQuestion'");
        target.tvReplyQuestion = finder.castView(view, R.id.tv_reply_question, "field 'tvReplyQuestion'");
    }

    /**
     * Nulls the six fields set in bind, so the holder no longer references the row's views.
     */
    @Override
    public void unbind(T target) {
        target.tvMaterielName = null;
        target.tvQuality = null;
        target.tvQuality1 = null;
        target.tvMessage = null;
        target.tvQuestion = null;
        target.tvReplyQuestion = null;
    }
}
