/*
 * A singleton that passes install requests to InstallUtil and fans install events out to
 * registered listeners through one shared dispatcher. Adding a listener initializes the
 * SysInstallMonitor-backed manager with that dispatcher. Removing the last listener initializes
 * the manager again without it. startInstall reports the start through the same dispatcher once it
 * has handed the file off. Each listener call runs in its own try/catch, so one listener that
 * throws does not keep the others from being notified.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mtt.ContextHolder;
import com.tencent.tbs.common.download.qb.InstallUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TbsInstallerProxy implements TbsInstaller {

	private static final String TAG = "TbsInstallerProxy";
	private static final TbsInstallerProxy INSTANCE = new TbsInstallerProxy();
	
	private final List<InstallListener> listeners = new ArrayList<InstallListener>();
	
	private TbsInstallerProxy() {
	}

	public static TbsInstallerProxy getInstance() {
		return INSTANCE;
	}

	@Override
	public void startInstall(Context context,File file, Bundle bundle) {
	    // A missing file, or one whose package name cannot be read, is dropped silently, and
	    // listeners are not told.
	    if (file == null || !file.exists()) {
        	return;
        }
	    String packageName = getPackageName(file);
	    if(TextUtils.isEmpty(packageName))
	        return;
	    String businessId = null;
	    boolean installUseYYB = false;
	    // Without a bundle, the install goes ahead with a null businessId and installUseYYB set to
	    // false.
	    if(null != bundle ){
	    	businessId = bundle.getString("businessId");
		    installUseYYB = bundle.getBoolean("installUseYYB");
	    }
	    InstallUtil.startInstall(context, file, businessId, installUseYYB);
	    // The start is announced only after InstallUtil.startInstall returns, and it carries the
	    // package name read from the archive.
	    dispatcher.onInstallStart(file,packageName);
		
	}
	  
  	/**
  	 * Returns null when the file is missing, when no app context is available, or when any
  	 * Throwable is raised while the archive is read; the Throwable is logged.
  	 */
  	private static String getPackageName(File file) {
  		if (file != null && file.exists()) {
  			try {
		        	Context appContext = ContextHolder.getAppContext();
		        	if(appContext != null){
			            PackageManager pm = appContext.getPackageManager();
			            PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
			            return packageInfo.packageName;
		        	}
        	} catch (Throwable e) {
        		Log.d(TAG, "getPackageName " + "error:", e);
        	}
        }
		return null;
    }

    @Override
    public void addListener(InstallListener listener) {
		if (listener == null)
			return;
		// Every addition calls initializeWith again, so the manager is re-initialized with the
		// dispatcher each time a listener is added.
		getInstallManager().initializeWith(ContextHolder.getAppContext(),
				dispatcher);
		// Duplicates are not filtered, so a listener added twice is notified twice.
		listeners.add(listener);
	}

	@Override
	public void removeListener(InstallListener listener) {
		if (listener == null)
			return;
		listeners.remove(listener);
		// After the last listener is removed, the manager is initialized with the app context
		// alone.
		if (listeners.isEmpty())
			getInstallManager().initialize(ContextHolder.getAppContext());
	}

	private final InstallListener dispatcher = new InstallListener() {

		@Override
		public void onInstallStart(File file, String packageName) {
			for (InstallListener listener : listeners) {
				try {
					listener.onInstallStart(file, packageName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onInstallComplete(String packageName) {
			// Only this callback loops over a copy, so a listener may add or remove listeners from
			// inside onInstallComplete.
			for (InstallListener listener : new ArrayList<InstallListener>(listeners)) {
				try {
					listener.onInstallComplete(packageName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onUninstall(String packageName) {
			for (InstallListener listener : listeners) {
				try {
					listener.onUninstall(packageName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onReplace(File replaceDest, File replaceSrc) {
			for (InstallListener listener : listeners) {
				try {
					listener.onReplace(replaceDest, replaceSrc);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	};

	private ReaderInitializer getInstallManager() {
		return SysInstallMonitor.getInstance();
	}
}
