/*
 * Binds the two text fields of IntoPigDetailPigpenAdapter.ViewHolder by id and clears them on
 * unbind; a missing id or a wrong view type makes bind throw with the quoted field name.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class IntoPigDetailPigpenAdapter$ViewHolder$$ViewBinder<T extends IntoPigDetailPigpenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvPigpen = finder.castView((View) finder.findRequiredView(source, R.id.tv_pigpen, "field 'tvPigpen'"), R.id.tv_pigpen, "field 'tvPigpen'");
        target.tvQuality = finder.castView((View) finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'"), R.id.tv_quality, "field 'tvQuality'");
    }

    @Override
    public void unbind(T target) {
        target.tvPigpen = null;
        target.tvQuality = null;
    }
}
