/*
 * Two constants, each carrying the integer that getNumber returns: 0 and 1.
 */
package unnamed;

public enum FlSourceType implements NumberedEnum {
    SOURCE_UNKNOWN(0),
    FL_LEGACY_V1(1);
    
    public final int number;

    private FlSourceType(int value) {
        this.number = value;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
