package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The distortion effects (0 Fisheye, 1 RGB shift): one fragment shader moving the texture coordinates. */
public class DistortionFilter extends BaseEffectFilter {
    public final int mode;

    public DistortionFilter(Context context, int mode, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = mode;
    }
}
