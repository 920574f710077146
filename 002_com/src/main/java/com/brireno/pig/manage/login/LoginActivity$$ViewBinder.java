/*
 * Binds the login screen's views onto LoginActivity's fields and wires its two button clicks, then
 * clears those fields again on unbind. bind first lets the base binder handle the inherited views.
 * It then looks up each required view by id in source, casts it into the matching field, and sends
 * clicks on the login and send-code buttons to the activity's single onClick. unbind nulls exactly
 * the fields that bind set, so the activity stops holding view references once it is unbound.
 */
package com.brireno.pig.manage.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends AppBaseActivity$$ViewBinder<T> {
    /**
     * The base bind must run first so the views declared by AppBaseActivity are in place before
     * the login views. Each description string only feeds the error raised when an id is absent
     * from the inflated layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btLogin' and method 'onClick'");
        target.btLogin = finder.castView(view, R.id.btn_login, "field 'btLogin'");
        // The debouncing listener collapses rapid repeat taps, so one tap reaches
        // LoginActivity.onClick only once. The activity tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound as fields only and get no listeners here.
        view = finder.findRequiredView(source, R.id.login_number, "field 'loginNumber'");
        target.loginNumber = finder.castView(view, R.id.login_number, "field 'loginNumber'");
        view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
        target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
        view = finder.findRequiredView(source, R.id.login_checknumber, "field 'loginChecknumber'");
        target.loginChecknumber = finder.castView(view, R.id.login_checknumber, "field 'loginChecknumber'");
        view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onClick'");
        target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.open_pwd, "field 'openPwd'");
        target.openPwd = finder.castView(view, R.id.open_pwd, "field 'openPwd'");
        view = finder.findRequiredView(source, R.id.tv_tips_code, "field 'tvTipsCode'");
        target.tvTipsCode = finder.castView(view, R.id.tv_tips_code, "field 'tvTipsCode'");
        view = finder.findRequiredView(source, R.id.ll_main_content, "field 'llContentView'");
        target.llContentView = finder.castView(view, R.id.ll_main_content, "field 'llContentView'");
        view = finder.findRequiredView(source, R.id.tv_identity, "field 'tv_identity'");
        target.tv_identity = finder.castView(view, R.id.tv_identity, "field 'tv_identity'");
    }

    /**
     * Clears every field set in bind after the base unbind. A binding added to bind needs a
     * matching null here.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.btLogin = null;
        target.loginNumber = null;
        target.loginPassword = null;
        target.loginChecknumber = null;
        target.btnSendCode = null;
        target.openPwd = null;
        target.tvTipsCode = null;
        target.llContentView = null;
        target.tv_identity = null;
    }
}
