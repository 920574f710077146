/*
 * Connects the farmer detail screen's view fields to the views in its layout, and lets go of them
 * again. bind first lets the parent binder fill the base activity's fields. It then finds each id
 * in the source, casts the view to the field's type and assigns it. unbind clears the same ten
 * fields after the parent has cleared its own.
 */
package com.brireno.pig.manage.biz.main.mywork.index.farmerInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.PhoneBankEditText;

public class FarmerInfoActivity$$ViewBinder<T extends FarmerInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent, so
        // every id here must exist in the layout the activity sets.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        // castView types the view to its target field, so tvPhone and tvFamilyPhone get a
        // PhoneBankEditText and myToolbar gets a Toolbar; a different view type under that id
        // makes the cast fail.
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_idCard, "field 'tvIdCard'");
        target.tvIdCard = finder.castView(view, R.id.tv_idCard, "field 'tvIdCard'");
        view = finder.findRequiredView(source, R.id.tv_familyName, "field 'tvFamilyName'");
        target.tvFamilyName = finder.castView(view, R.id.tv_familyName, "field 'tvFamilyName'");
        view = finder.findRequiredView(source, R.id.tv_familyPhone, "field 'tvFamilyPhone'");
        target.tvFamilyPhone = finder.castView(view, R.id.tv_familyPhone, "field 'tvFamilyPhone'");
        view = finder.findRequiredView(source, R.id.tv_pigAddress, "field 'tvPigAddress'");
        target.tvPigAddress = finder.castView(view, R.id.tv_pigAddress, "field 'tvPigAddress'");
        view = finder.findRequiredView(source, R.id.tv_tv_pigArea, "field 'tvTvPigArea'");
        target.tvTvPigArea = finder.castView(view, R.id.tv_tv_pigArea, "field 'tvTvPigArea'");
        view = finder.findRequiredView(source, R.id.tv_pigScale, "field 'tvPigScale'");
        target.tvPigScale = finder.castView(view, R.id.tv_pigScale, "field 'tvPigScale'");
        view = finder.findRequiredView(source, R.id.tv_pigType, "field 'tvPigType'");
        target.tvPigType = finder.castView(view, R.id.tv_pigType, "field 'tvPigType'");
        view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
        target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // After unbind the activity keeps no references to its views, and any later use of these
        // fields meets null.
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvIdCard = null;
        target.tvFamilyName = null;
        target.tvFamilyPhone = null;
        target.tvPigAddress = null;
        target.tvTvPigArea = null;
        target.tvPigScale = null;
        target.tvPigType = null;
        target.myToolbar = null;
    }
}
