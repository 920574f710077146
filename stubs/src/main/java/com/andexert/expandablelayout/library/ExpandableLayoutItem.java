// Stand-in for the ExpandableLayout fork (com.andexert, not served): only the members this app calls.
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brireno.pig.manage.R;

/**
 * A row with a header and, under it, a content part that opens and closes. The header and
 * content layouts come from the XML attributes el_headerLayout and el_contentLayout. Tapping the
 * header closes an open row, or opens a closed one when the row may show its content
 * (setContShowHine). hide() tells the ItemChangeListener itemChange(false, position).
 */
public class ExpandableLayoutItem extends RelativeLayout {

    private final FrameLayout headerLayout;
    private final FrameLayout contentLayout;
    private ItemChangeListener itemChangeListener;
    private boolean opened;
    private boolean closeByUser = true;
    private boolean contShowHine = true;
    private int positionOld = -1;
    private int nowShowPage = -1;

    public ExpandableLayoutItem(Context context) {
        this(context, null);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerLayout = new FrameLayout(context);
        headerLayout.setId(View.generateViewId());
        contentLayout = new FrameLayout(context);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(BELOW, headerLayout.getId());
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentLayout, contentParams);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
            int header = a.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, 0);
            int content = a.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, 0);
            a.recycle();
            if (header != 0) {
                LayoutInflater.from(context).inflate(header, headerLayout, true);
            }
            if (content != 0) {
                LayoutInflater.from(context).inflate(content, contentLayout, true);
            }
        }
        contentLayout.setVisibility(GONE);
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = getParent();
                while (parent != null && !(parent instanceof ExpandableLayoutListView)) {
                    parent = parent.getParent();
                }
                int position = parent == null ? positionOld
                        : ((ExpandableLayoutListView) parent).getPositionForView(ExpandableLayoutItem.this);
                if (isContentShown()) {
                    hide();
                } else if (contShowHine) {
                    show(position);
                }
            }
        });
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    boolean isContentShown() {
        return contentLayout.getVisibility() == VISIBLE;
    }

    /** Opens the content. */
    public void show() {
        contentLayout.setVisibility(VISIBLE);
        opened = true;
        closeByUser = false;
    }

    /** Opens the content of the row at this list position. */
    public void show(int position) {
        positionOld = position;
        show();
    }

    /** Opens the content at once, as when a row is bound again. */
    public void showNow() {
        show();
    }

    /** Closes the content and tells the listener. */
    public void hide() {
        boolean wasShown = isContentShown();
        contentLayout.setVisibility(GONE);
        opened = false;
        if (wasShown && itemChangeListener != null) {
            itemChangeListener.itemChange(false, positionOld);
        }
    }

    /** Records the state the list keeps for this row. */
    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    public void setCloseByUser(boolean closeByUser) {
        this.closeByUser = closeByUser;
    }

    /** Whether a tap on the header may open this row. */
    public void setContShowHine(boolean contShowHine) {
        this.contShowHine = contShowHine;
    }

    public void setPositionOld(int positionOld) {
        this.positionOld = positionOld;
    }

    public void setNowShowPage(int nowShowPage) {
        this.nowShowPage = nowShowPage;
    }

    public void setItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    ItemChangeListener getItemChangeListener() {
        return itemChangeListener;
    }
}
