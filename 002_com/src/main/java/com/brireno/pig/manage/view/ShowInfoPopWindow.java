/*
 * Shows four given texts (a date, a count, an out entry and an in entry) in a full-screen,
 * focusable popup. Tapping the close view, the content area or anywhere outside dismisses it.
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
 * 调栏记录详情弹窗：日期、头数、转出栏位与转入栏位
 */
public class ShowInfoPopWindow extends PopupWindow {

    public ShowInfoPopWindow(Context context, String date, String count, String outInfo, String inInfo) {
        super(LayoutInflater.from(context).inflate(R.layout.view_show_info_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View content = getContentView();
        ((TextView) content.findViewById(R.id.view_show_info_date)).setText(date);
        ((TextView) content.findViewById(R.id.view_show_info_count)).setText(count);
        ((TextView) content.findViewById(R.id.view_show_info_out)).setText(outInfo);
        ((TextView) content.findViewById(R.id.view_show_info_in)).setText(inInfo);
        // One listener serves both the close view and the whole content, so a tap on the content
        // that no clickable child takes also closes the popup.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        content.findViewById(R.id.view_show_info_close).setOnClickListener(close);
        content.setOnClickListener(close);
        // The transparent background lets outside touches dismiss the popup without drawing
        // anything behind the content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }
}
