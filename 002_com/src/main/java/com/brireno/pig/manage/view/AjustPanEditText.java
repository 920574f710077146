/*
 * An EditText that drops its focus when the back key reaches it before the input method sees the
 * key.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 点击返回退出软键盘的EditView
 */
public class AjustPanEditText extends EditText {
    public AjustPanEditText(Context context) {
        super(context);
    }

    public AjustPanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjustPanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AjustPanEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme runs before the soft keyboard consumes the key, so clearing focus here lets
        // the field lose focus on back even while the keyboard is open. The event is still passed
        // to super for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
