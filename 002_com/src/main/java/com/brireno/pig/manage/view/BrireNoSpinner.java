/*
 * Spinner that, once given an adapter with exactly one entry, swaps in a plain drop-down
 * background and disables itself, so a single fixed choice shows without an arrow or popup.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.brireno.pig.manage.R;

/**
 * describe：因为spinner显示下拉图形，所以，有此设置
 *
 */
public class BrireNoSpinner extends Spinner {
    public BrireNoSpinner(Context context) {
        super(context);
    }

    public BrireNoSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
        // A null adapter or two or more entries change nothing, and nothing here re-enables the
        // spinner if a larger adapter is set later.
        if (getAdapter() != null && getAdapter().getCount() == 1) {
            setBackgroundResource(R.drawable.shape_drop_down_normal);
            this.setEnabled(false);
        }
    }
}
