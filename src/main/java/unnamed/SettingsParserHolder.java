// Stand-in for Crashlytics internals (the settings parser's inputs) that DispatchHolder.then names; nothing in the app creates that case.
package unnamed;

public class SettingsParserHolder {
    public Object timeProvider;
}
