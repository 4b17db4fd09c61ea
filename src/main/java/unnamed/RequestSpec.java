package unnamed;

/**
 * The request a network failure belongs to, as reported in its message.
 */
public final class RequestSpec {
    public String url;

    public final String describe() {
        return "url: " + url;
    }
}
