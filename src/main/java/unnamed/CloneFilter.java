package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The clone effect: the fragment shader repeats the picture over itself. */
public class CloneFilter extends BaseEffectFilter {

    public CloneFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);

    }
}
