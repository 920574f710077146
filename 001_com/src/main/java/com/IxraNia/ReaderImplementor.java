package com.IxraNia;

import android.widget.FrameLayout;

import com.tencent.tbs.license.core.SlidingLayout;

/**
 * A format reader the host holds: it draws the book into the view it is attached to and answers the
 * host's actions. It is shared by the host and its open thread, each holding a reference; the book
 * is closed when the last one is released.
 */
public abstract class ReaderImplementor {
    private int refCount = 0;

    public synchronized void addRef() {
        refCount++;
    }

    public void release() {
        boolean last;
        synchronized (this) {
            last = refCount > 0 && --refCount == 0;
        }
        if (last) {
            closeDocument();
        }
    }

    public abstract void attachView(FrameLayout root);

    public abstract void openBook(int type);

    public abstract void doAction(int action, Object input, Object output);

    public abstract void closeDocument();

    public abstract void destroy();

    public abstract boolean isDocumentTop();

    public abstract boolean isModified();

    public abstract void onViewSizeChanged();

    public abstract void applyLayout(SlidingLayout slidingLayout, boolean animate);
}
