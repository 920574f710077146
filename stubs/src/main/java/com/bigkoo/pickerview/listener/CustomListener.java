// Stand-in for Android-PickerView 4.x (com.bigkoo, not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Handed the picker's own layout (from setLayoutRes) once it is inflated, to bind its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
