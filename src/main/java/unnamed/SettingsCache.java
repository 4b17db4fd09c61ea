// Stand-in for Crashlytics internals (the settings cache file) that DispatchHolder.then names; nothing in the app creates that case.
package unnamed;

import java.io.File;

public class SettingsCache {
    public final File file;

    public SettingsCache(File file) {
        this.file = file;
    }
}
