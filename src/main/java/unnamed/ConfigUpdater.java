// Stand-in for Firebase Remote Config internals that TaggedCallback case 8 names; nothing in the app creates that case.
package unnamed;

import java.net.HttpURLConnection;

/**
 * Opens the realtime config connection: the URL it listens on and the headers that name the
 * installation.
 */
public final class ConfigUpdater {
    public final String configUrl;

    public ConfigUpdater(String configUrl) {
        this.configUrl = configUrl;
    }

    public String buildUrl(String url) {
        return url;
    }

    public void configureConnection(HttpURLConnection connection, String installationId, String token) {
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("X-Goog-Api-Client", installationId);
    }
}
