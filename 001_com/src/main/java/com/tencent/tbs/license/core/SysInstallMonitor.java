/*
 * Listens for system package-added and package-removed broadcasts and forwards the package name to
 * one InstallListener. A single lazily created receiver is exposed as a ReaderInitializer.
 * initializeWith registers it once on the application context, and initialize clears the listener
 * and unregisters it.
 */
package com.tencent.tbs.license.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class SysInstallMonitor {
   public static ReaderInitializer getInstance() {
      return SysInstallReceiver.getInstance();
   }

   private static class SysInstallReceiver extends BroadcastReceiver implements ReaderInitializer {
      private static final String TAG = "SysInstallReceiver";
      private static final long TIMEOUT_MS = 300000L;
      boolean registered = false;
      private InstallListener listener;
      private Context appContext;
      private static SysInstallReceiver instance = null;

      static SysInstallReceiver getInstance() {
         // Creation happens under the class lock, so concurrent first calls share one instance.
         synchronized(SysInstallReceiver.class) {
            if (instance == null) {
               instance = new SysInstallReceiver();
            }
         }

         return instance;
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         // Intents missing an action or data, or whose data scheme is not "package", are dropped.
         // For "package:x" the scheme-specific part is the package name x.
         if (intent != null && intent.getAction() != null && intent.getData() != null) {
            if (!"package".equals(intent.getData().getScheme())) {
               return;
            }

            String packageName = intent.getData().getSchemeSpecificPart();

            // Listener exceptions are caught and logged so they never leave onReceive; actions
            // other than added and removed are ignored.
            try {
               if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                  if (this.listener != null) {
                     this.listener.onInstallComplete(packageName);
                  }
               } else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED") && this.listener != null) {
                  this.listener.onUninstall(packageName);
               }
            } catch (Exception e) {
               Log.d("SysInstallReceiver", "onReceive error: ", e);
            }
         }

      }

      @Override
      public synchronized void initializeWith(Context context, InstallListener installListener) {
         if (!this.registered) {
            // The flag is set before registering, so a failed registration is not retried until
            // initialize resets it.
            this.registered = true;

            try {
               // The application context outlives any single activity, so holding it here keeps no
               // activity alive.
               this.appContext = context.getApplicationContext();
               IntentFilter filter = new IntentFilter();
               filter.addAction("android.intent.action.PACKAGE_ADDED");
               filter.addAction("android.intent.action.PACKAGE_REMOVED");
               filter.addDataScheme("package");
               this.appContext.registerReceiver(this, filter);
               // Assigned only after registration succeeds, so a failure leaves the listener
               // unchanged.
               this.listener = installListener;
            } catch (Exception e) {
               Log.d("SysInstallReceiver", "registerReceiver error: ", e);
            }

         }
      }

      @Override
      public synchronized void initialize(Context context) {
         try {
            this.listener = null;
            this.registered = false;
            context.unregisterReceiver(this);
         } catch (Exception e) {
            Log.d("SysInstallReceiver", "sysRcv unregisterReceiver", e);
         }

      }
   }
}
