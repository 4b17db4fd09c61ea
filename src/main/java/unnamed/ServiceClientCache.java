package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;

/**
 * The cloud services' Retrofit clients (ImageServerRouter): the default one and one per function
 * tag, and the services created from them.
 */
public final class ServiceClientCache {
    public static Retrofit defaultClient;
    public static final ConcurrentHashMap<String, Retrofit> clients = new ConcurrentHashMap<>();

    private ServiceClientCache() {
    }

    /** The service of that type on the tag's client. */
    public static Object getService(Class<?> service, String tag) {
        return clients.get(tag).create(service);
    }
}
