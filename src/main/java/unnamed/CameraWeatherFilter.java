package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** A one-pass effect of the camera-weather family: the fragment shader does all the work, timed by progress. */
public class CameraWeatherFilter extends BaseEffectFilter {
    /** Which shader variant of the group this is (rain, water drop, mosaic, dot, jpeg, ...). */
    public final int mode;

    public CameraWeatherFilter(Context context, int mode, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = mode;
    }
}
