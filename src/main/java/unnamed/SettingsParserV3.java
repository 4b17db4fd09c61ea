// Stand-in for Crashlytics internals (the version-3 settings parser) that DispatchHolder.then names; nothing in the app creates that case.
package unnamed;

public class SettingsParserV3 extends DefaultHandler {
    public final int kind;

    public SettingsParserV3(int kind) {
        this.kind = kind;
    }
}
