// Stand-in for Android-PickerView 4.x (com.bigkoo, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the selected index of each wheel when the picker returns its data. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
