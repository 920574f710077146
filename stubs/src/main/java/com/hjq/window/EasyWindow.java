// Stand-in for EasyWindow (com.hjq.window, not served): only the members this app calls.
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A floating view added to an activity's window. Every window made is remembered, so that
 * showAllWindow() and cancelAllWindow() can show or remove them all at once.
 */
public class EasyWindow {

    private static final List<EasyWindow> WINDOWS = new ArrayList<>();

    private final WindowManager windowManager;
    private final View contentView;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private boolean showing;

    public EasyWindow(Activity activity, View contentView) {
        this.windowManager = activity.getWindowManager();
        this.contentView = contentView;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        WINDOWS.add(this);
    }

    public void show() {
        if (!showing) {
            windowManager.addView(contentView, params);
            showing = true;
        }
    }

    public void cancel() {
        if (showing) {
            windowManager.removeViewImmediate(contentView);
            showing = false;
        }
    }

    public static void showAllWindow() {
        for (EasyWindow window : new ArrayList<>(WINDOWS)) {
            window.show();
        }
    }

    public static void cancelAllWindow() {
        for (EasyWindow window : new ArrayList<>(WINDOWS)) {
            window.cancel();
        }
    }
}
