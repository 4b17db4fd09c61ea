package unnamed;

/**
 * Event names built from parts (CameraResultFragment: "Save_" and the item name).
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
