package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** The split effects (four, six, nine): the fragment shader tiles the picture. */
public class SplitScreenFilter extends BaseEffectFilter {

    public SplitScreenFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);

    }
}
