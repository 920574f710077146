/*
 * Base for license managers. The constructor takes settings from the config and builds preference
 * storage and a license file location, both keyed by the config name. It also takes the URL
 * manager, switched to a debug domain when debug is enabled, and a logger. Subclasses receive the
 * license through init and report results through the callback in authenticate.
 */
package com.tencent.tbs.license;

import android.content.Context;

import com.tencent.tbs.license.config.AbstractURLManager;
import com.tencent.tbs.license.core.LicenseLogger;
import com.tencent.tbs.license.core.LicensePrefs;
import com.tencent.tbs.license.core.LicenseStorage;
import com.tencent.tbs.license.utils.interfaces.IDataUploader;

/**
 * 解析授权的基类
 *
 */
public abstract class AbstractLicenseManager {

    public final Context              context;

    /** 日志管理上报处理 */
    public final LicenseLogger        logger;

    /** 授权信息存储 */
    public final LicensePrefs         storage;
    /** 授权信息本地文件存储 */
    public final LicenseStorage       licenseFile;

    /** URL管理器 */
    public final AbstractURLManager   urlManager;

    /** 授权结果回调 */
    public LicenseCallBack              callBack;

    /** 统计数据上报 */
    public IDataUploader                dataUploader;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param config  配置信息
     */
    public AbstractLicenseManager(final Context context, final LicenseManagerConfig config) {
        // Only the application context is kept, so a short-lived context passed in is not held by
        // this manager.
        this.context = context.getApplicationContext();
        final String name = config.getName();

        storage = LicensePrefs.create(this.context, config.getName());
        licenseFile = LicenseStorage.create(this.context, config.getName(), config.getExternalRootDir());

        urlManager = config.getURLManager();
        // The switch happens here, before any subclass can use urlManager.
        if (LicenseStorage.isDebugEnabled(this.context)) {
            urlManager.useDebugDomain();
        }
            
        logger = new LicenseLogger();
        logger.init(name, config.getLogClient());
    }

    /**
     * 开始解析授权
     */
    public abstract void authenticate();

    /**
     * 初始化
     * @param licenseKey licence字符串
     */
    public abstract void init(String licenseKey);
    /**
     * 设置授权结果回调
     */
    public final void setCallBack(LicenseCallBack callBack) {
        // The field is not null-checked where subclasses report results, so set it before calling
        // authenticate.
        this.callBack = callBack;
    }
    /**
     * 设置统计数据上报
     * @param dataUploader
     */
    public void setAnalysisDataUploader(IDataUploader dataUploader) {
        // Only the first non-null uploader is kept. A call passing null leaves the field open for
        // a later call.
        if(this.dataUploader == null) { //保证只被设置一次
            this.dataUploader = dataUploader;
        }
    }

}
