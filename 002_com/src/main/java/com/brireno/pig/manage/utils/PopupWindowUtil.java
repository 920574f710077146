/*
 * Shows a borderless popup holding a name and a count text, drawn at window coordinates over a
 * parent view. A touch outside the popup dismisses it.
 */
package com.brireno.pig.manage.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brireno.pig.manage.R;

@SuppressWarnings("All")
public class PopupWindowUtil {

    public static void showPopup(Context context, View parent, int x, int y, String name, String str) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no root, so the popup's size comes only from the WRAP_CONTENT values
        // passed to the PopupWindow below.
        @SuppressLint("InflateParams") View popView = inflater.inflate(R.layout.popup, null);
        TextView name_tv = (TextView) popView.findViewById(R.id.name_tv);
        TextView count_tv = (TextView) popView.findViewById(R.id.count_tv);
        name_tv.setText(name);
        count_tv.setText(str);
        PopupWindow popupWindow = new PopupWindow(popView,
                RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));  //要为popWindow设置一个背景才有效
        popupWindow.setOutsideTouchable(true);
        // Gravity 0 applies no gravity, so x and y are offsets from the window's top-left corner.
        // For example, 0,0 puts the popup in that corner.
        popupWindow.showAtLocation(parent, 0, x, y);
    }
}
