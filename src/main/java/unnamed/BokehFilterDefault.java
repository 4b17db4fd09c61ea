package unnamed;

import android.content.Context;

/** The default bokeh look (Bokeh04 and unknown types): the blurred picture drawn as it is. */
public class BokehFilterDefault extends BaseEffectFilter {
    public BokehFilterDefault(Context context) {
        super(context, NO_FILTER_FRAGMENT_SHADER);
    }
}
