/*
 * Adapts the host's install-listener API to the IUgInstaller interface. Each IUgInstallCallback is
 * wrapped in an InstallListener that forwards all four events unchanged, and startInstall passes
 * straight through to the host. Wrappers are kept in ObjectCache under their callback, so
 * removeCallback can find the listener that addCallback registered.
 */
package com.tencent.tbs.license.core;

import android.content.Context;
import android.os.Bundle;

import com.tencent.tbs.reader.ug.IUgInstallCallback;
import com.tencent.tbs.reader.ug.IUgInstaller;

import java.io.File;

public class UgInstallerWrapper extends Holder<TbsInstaller> implements IUgInstaller {
   public UgInstallerWrapper(TbsInstaller host) {
      super(host);
   }

   @Override
   public void addCallback(IUgInstallCallback callback) {
      // The factory runs only to build the forwarding listener, and the cached entry is what
      // removeCallback later looks up.
      InstallListener listener = ObjectCache.getOrCreate(callback, new ValueFactory<IUgInstallCallback, InstallListener>() {
         @Override
         public InstallListener create(IUgInstallCallback target) {
            return new InstallListener() {
               @Override
               public void onInstallComplete(String name) {
                  target.onInstallComplete(name);
               }

               @Override
               public void onInstallStart(File file, String name) {
                  target.onInstallStart(file, name);
               }

               @Override
               public void onReplace(File file, File otherFile) {
                  target.onReplace(file, otherFile);
               }

               @Override
               public void onUninstall(String name) {
                  target.onUninstall(name);
               }
            };
         }
      });
      this.getValue().addListener(listener);
   }

   @Override
   public void removeCallback(IUgInstallCallback callback) {
      InstallListener listener = (InstallListener)ObjectCache.get(callback);
      // A callback that was never added has no cached listener, so removing it does nothing.
      if(listener != null) {
         this.getValue().removeListener(listener);
      }

   }

   @Override
   public void startInstall(Context context, File file, Bundle bundle) {
      this.getValue().startInstall(context, file, bundle);
   }
}
