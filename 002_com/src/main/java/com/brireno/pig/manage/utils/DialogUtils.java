/*
 * Builds a titled two-button alert dialog whose confirm button closes it and then runs the
 * caller's listener.
 */
package com.brireno.pig.manage.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.brireno.pig.manage.R;

/**
 * 常用对话框
 */
public class DialogUtils {

    /**
     * 取消确认框：点“确定”后关闭并回调 confirmListener，点“取消”只关闭
     */
    public static void showCancelConfirm(Context context, String message, final View.OnClickListener confirmListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.shared_dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.shared_dialog_cancel, null)
                .setPositiveButton(R.string.shared_dialog_confirm, null)
                .create();
        // The button only exists once the dialog is shown, so the confirm handler is attached in
        // the show listener, where it replaces the builder's default.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The replacement handler no longer dismisses the dialog by itself, so the
                        // dialog is closed here before the callback. A null listener just closes
                        // it.
                        dialog.dismiss();
                        if (confirmListener != null) {
                            confirmListener.onClick(v);
                        }
                    }
                });
            }
        });
        dialog.show();
    }
}
