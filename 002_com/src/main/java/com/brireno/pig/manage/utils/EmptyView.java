/*
 * A frame view built by handing the empty-view layout resource to QTTECXFrame.
 */
package com.brireno.pig.manage.utils;

import android.content.Context;

import com.brireno.pig.manage.R;

public class EmptyView extends QTTECXFrame {
    public EmptyView(Context context) {
        super(context,R.layout.layout_emptyview);
    }
}
