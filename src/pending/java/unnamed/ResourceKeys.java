package unnamed;

public abstract class ResourceKeys {
    /**
     * Built once during class initialization and shared by every caller.
     */
    public static final TypedHolder2 keys = TypedHolder2.fromJsonStrings("nm", "r", "hd");
}
