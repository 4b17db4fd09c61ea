package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a list child with its own aspect ratio (width / height; NaN: none), as vlayout's
 * VirtualLayoutManager.LayoutParams.
 */
public class AspectLayoutParams extends RecyclerView.LayoutParams {
    public float aspectRatio = Float.NaN;

    public AspectLayoutParams(int width, int height) {
        super(width, height);
    }
}
