package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/** One pass of a two-pass blur: a single fragment shader; mode tells the blur kinds apart. */
public class BlurPassFilter extends BaseFilter {
    public final int mode;

    public BlurPassFilter(Context context, int mode, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = mode;
    }

    public BlurPassFilter(Context context, String vertexShader, String fragmentShader, int mode) {
        super(context, vertexShader, fragmentShader);
        this.mode = mode;
    }
}
