// Stand-in for library internals that DispatchHolder names: Gson's sorted-set creator (constructorFor) and Crashlytics' default settings parser (then).
package unnamed;

import org.json.JSONObject;

import java.util.TreeSet;

public class DefaultHandler implements InstanceConstructor {

    @Override
    public Object newInstance() {
        return new TreeSet();
    }

    /**
     * Crashlytics' settings are never fetched in this build (no server), so there is nothing to parse
     * into SettingsData (koin's class): null.
     */
    public SettingsData parse(TimeProvider timeProvider, JSONObject json) {
        return null;
    }
}
