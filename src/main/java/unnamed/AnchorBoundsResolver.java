/*
 * Copies one end of the inherited range into the result, the second end when the result's
 * useSecond flag is set and the first end otherwise.
 */
package unnamed;

public abstract class AnchorBoundsResolver extends SectionLayoutHelper {
    @Override
    public final void resolve(ItemState2 itemState, ResolveState result) {
        boolean useSecond = result.useSecond;
        PositionRange imageSize = this.range;

        if (useSecond) {
            result.value = imageSize.second;
        } else {
            result.value = imageSize.first;
        }
    }
}
