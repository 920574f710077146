package com.tencent.tbs.ug.component.service;

import android.content.Context;

import com.tencent.tbs.license.core.TbsInstallerProxy;
import com.tencent.tbs.license.core.UgInstallerWrapper;
import com.tencent.tbs.license.core.UgOpenHandler;
import com.tencent.tbs.reader.ServiceRegistry;
import com.tencent.tbs.reader.service.ITbsBasicInfo;
import com.tencent.tbs.reader.service.ITbsDownloader;
import com.tencent.tbs.reader.service.ITbsUg;
import com.tencent.tbs.reader.service.ITbsWUP;
import com.tencent.tbs.reader.ug.IUgInstaller;
import com.tencent.tbs.reader.ug.IUgOpener;

import java.util.HashMap;
import java.util.Map;

/**
 * The services the component registers with the host (TbsReaderEntry.initRuntimeEnvironment):
 * basic info, downloads, WUP requests, and the installer and opener behind ITbsUg.
 */
public class ComponentServiceProvider implements ServiceRegistry.ServiceProvider {

    @Override
    public Map<Class<?>, Object> provideServices(Context context) {
        Map<Class<?>, Object> services = new HashMap<>();
        services.put(ITbsBasicInfo.class, new TbsBasicInfoImpl(context));
        services.put(ITbsDownloader.class, new TbsDownloaderImpl());
        services.put(ITbsWUP.class, new TbsWupImpl());
        final IUgInstaller installer = new UgInstallerWrapper(TbsInstallerProxy.getInstance());
        final IUgOpener opener = new UgOpenerImpl(new UgOpenHandler());
        services.put(ITbsUg.class, new ITbsUg() {
            @Override
            public IUgInstaller getInstaller() {
                return installer;
            }

            @Override
            public IUgOpener getOpener() {
                return opener;
            }
        });
        return services;
    }
}
