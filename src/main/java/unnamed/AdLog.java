package unnamed;

/**
 * The ad layer's log channel (AdConfig2.log): the MAX loaders read it around each load and show;
 * messages go to the app log under the tag "AdLog".
 */
public final class AdLog {
    public final String tag = "AdLog";

    public void log(String message) {
        Logger2.log(3, tag, message);
    }
}
