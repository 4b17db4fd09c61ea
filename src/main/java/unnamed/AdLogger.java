package unnamed;

/**
 * The ad SDKs' logger (banner loader, AppLovin init): writes to the app log under the tag "AdLogger".
 */
public final class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        Logger2.log(3, "AdLogger", message);
    }
}
