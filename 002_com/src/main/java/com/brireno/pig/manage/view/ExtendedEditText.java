/*
 * Edit text that keeps its own list of text watchers alongside the ones the platform holds, so
 * clearTextChangedListeners can unregister all of them in one call.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 记住已添加的 TextWatcher，可用 clearTextChangedListeners 一次全部移除（列表项复用时避免串行）
 */
public class ExtendedEditText extends EditText {

    private List<TextWatcher> watchers;

    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            watchers = new ArrayList<>();
        }
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            // ArrayList removal drops only the first match, so a watcher added twice stays
            // recorded once.
            watchers.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    public void clearTextChangedListeners() {
        if (watchers != null) {
            for (TextWatcher watcher : watchers) {
                // Calls the superclass removal directly; going through the overridden method would
                // remove from the list while it is being iterated.
                super.removeTextChangedListener(watcher);
            }
            watchers.clear();
        }
    }
}
