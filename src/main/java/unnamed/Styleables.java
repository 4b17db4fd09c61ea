// Stand-in for androidx.emoji2 internals (the emoji-aware EditText helper) that DispatchHolder case 14 names; MultiTypeHandler2 creates it for its EditText.
package unnamed;

public final class Styleables {
    /** The helper's attributes are not in this build's resources, so none is read and enabled stays true. */
    public static final int[] EDIT_TEXT_ATTRS = new int[0];

    private Styleables() {
    }
}
