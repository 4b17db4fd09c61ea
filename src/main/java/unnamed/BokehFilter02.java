package unnamed;

import android.content.Context;

/** The Bokeh02 look: one fragment shader over the blurred picture, by intensity. */
public class BokehFilter02 extends BaseEffectFilter {
    public BokehFilter02(Context context, String fragmentShader) {
        super(context, fragmentShader);
    }
}
