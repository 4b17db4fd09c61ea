/*
 * Value object pairing a split mode with a layout direction, with equality, hashing and a readable
 * string built from both.
 */
package unnamed;

public final class SplitLayoutConfig {

  public static final int UNSET = 0;

  public final SplitMode splitType;

  public final LayoutDirectionMode layoutDirection;

  public SplitLayoutConfig(
          SplitMode splitType,
          LayoutDirectionMode layoutDirection) {
    this.splitType = splitType;
    this.layoutDirection = layoutDirection;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SplitLayoutConfig)) {
      return false;
    }
    SplitLayoutConfig that = (SplitLayoutConfig) o;
    // The split type is compared with equals, and the direction by identity.
    return splitType.equals(that.splitType) && layoutDirection == that.layoutDirection;
  }

  @Override
  public int hashCode() {
    // Combined as the split type's hash times 31 plus the direction's hash.
    return splitType.hashCode() * 31 + layoutDirection.hashCode();
  }

  @Override
  public String toString() {
    // Produces, for example, SplitLayoutConfig:{splitType=A, layoutDir=B }, with a space before
    // the closing brace.
    return SplitLayoutConfig.class.getSimpleName()
            + ":{"
            + "splitType="
            + splitType
            + ", layoutDir="
            + layoutDirection
            + " }";
  }
}
