package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/** The first pass of the Bokeh05 blur: one fragment shader; mode tells its variants apart. */
public class BokehPassFilter extends BaseFilter {
    public final int mode;

    public BokehPassFilter(Context context, String vertexShader, String fragmentShader, int mode) {
        super(context, vertexShader, fragmentShader);
        this.mode = mode;
    }
}
