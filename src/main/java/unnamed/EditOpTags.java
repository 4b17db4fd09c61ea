/*
 * Plain int constants name each kind of edit operation, so the presenters, the history and the
 * label lookup all speak of an operation by one shared number. The numbers skip values (6, 7, 25
 * to 37, 41, 46), so code must not treat them as a dense range or an array index.
 */
package unnamed;

/**
 * Operation tags of the edit history (ApplyCommand.mOpType), the same numbers the presenters'
 * getSourceType() and TimeCollageFeatures use; OpIconText maps each to its label and icon.
 */
public final class EditOpTags {
    public static final int FILTER = 0;
    public static final int EFFECT = 1;
    public static final int BACKGROUND = 2;
    public static final int CUTOUT = 3;
    public static final int CROP = 4;
    public static final int FRAME = 5;
    /**
     * Text, sticker and doodle each take a run of five numbers: 8 to 12, 13 to 17 and 18 to 22.
     */
    public static final int TEXT = 8;
    public static final int TEXT_COPY = 9;
    public static final int TEXT_EDIT = 10;
    public static final int TEXT_DELETE = 11;
    public static final int TEXT_UPDATE = 12;
    public static final int STICKER = 13;
    public static final int STICKER_EDIT = 14;
    public static final int STICKER_DELETE = 15;
    public static final int STICKER_FLIP = 16;
    public static final int STICKER_UPDATE = 17;
    public static final int DOODLE = 18;
    public static final int DOODLE_EDIT = 19;
    public static final int DOODLE_DELETE = 20;
    public static final int DOODLE_FLIP = 21;
    public static final int DOODLE_UPDATE = 22;
    public static final int ADJUST = 23;
    public static final int ADD = 24;
    public static final int REMOVE = 38;
    public static final int AI_RETOUCH = 39;
    public static final int FACE_ADJUST = 40;
    public static final int BLUR = 42;
    public static final int BODY_ADJUST = 43;
    public static final int TATTOO = 44;
    public static final int HAIR = 45;
    public static final int SKIN_TONE = 47;

    /**
     * Not instantiable; the class only holds the constants.
     */
    private EditOpTags() {
    }
}
