/*
 * Opens a spreadsheet file only after an asynchronous licence check, then loads and drives a
 * reader created by class name. openFile starts TbsReaderEntry.authenticateAsync. Its callback
 * forwards the result to the host through notifyHost and, when the check passes, posts startReader
 * to the main thread. startReader builds the reader, routes its callbackAction back through
 * notifyHost, sets paths and an optional height, then opens the file. onSizeChanged, doAction and
 * close act only while a reader exists, and close clears it.
 */
package com.tencent.tbs.ug.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tencent.mtt.external.reader.IReaderCallbackListener;
import com.tencent.mtt.external.reader.c;
import com.tencent.tbs.reader.ITbsReaderCallback;

import dalvik.system.DexClassLoader;

/**
 * The reader TbsReaderEntry hands the host. openFile runs the licence check first and opens the
 * file in the spreadsheet reader (XLSXReaderHost, loaded by name through the component's class
 * loader as the host's format-reader interface) only when it passes; the check's result (action
 * 7003) and every reader callback go to the host's listener.
 */
public class ComponentReader {
    private static final String TAG = "ComponentReader";
    private static final String READER_CLASS = "com.IxraNia.XLSXReaderHost";

    private final DexClassLoader classLoader;
    private final String libsPath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a listener set on one thread is seen by callbacks arriving on another.
     */
    private volatile ITbsReaderCallback listener;
    /**
     * Null until startReader succeeds and again after close; every public action checks it.
     */
    private c reader;

    public ComponentReader(DexClassLoader classLoader, String libsPath) {
        this.classLoader = classLoader;
        this.libsPath = libsPath;
    }

    public void setListener(Object readerCallBack) {
        // Anything that is not an ITbsReaderCallback, null included, leaves no listener, so
        // notifyHost then drops every action.
        listener = readerCallBack instanceof ITbsReaderCallback ? (ITbsReaderCallback) readerCallBack : null;
    }

    /** The host's listener is called on the main thread, as its views are. */
    private void notifyHost(final int action, final Object args, final Object result) {
        // The field is read once, so the null check and the call use the same listener even if
        // setListener runs meanwhile.
        final ITbsReaderCallback l = listener;
        if (l == null) {
            return;
        }
        // On the main thread the call is synchronous; from any other thread it runs later, after
        // this method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            l.onCallBackAction(action, args, result);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onCallBackAction(action, args, result);
                }
            });
        }
    }

    /**
     * Opens params' "filePath" in root once the licence check has passed; "tempPath" is the reader's
     * scratch folder and "set_content_view_height" the view height.
     */
    public void openFile(final Activity activity, final Bundle params, final FrameLayout root) {
        TbsReaderEntry.authenticateAsync(activity, new ITbsReaderCallback() {
            @Override
            public void onCallBackAction(Integer action, Object code, Object message) {
                // The host hears the check's outcome whether it passed or failed.
                notifyHost(action, code, message);
                // A null code or Integer 0 passes; anything else stops here. For example, code 0
                // starts the reader, while code 102 only logs a warning.
                boolean passed = code == null || (code instanceof Integer && (Integer) code == 0);
                if (!passed) {
                    ComponentLog.warn(TAG, "licence check failed: " + code + " " + message);
                    return;
                }
                // Posted even on the main thread, so startReader always runs after this callback
                // has returned.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startReader(activity, params, root);
                    }
                });
            }
        });
    }

    private void startReader(Activity activity, Bundle params, FrameLayout root) {
        try {
            // Without a component loader, the loader of this class is used.
            ClassLoader loader = classLoader != null ? classLoader : ComponentReader.class.getClassLoader();
            // A missing class, no usable no-argument constructor or a failed cast is caught below;
            // the field then keeps its previous value.
            reader = (c) Class.forName(READER_CLASS, true, loader).newInstance();
        } catch (Exception e) {
            ComponentLog.error(TAG, "cannot load " + READER_CLASS + ": " + e);
            return;
        }
        reader.setActivity(activity);
        reader.setRootView(root);
        // Only callbackAction reaches the host; scroll, scale and tap events are dropped.
        reader.setListener(new IReaderCallbackListener() {
            @Override
            public void callbackAction(int action, Object args, Object result) {
                notifyHost(action, args, result);
            }

            @Override
            public void notifyScrollThumbRatio(float ratio) {
            }

            @Override
            public void onScaleBegin(float scale) {
            }

            @Override
            public void onScaleEnd(float scale) {
            }

            @Override
            public void onScroll(float distance) {
            }

            @Override
            public void onScrollBegin(float distance) {
            }

            @Override
            public void onScrollEnd(float distance) {
            }

            @Override
            public void onSingleTap(int x, int y) {
            }
        });
        // tempPath is null when params lacks it.
        reader.setLibsPath(libsPath, params.getString("tempPath"));
        if (params.containsKey("set_content_view_height")) {
            // This runs after reader is assigned, since onSizeChanged does nothing without one;
            // the width is root's current width.
            onSizeChanged(root.getWidth(), params.getInt("set_content_view_height"));
        }
        reader.openBook(params.getString("filePath"), null);
    }

    public void onSizeChanged(int width, int height) {
        if (reader != null) {
            Bundle size = new Bundle();
            size.putInt("view_width", width);
            size.putInt("view_height", height);
            // The size goes in a Bundle under view_width and view_height with action 3.
            reader.doAction(3, size, null);
        }
    }

    public void doAction(int action, Object input, Object output) {
        if (reader != null) {
            // Actions sent before the reader starts or after close are dropped silently.
            reader.doAction(action, input, output);
        }
    }

    public void close() {
        if (reader != null) {
            reader.toFinish();
            // Cleared so a second close, and later actions, do nothing.
            reader = null;
        }
    }
}
