/*
 * Starts the reader component for a host and gates it behind a license check. The host supplies a
 * parameter map, and initRuntimeEnvironment pulls the context, class loader, directories and
 * resources context from it. It then registers services outside private mode, saves the install
 * path and version, reads VERSIONCODE from the MANIFEST file and finally creates the
 * ComponentReader that createTbsReader returns. License handling is static and shared:
 * authenticate and authenticateAsync build one licenseManager through initLicenseManager, whose
 * kind depends on stored preferences and mode. The token, update and save helpers act on that
 * manager only when it is a private manager.
 */
package com.tencent.tbs.ug.component;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.utils.FileUtils;
import com.tencent.mtt.external.reader.ReaderFileTypes;
import com.tencent.mtt.external.reader.internal.ReaderReport;
import com.tencent.mtt.external.reader.resource.ReaderResources;
import com.tencent.mtt.external.reader.utils.Apn;
import com.tencent.tbs.common.config.Configuration;
import com.tencent.tbs.license.AbstractLicenseManager;
import com.tencent.tbs.license.LicenseCallBack;
import com.tencent.tbs.license.LicenseManagerConfig;
import com.tencent.tbs.license.LicenseSDK;
import com.tencent.tbs.license.core.DataCollector;
import com.tencent.tbs.license.core.LicenseAdapter;
import com.tencent.tbs.license.manager.AbstractLocalManager;
import com.tencent.tbs.license.manager.AbstractOnlineManager;
import com.tencent.tbs.license.manager.AbstractPrivateManager;
import com.tencent.tbs.license.utils.LogClient;
import com.tencent.tbs.license.utils.interfaces.IDataUploader;
import com.tencent.tbs.reader.ITbsReaderCallback;
import com.tencent.tbs.reader.ITbsReaderEntry;
import com.tencent.tbs.reader.ServiceRegistry;
import com.tencent.tbs.reader.ServiceRegistryException;
import com.tencent.tbs.reader.service.ITbsUg;
import com.tencent.tbs.reader.service.ITbsWUP;
import com.tencent.tbs.ug.component.business.utils.ComponentUtils;
import com.tencent.tbs.ug.component.service.ComponentServiceProvider;
import com.tencent.tbs.ug.core.TbsServiceProxy;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TbsReaderEntry implements ITbsReaderEntry {
    private static final String TAG = "TbsReaderEntry";

    /**
     * Keys the host must use in the params map; initRuntimeEnvironment casts each value to a fixed
     * type (Context, DexClassLoader, File, String, ContextWrapper, Integer).
     */
    private static final String KEY_CALLER_CONTEXT = "callerContext";
    private static final String KEY_CLASS_LOADER = "classLoader";
    private static final String KEY_OPTIMIZED_DIRECTORY = "optimizedDirectory";
    private static final String KEY_LIBRARY_SEARCH_PATH = "librarySearchPath";
    private static final String KEY_INSTALLATION_DIRECTORY = "installationDirectory";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_RESOURCES_CONTEXT = "resourcesContext";

    private final Map<String, Object> params;

    private Context appContext;
    /**
     * Ensures the multi-WUP request in isSupportCurrentPlatform runs at most once per instance.
     */
    private boolean updateChecked = false;
    private ComponentReader reader;
    private File installDir;
    private String optimizedDir;
    private DexClassLoader classLoader;
    private String librarySearchPath;
    private ContextWrapper resourcesContext;

    /**
     * Static default, switched to PRIVATE by buildPrivateLicenseParams or to ONLINE by
     * readLicenseKey; initLicenseManager reads it only after calling both.
     */
    private static LicenseSDK.LicenseType licenseType = LicenseSDK.LicenseType.LOCAL;
    private static final String PRODUCT_ID = ComponentUtils.getProductId();
    private static ReaderPreferences preferences = ReaderPreferences.getInstance();

    /**
     * Null until an authentication path has run and replaced on each initLicenseManager call, so
     * getLcManager can return null.
     */
    private static AbstractLicenseManager licenseManager;

    public TbsReaderEntry(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Returns null unless private mode is on and a non-empty private key is stored; only then does
     * it switch licenseType to PRIVATE and initialise ComponentUtils.
     */
    private static Map<String, String> buildPrivateLicenseParams(Context context) {
        if (!ComponentUtils.isPrivateMode()) {
            return null;
        }
        String licenseKey = preferences.getString("private_license_key", "");
        if (TextUtils.isEmpty(licenseKey)) {
            return null;
        }
        licenseType = LicenseSDK.LicenseType.PRIVATE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("private_license_key", licenseKey);
        params.put("id_type", "random");
        ComponentUtils.init(context, "reader", PRODUCT_ID);
        return params;
    }

    /**
     * Returns 0 without any license check when authentication is not required or proxy mode is on;
     * otherwise returns the SDK's authentication result.
     */
    public static int authenticate(Context context) {
        if (ComponentUtils.shouldAuthenticate(context) && !ComponentUtils.isProxyMode()) {
            initLicenseManager(context);
            return LicenseSDK.authenticate(licenseManager);
        } else {
            return 0;
        }
    }

    /**
     * Every path reports through action 7003; failure passes the SDK code and message, success
     * passes 0 and "success", and the skipped path passes null and 0.
     */
    public static void authenticateAsync(Context context, final ITbsReaderCallback callback) {
        if (ComponentUtils.shouldAuthenticate(context) && !ComponentUtils.isProxyMode()) {
            initLicenseManager(context);
            LicenseCallBack cb = new LicenseCallBack() {
                @Override
                public void onError(int code, String error) {
                    callback.onCallBackAction(7003, code, error);
                }

                @Override
                public void onSuccess() {
                    callback.onCallBackAction(7003, 0, "success");
                }
            };
            LicenseSDK.authenticateAsync(licenseManager, cb);
        } else {
            callback.onCallBackAction(7003, null, 0);
        }
    }

    /**
     * Uses the stored "license" value when non-empty and leaves licenseType as it is. Otherwise,
     * private mode gets an empty key, and other modes get the stored "license_key", possibly
     * empty, with licenseType set to ONLINE.
     */
    private static String readLicenseKey() {
        String licenseKey = preferences.getString("license", "");
        if (!TextUtils.isEmpty(licenseKey)) {
            return licenseKey;
        }
        licenseKey = "";
        if (!TextUtils.isEmpty(licenseKey)) {
            return licenseKey;
        }
        if (ComponentUtils.isPrivateMode()) {
            return licenseKey;
        } else {
            licenseKey = preferences.getString("license_key", "");
            licenseType = LicenseSDK.LicenseType.ONLINE;
            return licenseKey;
        }
    }

    public static AbstractLicenseManager getLcManager() {
        return licenseManager;
    }

    /**
     * Returns an empty string for any non-private manager, including before initialisation, since
     * instanceof is false for null.
     */
    public static String getLicenseToken() {
        if (licenseManager instanceof AbstractPrivateManager) {
            AbstractPrivateManager privateManager = (AbstractPrivateManager) licenseManager;
            return privateManager.getLicenseToken();
        } else {
            return "";
        }
    }

    public static boolean isLicenseUpdateNeeded() {
        if (licenseManager instanceof AbstractPrivateManager) {
            AbstractPrivateManager privateManager = (AbstractPrivateManager) licenseManager;
            return privateManager.isLicenseUpdateNeeded();
        }
        return false;
    }

    public static void saveLicense(String license) {
        if (licenseManager instanceof AbstractPrivateManager) {
            AbstractPrivateManager privateManager = (AbstractPrivateManager) licenseManager;
            privateManager.saveLicense(license);
        }
    }

    /**
     * Returns the reader built by initRuntimeEnvironment, or null if that has not run; ctx and
     * productId are not used.
     */
    public Object createTbsReader(Context ctx, Integer productId, Object readerCallBack) {
        String message = "createTbsReader: " + readerCallBack;
        if (reader != null) {
            reader.setListener(readerCallBack);
        }
        return reader;
    }

    public boolean canAutoUpdate() {
        return true;
    }

    /**
     * Does nothing for a null or empty map; the optimizedDirectory entry is dereferenced directly,
     * so it must be present.
     */
    public void initRuntimeEnvironment() {
        if (params != null && !params.isEmpty()) {
            appContext = (Context) params.get(KEY_CALLER_CONTEXT);
            if (appContext != null) {
                // The application context is kept instead of the caller's context.
                appContext = appContext.getApplicationContext();
            }

            classLoader = (DexClassLoader) params.get(KEY_CLASS_LOADER);
            installDir = (File) params.get(KEY_INSTALLATION_DIRECTORY);
            optimizedDir = ((File) params.get(KEY_OPTIMIZED_DIRECTORY))
                    .getAbsolutePath();
            librarySearchPath = (String) params.get(KEY_LIBRARY_SEARCH_PATH);

            resourcesContext = (ContextWrapper) params.get(KEY_RESOURCES_CONTEXT);
            // The resources context is handed to ReaderResources before the reader is created.
            ReaderResources.setContext(resourcesContext);

            if (!ComponentUtils.isPrivateMode()) {
                // Registration failures are silently ignored; in proxy mode the registered service
                // becomes the proxy's real target.
                try {
                    ServiceRegistry.register(appContext, ComponentServiceProvider.class);
                    ITbsUg tbsUG = ServiceRegistry
                            .getService(ITbsUg.class);
                    if (ComponentUtils.isProxyMode()) {
                        TbsServiceProxy.getInstance().setRealTbsService(tbsUG);
                    }
                } catch (ServiceRegistryException e) {
                }
            }

            Apn.init(appContext);

            Object installDirectory = params.get(KEY_INSTALLATION_DIRECTORY);
            Object versionCode = params.get(KEY_VERSION_CODE);
            // The install path and version code are saved to preferences only when they have the
            // expected types; otherwise they are skipped.
            if (installDirectory != null && installDirectory instanceof File) {
                File installPath = (File) installDirectory;
                String absolutePath = installPath.getAbsolutePath();
                preferences.putString("installationDirectory", absolutePath);
            }
            if (versionCode != null && versionCode instanceof Integer) {
                preferences.put("versionCode", versionCode);
            }

            if (!ComponentUtils.isPrivateMode()) {
                // Any failure reading or parsing the MANIFEST JSON is logged and initialisation
                // continues; a missing VERSIONCODE sets an empty version code.
                try {
                    File manifestFile = new File(installDir, "MANIFEST");
                    byte[] data = FileUtils.read(manifestFile).array();
                    String text = new String(data);
                    JSONObject manifest = new JSONObject(text);
                    String message = "initRuntimeEnvironment: VERSIONCODE" + manifest.optString("VERSIONCODE");
                    ComponentUtils.setVersionCode(manifest.optString("VERSIONCODE", ""));
                } catch (Exception e) {
                    Log.i(TAG, "initRuntimeEnvironment: ", e);
                }
            }

            // Created last, so createTbsReader returns null until this whole method has run with a
            // non-empty map.
            reader = new ComponentReader(classLoader, librarySearchPath);
        }
    }

    public void initSettings(Map map) {
        if (map != null) {
            // These settings go into the same preferences object that the license methods later
            // read their keys from.
            preferences.putAll(map);
        }
    }

    public boolean isSupportCurrentPlatform() {
        // Private mode skips both the one-time request and the configuration check.
        if (ComponentUtils.isPrivateMode()) {
            return true;
        }

        if (!updateChecked) {
            ServiceRegistry.getService(ITbsWUP.class).doMultiWupRequest();
            updateChecked = true;
        }

        boolean enabled = Configuration.getInstance(appContext).isFileReaderEnabled();
        String message = "Support current platform: " + enabled;
        return enabled;
    }

    /**
     * In private mode only the static extension check applies; otherwise unsupported extensions
     * are reported and supported ones must also be enabled in configuration when a context exists.
     */
    public boolean isSupportExt(int i, String s) {
        boolean supported = ReaderFileTypes.isSupportedExt(s);
        if (ComponentUtils.isPrivateMode()) {
            return supported;
        }
        if (!supported) {
            ReaderReport.reportUnsupportedExt(s);
        }
        if (supported && appContext != null) {
            supported = Configuration.getInstance(appContext).isFileReaderSupportExtEnabled(s);
        }
        return supported;
    }

    /**
     * Both version setters ignore their argument.
     */
    public void setSdkVersionCode(int i) {
    }

    public void setSdkVersionName(String os) {
    }

    /**
     * Routes each SDK log level to the matching ComponentLog method.
     */
    private static LogClient createLogClient() {
        return new LogClient() {
            @Override
            public void d(String tag, String message) {
                ComponentLog.debug(tag, message);
            }

            @Override
            public void e(String tag, String message) {
                ComponentLog.error(tag, message);
            }

            @Override
            public void i(String tag, String message) {
                ComponentLog.info(tag, message);
            }

            @Override
            public void v(String tag, String message) {
                ComponentLog.verbose(tag, message);
            }

            @Override
            public void w(String tag, String message) {
                ComponentLog.warn(tag, message);
            }
        };
    }

    /**
     * Calls buildPrivateLicenseParams before readLicenseKey because both may change licenseType,
     * which the config captures. Each kind of manager then gets its own setup, followed by init
     * with the chosen key.
     */
    private static void initLicenseManager(Context context) {
        Map<String, String> params = buildPrivateLicenseParams(context);
        String licenseKey = readLicenseKey();
        LicenseManagerConfig config = new LicenseManagerConfig(PRODUCT_ID, licenseType, new LicenseAdapter());
        config.setLogClient(createLogClient());
        licenseManager = LicenseSDK.getLicenseManager(context, config);
        if (licenseManager instanceof AbstractOnlineManager) {
            final DataCollector collector = new DataCollector();
            collector.init(context);
            IDataUploader uploader = new IDataUploader() {
                @Override
                public void upload(Map<String, Object> dataMap) {
                    collector.report(dataMap);
                }
            };
            licenseManager.setAnalysisDataUploader(uploader);
        } else if (licenseManager instanceof AbstractPrivateManager) {
            AbstractPrivateManager privateManager = (AbstractPrivateManager) licenseManager;
            String idType = params.get("id_type");
            AbstractPrivateManager.DeviceIDType deviceIDType = AbstractPrivateManager.DeviceIDType.RANDOM;
            // Only "cpuserial" selects CPU serial, but buildPrivateLicenseParams always stores
            // "random", so RANDOM is used here.
            if (idType.equals("cpuserial")) {
                deviceIDType = AbstractPrivateManager.DeviceIDType.CPU_SERIAL;
            }
            privateManager.setUp(params.get("private_license_key"), deviceIDType);
            // Setup must precede token creation, which uses the key and ID type just set.
            privateManager.createLicenseToken();
        } else if (licenseManager instanceof AbstractLocalManager) {
            AbstractLocalManager localManager = (AbstractLocalManager) licenseManager;
            // Local managers fall back to the public default key.
            localManager.setDefaultLicenseKey("static-public");
        }
        licenseManager.init(licenseKey);
    }
}
