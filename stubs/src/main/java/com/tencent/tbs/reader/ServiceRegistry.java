// Stand-in for the reader host SDK's service registry (com.tencent.tbs.reader.ServiceRegistry): a component
// registers a provider class, the host builds it and keeps the services it hands out, by interface.
package com.tencent.tbs.reader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    /** What a registered provider class implements: the services it offers, keyed by interface. */
    public interface ServiceProvider {
        Map<Class<?>, Object> provideServices(Context context);
    }

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static void register(Context context, Class<?> providerClass) throws ServiceRegistryException {
        try {
            Object provider = providerClass.getDeclaredConstructor().newInstance();
            if (!(provider instanceof ServiceProvider)) {
                throw new ServiceRegistryException(providerClass.getName() + " is no ServiceProvider", null);
            }
            Map<Class<?>, Object> services = ((ServiceProvider) provider).provideServices(context);
            if (services != null) {
                SERVICES.putAll(services);
            }
        } catch (ServiceRegistryException e) {
            throw e;
        } catch (Exception e) {
            throw new ServiceRegistryException("cannot register " + providerClass.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
