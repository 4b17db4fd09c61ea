package unnamed;

/**
 * The request a network failure belongs to, as reported in its message.
 */
public final class RequestSpec {
    public String url;
    /** The params of a request an auth client encodes into its body (then cleared). */
    public java.util.LinkedHashMap params;
    /** The request's body text. */
    public String body;

    public final String describe() {
        return "url: " + url;
    }
}
