// Stand-in for the reader host SDK's file-reader entry (com.tencent.tbs.reader.TbsFileInterfaceImpl): it installs
// the reader component in-process, starts it the way the host does (TbsReaderEntry with its parameter map, the
// component's services registered through ServiceRegistry), and hands it the activity, root view, file and callback.
package com.tencent.tbs.reader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tencent.mtt.ContextHolder;
import com.tencent.tbs.ug.component.ComponentBuildInfo;
import com.tencent.tbs.ug.component.ComponentReader;
import com.tencent.tbs.ug.component.TbsReaderEntry;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TbsFileInterfaceImpl {
    /** openFileReader's answer when the file was handed to the reader. */
    public static final int OPENED = 0;
    /** openFileReader's answer when no reader of this host opens the file's type. */
    public static final int UNSUPPORTED = -1;

    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();

    private TbsReaderEntry entry;
    private ComponentReader reader;
    private final Map<String, Object> settings = new HashMap<>();

    private TbsFileInterfaceImpl() {
    }

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    /** Installs the component in the app's private folders and builds its entry, once. */
    private TbsReaderEntry entry(Context context) {
        if (entry == null) {
            Context app = context.getApplicationContext();
            ContextHolder.setAppContext(app);
            File installDir = app.getDir("reader_component", Context.MODE_PRIVATE);
            File optimizedDir = app.getDir("reader_component_opt", Context.MODE_PRIVATE);
            writeManifest(installDir);
            Map<String, Object> params = new HashMap<>();
            params.put("callerContext", context);
            params.put("classLoader", new DexClassLoader(installDir.getAbsolutePath(), optimizedDir.getAbsolutePath(),
                    null, TbsFileInterfaceImpl.class.getClassLoader()));
            params.put("optimizedDirectory", optimizedDir);
            params.put("librarySearchPath", app.getApplicationInfo().nativeLibraryDir);
            params.put("installationDirectory", installDir);
            params.put("versionCode", ComponentBuildInfo.VERSION_CODE);
            params.put("resourcesContext", new ContextWrapper(app));
            entry = new TbsReaderEntry(params);
            entry.initSettings(settings);
            entry.initRuntimeEnvironment();
        }
        return entry;
    }

    /** Settings the host hands on to the component (TbsReaderEntry.initSettings), such as its licence key. */
    public void initSettings(Map<String, Object> values) {
        settings.putAll(values);
        if (entry != null) {
            entry.initSettings(values);
        }
    }

    private static void writeManifest(File installDir) {
        File manifest = new File(installDir, "MANIFEST");
        if (manifest.exists()) {
            return;
        }
        String json = "{\"VERSIONCODE\":\"" + ComponentBuildInfo.VERSION_CODE + "\"}";
        try (FileOutputStream out = new FileOutputStream(manifest)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /**
     * Opens params' "filePath" (of type "fileExt") in root. Returns UNSUPPORTED without opening when
     * the platform or the file type is not supported; the reader reports everything else through
     * the callback.
     */
    public int openFileReader(Activity activity, Bundle params, ITbsReaderCallback callback, FrameLayout root) {
        TbsReaderEntry e = entry(activity);
        if (!e.isSupportCurrentPlatform() || !e.isSupportExt(0, params.getString("fileExt"))) {
            return UNSUPPORTED;
        }
        closeFileReader();
        reader = (ComponentReader) e.createTbsReader(activity, 0, callback);
        if (reader == null) {
            return UNSUPPORTED;
        }
        reader.openFile(activity, params, root);
        return OPENED;
    }

    public void closeFileReader() {
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }

    public void onSizeChanged(int width, int height) {
        if (reader != null) {
            reader.onSizeChanged(width, height);
        }
    }
}
