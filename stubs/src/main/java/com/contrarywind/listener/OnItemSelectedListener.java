// Stand-in for contrarywind WheelView (Android-PickerView 4.x, not served): only the members this app calls.
package com.contrarywind.listener;

/** Told the index a wheel settles on after the user turns it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
