// Stand-in for the browser host's format-reader interface under its obfuscated name (com.tencent.mtt.external.reader.c):
// the calls the host's reader framework makes on a format reader.
package com.tencent.mtt.external.reader;

import android.app.Activity;
import android.view.View;

import dalvik.system.DexClassLoader;

public interface c {
    void setActivity(Activity activity);

    void setRootView(View rootView);

    void setListener(IReaderCallbackListener listener);

    void setLibsPath(String libsPath, String tempPath);

    void openBook(String path, String altPath);

    void doAction(int action, Object arg1, Object arg2);

    void toFinish();

    String getVersion();

    boolean isDocumentTop();

    void addPlugin(DexClassLoader classLoader, String name);

    void setMainView(View view);

    void setNightMode(boolean night);
}
