/*
 * Shows a full-width dropdown with a list of choices below an anchor view, and a shade over the
 * rest that closes it when tapped. The caller's adapter fills the list and the caller's listener
 * handles item taps; picking an item does not dismiss the window here. showAsDropDown sets the
 * window height to the space under the anchor before showing it.
 */
package com.brireno.pig.manage.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brireno.pig.manage.R;

/**
 * 筛选条件下拉框：在锚点下方列出可选项，下方其余区域变暗，点暗处关闭
 */
public class SelectValuePopupWindow2 extends PopupWindow {

    public SelectValuePopupWindow2(Activity activity, ListAdapter adapter, AdapterView.OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(activity).inflate(R.layout.view_select_value_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View content = getContentView();
        ListView listView = (ListView) content.findViewById(R.id.view_select_value_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        content.findViewById(R.id.view_select_value_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A background drawable is set so that outside touches reach the popup and dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    /**
     * 只盖住锚点下方的区域（整屏高度的弹窗在部分系统上会从屏幕顶部开始显示）
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        // Height is screen height minus the anchor's bottom edge and the offset: a 1280-pixel
        // screen, an anchor bottom at 200 and yoff 0 give 1080.
        setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom - yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
