/*
 * Butter Knife binder for the device alarm screen. It binds the toolbar, the four info text views
 * and the remark box, and routes the submit button to onViewClicked. The button's listener is a
 * DebouncingOnClickListener, which drops repeat taps arriving in quick succession, so one press
 * sends one save.
 */
package com.brireno.pig.manage.biz.main.warnning.deviceError;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class DeviceErrorActivity$$ViewBinder<T extends DeviceErrorActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        target.tvFarmerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_farmerName, "field 'tvFarmerName'"), R.id.tv_farmerName, "field 'tvFarmerName'");
        target.tvDeviceAddr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deviceAddr, "field 'tvDeviceAddr'"), R.id.tv_deviceAddr, "field 'tvDeviceAddr'");
        target.tvDeviceType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deviceType, "field 'tvDeviceType'"), R.id.tv_deviceType, "field 'tvDeviceType'");
        target.tvErrorType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_errorType, "field 'tvErrorType'"), R.id.tv_errorType, "field 'tvErrorType'");
        target.editAbnormal = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_abnormal, "field 'editAbnormal'"), R.id.edit_abnormal, "field 'editAbnormal'");
        ((View) finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    public void unbind(T target) {
        // Only the six view fields are cleared; the submit button has no field, so nothing is
        // cleared for it.
        super.unbind(target);
        target.mToolbar = null;
        target.tvFarmerName = null;
        target.tvDeviceAddr = null;
        target.tvDeviceType = null;
        target.tvErrorType = null;
        target.editAbnormal = null;
    }
}
