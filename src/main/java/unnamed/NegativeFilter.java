package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The negative effects (0 Negative, 1 P_B): one fragment shader inverting the picture's colours. */
public class NegativeFilter extends BaseEffectFilter {
    public final int mode;

    public NegativeFilter(Context context, int mode, String fragmentShader) {
        super(context, fragmentShader);
        this.mode = mode;
    }
}
