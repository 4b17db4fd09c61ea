package unnamed;

public abstract class AnchorBoundsResolver extends BoundsResolver {
    @Override
    public final void resolve(ItemState2 itemState, ResolveState result) {
        boolean useSecond = result.useSecond;
        PairKey imageSize = this.size;

        if (useSecond) {
            result.value = imageSize.second;
        } else {
            result.value = imageSize.first;
        }
    }
}
