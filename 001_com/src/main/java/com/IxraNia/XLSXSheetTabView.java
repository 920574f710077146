package com.IxraNia;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

/**
 * The row of sheet tabs at the bottom of the reader: one tab per sheet name; tapping a tab selects it
 * and tells the listener the sheet's index (its key in the names map).
 */
public class XLSXSheetTabView extends HorizontalScrollView {
    public interface SheetSwitchListener {
        void onSheetSwitch(int sheetIndex);
    }

    private static final int TAB_COLOR = Color.rgb(0xE0, 0xE0, 0xE0);
    private static final int SELECTED_TAB_COLOR = Color.WHITE;
    private static final int SELECTED_TEXT_COLOR = Color.rgb(0x1B, 0x7F, 0x3B);

    private final LinearLayout tabs;
    private SheetSwitchListener listener;

    public XLSXSheetTabView(Context context) {
        super(context);
        setBackgroundColor(TAB_COLOR);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs);
    }

    public void setOnSheetSwitchListener(SheetSwitchListener listener) {
        this.listener = listener;
    }

    public void setSheetNames(Map<Integer, String> sheetNames) {
        tabs.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (final Map.Entry<Integer, String> entry : new TreeMap<>(sheetNames).entrySet()) {
            final TextView tab = new TextView(getContext());
            tab.setText(entry.getValue());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setTag(entry.getKey());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSheet(tabs.indexOfChild(tab));
                    if (listener != null) {
                        listener.onSheetSwitch(entry.getKey());
                    }
                }
            });
            tabs.addView(tab);
        }
    }

    /** Marks the tab at position (0 = first) as the shown sheet. */
    public void selectSheet(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setBackgroundColor(selected ? SELECTED_TAB_COLOR : TAB_COLOR);
            tab.setTextColor(selected ? SELECTED_TEXT_COLOR : Color.BLACK);
        }
    }
}
