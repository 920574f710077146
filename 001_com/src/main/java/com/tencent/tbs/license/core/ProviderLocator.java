/*
 * Hands out the shared provider instances and fetches each implementation's getInstance only on
 * the first request, then caches it in a static field. The fallback provider is never created and
 * always comes back as null. The fallbackProvider field is never assigned.
 */
package com.tencent.tbs.license.core;

public class ProviderLocator {

    private static PrimaryProvider primaryProvider;
    private static NetworkProvider networkProvider;
    private static StatsProvider statsProvider;
    private static FileProvider fileProvider;
    private static FallbackProvider fallbackProvider;

    public static PrimaryProvider getPrimaryProvider() {
        if (null == primaryProvider) {
            primaryProvider = PrimaryProviderImpl.getInstance();
        }
        return primaryProvider;
    }

    public static NetworkProvider getNetworkProvider() {
        if (null == networkProvider) {
            networkProvider = NetworkProviderImpl.getInstance();
        }
        return networkProvider;
    }

    public static StatsProvider getStatsProvider() {
        if (null == statsProvider) {
            statsProvider = StatsProviderImpl.getInstance();
        }
        return statsProvider;
    }

    public static FileProvider getFileProvider() {
        if (null == fileProvider) {
            fileProvider = FileProviderImpl.getInstance();
        }
        return fileProvider;
    }

    public static FallbackProvider getFallbackProvider() {
        return null;
    }
}
