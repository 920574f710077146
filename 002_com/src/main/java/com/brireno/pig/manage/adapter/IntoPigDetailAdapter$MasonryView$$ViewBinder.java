/*
 * Copies the views of one row layout into the fields of an IntoPigDetailAdapter.MasonryView and
 * clears them again later. ButterKnife.bind, called from the MasonryView constructor, reaches bind
 * with the holder as target and the inflated row view as source, and unbind undoes it field for
 * field. The field list and the layout ids must stay in step with the holder's declarations and
 * with item_intopig_detail, because each field is looked up by a fixed id.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

/**
 * The type parameter lets the binder also serve subclasses of MasonryView. Every assignment
 * touches only fields declared on MasonryView itself, and those fields are package-private so that
 * this class, in the same package, can write them.
 */
public class IntoPigDetailAdapter$MasonryView$$ViewBinder<T extends IntoPigDetailAdapter.MasonryView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds a required view by id inside source and casts it to the field's declared
        // type. The quoted text names the field in the exception ButterKnife throws when the id is
        // absent or the view has the wrong type, so a missing id fails the whole bind instead of
        // leaving a field null.
        target.tvIntotime = finder.castView((View) finder.findRequiredView(source, R.id.tv_intotime, "field 'tvIntotime'"), R.id.tv_intotime, "field 'tvIntotime'");
        target.imgDelete = finder.castView((View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'"), R.id.img_delete, "field 'imgDelete'");
        target.imgEdit = finder.castView((View) finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'"), R.id.img_edit, "field 'imgEdit'");
        target.tv_xian = finder.castView((View) finder.findRequiredView(source, R.id.tv_xian, "field 'tv_xian'"), R.id.tv_xian, "field 'tv_xian'");
        target.tvIntopigDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_intopig_date, "field 'tvIntopigDate'"), R.id.tv_intopig_date, "field 'tvIntopigDate'");
        target.tvFeedtimes = finder.castView((View) finder.findRequiredView(source, R.id.tv_feedtimes, "field 'tvFeedtimes'"), R.id.tv_feedtimes, "field 'tvFeedtimes'");
        target.tvIntopigCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_intopig_count, "field 'tvIntopigCount'"), R.id.tv_intopig_count, "field 'tvIntopigCount'");
        target.tvFrom = finder.castView((View) finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'"), R.id.tv_from, "field 'tvFrom'");
        target.tvAvgWeight = finder.castView((View) finder.findRequiredView(source, R.id.tv_avg_weight, "field 'tvAvgWeight'"), R.id.tv_avg_weight, "field 'tvAvgWeight'");
        // rvIntopig and intopigBanner are containers rather than text views, and the cast takes
        // their types from the field declarations. Changing a field's type in MasonryView
        // therefore needs a matching view class in the layout.
        target.rvIntopig = finder.castView((View) finder.findRequiredView(source, R.id.rv_intopig, "field 'rvIntopig'"), R.id.rv_intopig, "field 'rvIntopig'");
        target.intopigBanner = finder.castView((View) finder.findRequiredView(source, R.id.intopigBanner, "field 'intopigBanner'"), R.id.intopigBanner, "field 'intopigBanner'");
        target.llEditandmodify = finder.castView((View) finder.findRequiredView(source, R.id.ll_editandmodify, "field 'llEditandmodify'"), R.id.ll_editandmodify, "field 'llEditandmodify'");
        target.tvIsSmartPig = finder.castView((View) finder.findRequiredView(source, R.id.tv_isSmartPig, "field 'tvIsSmartPig'"), R.id.tv_isSmartPig, "field 'tvIsSmartPig'");
        target.ll_bg = finder.castView((View) finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'"), R.id.ll_bg, "field 'll_bg'");
        target.imgStatus = finder.castView((View) finder.findRequiredView(source, R.id.img_status, "field 'imgStatus'"), R.id.img_status, "field 'imgStatus'");
        target.tvQuestion = finder.castView((View) finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'");
        target.tvReplyQuestion = finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_question, "field 'tvReplyQuestion'"), R.id.tv_reply_question, "field 'tvReplyQuestion'");
        target.tvMessage = finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        target.tv_pig_doc = finder.castView((View) finder.findRequiredView(source, R.id.tv_pig_doc, "field 'tv_pig_doc'"), R.id.tv_pig_doc, "field 'tv_pig_doc'");
        target.tv_pig_quality = finder.castView((View) finder.findRequiredView(source, R.id.tv_pig_quality, "field 'tv_pig_quality'"), R.id.tv_pig_quality, "field 'tv_pig_quality'");
        target.tv_stauts_yanghu = finder.castView((View) finder.findRequiredView(source, R.id.tv_stauts_yanghu, "field 'tv_stauts_yanghu'"), R.id.tv_stauts_yanghu, "field 'tv_stauts_yanghu'");
        target.tv_cancel_electronic_contract = finder.castView((View) finder.findRequiredView(source, R.id.tv_cancel_electronic_contract, "field 'tv_cancel_electronic_contract'"), R.id.tv_cancel_electronic_contract, "field 'tv_cancel_electronic_contract'");
        target.ll_op = finder.castView((View) finder.findRequiredView(source, R.id.ll_op, "field 'll_op'"), R.id.ll_op, "field 'll_op'");
        target.btn_contract = finder.castView((View) finder.findRequiredView(source, R.id.btn_contract, "field 'btn_contract'"), R.id.btn_contract, "field 'btn_contract'");
    }

    /**
     * Sets every field bound above back to null so the target no longer holds the row's views. It
     * must list the same fields as bind, or a leftover reference survives unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvIntotime = null;
        target.imgDelete = null;
        target.imgEdit = null;
        target.tv_xian = null;
        target.tvIntopigDate = null;
        target.tvFeedtimes = null;
        target.tvIntopigCount = null;
        target.tvFrom = null;
        target.tvAvgWeight = null;
        target.rvIntopig = null;
        target.intopigBanner = null;
        target.llEditandmodify = null;
        target.tvIsSmartPig = null;
        target.ll_bg = null;
        target.imgStatus = null;
        target.tvQuestion = null;
        target.tvReplyQuestion = null;
        target.tvMessage = null;
        target.tv_pig_doc = null;
        target.tv_pig_quality = null;
        target.tv_stauts_yanghu = null;
        target.tv_cancel_electronic_contract = null;
        target.ll_op = null;
        target.btn_contract = null;
    }
}
