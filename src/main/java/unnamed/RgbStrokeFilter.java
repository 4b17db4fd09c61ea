package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The RGB stroke effect: the channels drawn apart by the fragment shader. */
public class RgbStrokeFilter extends BaseEffectFilter {
    /** The output size the stroke offsets were last worked out for; -1: not yet. */
    public int cachedWidth = -1;
    public int cachedHeight = -1;

    public RgbStrokeFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);

    }
}
