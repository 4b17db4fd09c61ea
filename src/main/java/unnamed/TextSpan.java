package unnamed;

/** A piece of watermark text with the path of the file it uses (SuspendTaskRunner case 10 resolves it). */
public final class TextSpan {
    public final String path;

    public TextSpan(String path) {
        this.path = path;
    }
}
