// Stand-in for Crashlytics internals (the settings controller) that DispatchHolder.then names; nothing in the app creates that case.
package unnamed;

public class SettingsController {
    public Object context;
    public Object parserHolder;
    public Object cache;
    public Object idManager;
    public Object settings;
    public Object settingsTask;
}
