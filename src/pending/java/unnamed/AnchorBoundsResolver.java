package unnamed;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnchorBoundsResolver extends BoundsResolver {
    @Override
    public final void resolve(RecyclerView.State itemState, ResolveState result) {
        boolean useSecond = result.useSecond;
        PairKey imageSize = this.size;

        if (useSecond) {
            result.value = imageSize.second;
        } else {
            result.value = imageSize.first;
        }
    }
}
