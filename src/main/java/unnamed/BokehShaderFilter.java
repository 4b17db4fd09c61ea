package unnamed;

import android.content.Context;

/** A bokeh look (Bokeh01, Bokeh03): one fragment shader over the blurred picture, by intensity. */
public class BokehShaderFilter extends BaseEffectFilter {
    public BokehShaderFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
    }

    public BokehShaderFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }
}
