/*
 * Modal message dialog with a single OK button. Back presses and outside touches are disabled, so
 * that button is the only way the user can close it. The text is set through setContentText, and
 * an optional listener runs after the dialog is dismissed.
 */
package com.brireno.pig.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brireno.pig.manage.R;

/**
 * 只有“确定”的提示框（如账号需重新登录），不能点外部或返回键关闭；点确定后关闭并回调
 */
public class CustomDialog extends Dialog {

    /** 本机主动退出登录（如修改密码）时置为 true */
    public static boolean local_logout = false;

    private TextView contentText;
    private OnFragmentInteractionListener listener;

    public CustomDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.view_custom_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentText = (TextView) findViewById(R.id.view_custom_dialog_content);
        Button okButton = (Button) findViewById(R.id.view_custom_dialog_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the listener runs with the dialog already closed; with
                // no listener set, the click only closes it.
                dismiss();
                if (listener != null) {
                    listener.onFragmentInteraction();
                }
            }
        });
    }

    public void setContentText(String text) {
        contentText.setText(text);
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }
}
