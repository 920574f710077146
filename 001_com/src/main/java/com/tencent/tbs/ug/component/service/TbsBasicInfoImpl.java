/*
 * Supplies device, GUID, QUA, URL and configuration details to the reader service, mostly by
 * forwarding to shared utility classes. The constructor should run before anything that reads the
 * shell or AppInfoHolder. It registers the given context, a core-info fetcher backed by this
 * class's public static fields, the TES version values and an app-info provider. The fetcher reads
 * those static fields on every call, so later assignments to them are still seen. The GUID methods
 * use the GUIDFactory instance captured at construction, while the app-info provider fetches the
 * factory again on each lookup.
 */
package com.tencent.tbs.ug.component.service;

import android.content.Context;

import com.tencent.common.utils.ByteUtils;
import com.tencent.common.utils.MttLoader;
import com.tencent.mtt.AppInfoHolder;
import com.tencent.mtt.ContextHolder;
import com.tencent.tbs.common.baseinfo.GUIDFactory;
import com.tencent.tbs.common.baseinfo.ICoreInfoFetcher;
import com.tencent.tbs.common.baseinfo.QUAUtils;
import com.tencent.tbs.common.baseinfo.TbsBaseModuleShell;
import com.tencent.tbs.common.config.Configuration;
import com.tencent.tbs.common.utils.AppUtil;
import com.tencent.tbs.common.utils.DeviceUtils;
import com.tencent.tbs.common.utils.QBUrlUtils;
import com.tencent.tbs.common.utils.TbsInfoUtils;
import com.tencent.tbs.common.utils.URLUtil;
import com.tencent.tbs.reader.service.ITbsBasicInfo;

import java.io.File;

final class TbsBasicInfoImpl implements ITbsBasicInfo
{
    /**
     * Singleton taken once in the constructor; getByteGuid, getStrGuid and isGuidValidate all read
     * through it.
     */
    private final GUIDFactory guidFactory;

    public TbsBasicInfoImpl(Context context)
    {
        // Both the caller context and the shell context are set to the same Context passed in.
        TbsBaseModuleShell.setCallerContext(context);
        TbsBaseModuleShell.setContext(context);
        // The fetcher captures no constructor state, and each getter returns whatever its static
        // field holds at the moment of the call.
        TbsBaseModuleShell.setCoreInfoFetcher(new ICoreInfoFetcher() {
            public byte getCoreType() {
                // Core type is 1 only when coreVersion is non-null and differs from
                // defaultCoreVersion. With the initial field values the two strings differ, so 1
                // is returned; setting coreVersion to null or to defaultCoreVersion's value yields
                // 0.
                if (coreVersion != null
                        && !defaultCoreVersion.equals(coreVersion)) {
                    return 1;
                }
                return 0;
            }

            @Override
            public String getCoreVersion() {
                return coreVersion;
            }

            public boolean getIsPad() {
                return isPad;
            }

            public String getQbCHID() {
                return qbChid;
            }

            public String getQbLCID() {
                return qbLcid;
            }

            public String getQbPB() {
                return qbPb;
            }

            public String getQbPPVN() {
                return qbPpvn;
            }

            public String getQbVE() {
                return qbVe;
            }

            public String getQua1FromQbUi() {
                return qua1FromQbUi;
            }

            // The flag argument is ignored, and the answer comes only from qProxyEnabled.
            public boolean shouldUseQProxyAccordingToFlag(byte t) {
                return qProxyEnabled;
            }
        });
        // The shell receives the values these static fields hold at construction; this class does
        // not forward later assignments to tesVersionName or tesVersionCode.
        TbsBaseModuleShell.setTesVersionName(tesVersionName);
        TbsBaseModuleShell.setTesVersionCode(tesVersionCode);
        // A new provider is registered for each instance built; it holds no state and reads
        // everything when asked.
        AppInfoHolder.setAppInfoProvider(new AppInfoProvider());

        this.guidFactory = GUIDFactory.getInstance();
    }

    /**
     * Maps each AppInfoID to a string. Ids with no case fall through the switch and return the
     * initial value of string.
     */
    private static class AppInfoProvider implements AppInfoHolder.IAppInfoProvider {
        public String getAppInfoById(AppInfoHolder.AppInfoID id)
        {
            String string = "";
            switch (id) {
                case APP_INFO_BUILD_NO:
                    // Uses whichever fetcher the shell holds, which after construction is the one
                    // registered above, so the result is coreVersion. If no fetcher is set, the
                    // initial value is kept.
                    final ICoreInfoFetcher coreInfoFetcher = TbsBaseModuleShell
                            .getCoreInfoFetcher();
                    if (coreInfoFetcher != null) {
                        string = coreInfoFetcher.getCoreVersion();
                    }
                    break;
                case APP_INFO_ACTIVE_CHANNEL_ID:
                // Both channel ids share one branch and return the same value.
                case APP_INFO_CURRENT_CHANNEL_ID:
                    string = "";
                    break;
                case APP_INFO_GUID:
                    // When the factory reports the GUID as not valid, the hex form of a new
                    // 16-byte array is returned in place of the real GUID.
                    string = GUIDFactory.getInstance().isGuidValidate() ? GUIDFactory
                            .getInstance().getStrGuid()
                            : ByteUtils.byteToHexString(new byte[16]);
                    break;
                case APP_INFO_LC:
                    string = TbsInfoUtils.getLC();
                    break;
                case APP_INFO_LCID:
                    string = TbsInfoUtils.getLCID();
                    break;
                case APP_INFO_QIMEI:
                    string = DeviceUtils.getQIMEI();
                    break;
                case APP_INFO_QUA:
                    string = TbsInfoUtils.getQUA();
                    break;
                case APP_INFO_QUA2_3:
                    string = QUAUtils.getQUA2_V3();
                    break;
            }

            return string;
        }
    };

    /**
     * Mutable static settings read by the fetcher. Only the two TES values are copied into the
     * shell, and only when an instance is constructed.
     */
    public static String tesVersionName = "4.3.0.1324";
    public static int tesVersionCode = 6000021;

    public static String coreVersion = "45005";
    public static String defaultCoreVersion = "";
    public static boolean qProxyEnabled = false;
    public static String qbChid = "0";
    public static String qbLcid = "9422";
    public static String qbPb = "GE";
    public static String qbVe = "GA";
    public static String qbPpvn = "";
    public static String qua1FromQbUi = "";
    public static boolean isPad = false;

    @Override
    public String getAndroidId() {
        return DeviceUtils.getAndroidId();
    }

    @Override
    public IBrowserInfoProvider getBrowserInfo(Context context) {
        // The lookup uses the application context rather than the one given. A null BrowserInfo is
        // returned as null rather than wrapped.
        final MttLoader.BrowserInfo browserInfo = MttLoader.getBrowserInfo(context
                .getApplicationContext());
        if (browserInfo == null) {
            return null;
        }

        // The adapter keeps a reference to the fetched BrowserInfo and reads its fields on each
        // getter call.
        IBrowserInfoProvider info = new IBrowserInfoProvider() {
            @Override
            public String getQUAHead() {
                return browserInfo.quahead;
            }

            @Override
            public int getVersion() {
                return browserInfo.ver;
            }

            @Override
            public String getVersionName() {
                return browserInfo.versionName;
            }
        };
        return info;
    }

    @Override
    public byte[] getByteGuid() {
        // Unlike the provider's GUID case, no validity check is made here; the factory's bytes are
        // returned as they are.
        return guidFactory.getByteGuid();
    }

    @Override
    public String getOid() {
        return "";
    }

    @Override
    public String getQIMEI() {
        return DeviceUtils.getQIMEI();
    }

    @Override
    public String getQIMEI36HttpHeader() {
        return "";
    }

    @Override
    public String getQUA2() {
        // getQUA2 and getQUA2_V3 both return the V3 QUA string.
        return QUAUtils.getQUA2_V3();
    }

    @Override
    public String getQUA2_V3() {
        return QUAUtils.getQUA2_V3();
    }

    @Override
    public String getStrGuid() {
        return guidFactory.getStrGuid();
    }

    @Override
    public File getTbsFolderDir(Context context) {
        return AppUtil.getTbsFolderDir(context);
    }

    @Override
    public boolean isDebugMiniQB() {
        // Configuration is looked up from ContextHolder's application context on every call, not
        // from the context given to the constructor.
        return Configuration.getInstance(ContextHolder.getAppContext())
                .isDebugMiniQB();
    }

    @Override
    public boolean isFileReaderMenuEnabled(int menuId) {
        return Configuration.getInstance(ContextHolder.getAppContext())
                .isFileReaderMenuEnabled(menuId);
    }

    @Override
    public boolean isGuidValidate() {
        return guidFactory.isGuidValidate();
    }

    @Override
    public boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url);
    }

    @Override
    public boolean isHttpsUrl(String url) {
        return URLUtil.isHttpsUrl(url);
    }

    @Override
    public boolean isQQDomain(String url, boolean filter) {
        return QBUrlUtils.isQQDomain(url, filter);
    }
}
