package unnamed;

import java.util.LinkedHashMap;

/**
 * The app's registry of images already prepared on disk (ContextDelegate kind 18 reads it when an
 * oriented copy exists). Nothing in the code puts entries in it, so it stays empty.
 */
public final class ImageCache {
    public static final LinkedHashMap entries = new LinkedHashMap<>();
}
