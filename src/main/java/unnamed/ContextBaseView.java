package unnamed;

import android.content.Context;

/**
 * Base of the layers drawn over a cutout (DashedPathLayer, GlowBorderEffect, CanvasPlaceholderView;
 * DecodedFrame.overlay holds one): each is made with the context it draws in.
 */
public abstract class ContextBaseView {
    public final Context context;

    public ContextBaseView(Context context) {
        this.context = context;
    }
}
