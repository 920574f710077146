/*
 * ListView that keeps the fast-scroll setting callers request apart from the one it applies,
 * applying it only while not in search mode.
 */
package com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 带拼音首字母快速索引的列表；搜索模式下不显示索引
 */
public class ContactListViewImpl extends ListView {
    /**
     * The requested setting is kept so that leaving search mode restores it: enabling and then
     * entering search turns it off, and leaving search turns it on again.
     */
    private boolean fastScroll = false;
    private boolean inSearchMode = false;

    public ContactListViewImpl(Context context) {
        super(context);
    }

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactListViewImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        fastScroll = enabled;
        super.setFastScrollEnabled(enabled && !inSearchMode);
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        super.setFastScrollEnabled(fastScroll && !inSearchMode);
    }
}
