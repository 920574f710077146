/*
 * Shows the given text in a full-screen focusable popup that closes when its OK button is tapped.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brireno.pig.manage.R;

/**
 * 登录后的提示：全屏遮罩上显示提示内容，点“我知道了”关闭
 */
public class AppTipsPopupWindow extends PopupWindow {

    public AppTipsPopupWindow(Context context, String tipInfo) {
        // The popup fills the screen in both directions, and the final true makes it focusable.
        super(LayoutInflater.from(context).inflate(R.layout.view_app_tips_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View content = getContentView();
        ((TextView) content.findViewById(R.id.view_app_tips_content)).setText(tipInfo);
        content.findViewById(R.id.view_app_tips_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sets a fully transparent background drawable.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Touches outside the window do not dismiss it, so only the OK button closes it.
        setOutsideTouchable(false);
    }
}
