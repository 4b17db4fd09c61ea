package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The pearl glow of the bling effects; drawn with the plain shader. */
public class GlowPearlFilter extends BaseEffectFilter {

    public GlowPearlFilter(Context context) {
        super(context, NO_FILTER_FRAGMENT_SHADER);

    }
}
