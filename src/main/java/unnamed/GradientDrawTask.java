package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.bravonex.pridavio.widget.curve.ToneCurveView;

/**
 * Colours a ToneCurveView for its channel once its graph bounds are known: the curve in the
 * channel colour, the left edge a gradient from the opposite colour (bottom) to the channel
 * colour (top).
 */
public final class GradientDrawTask implements Runnable {
    public final ToneCurveView view;
    public final int curveColor;
    public final int[] edgeColors;

    public GradientDrawTask(ToneCurveView view, int curveColor, int[] edgeColors) {
        this.view = view;
        this.curveColor = curveColor;
        this.edgeColors = edgeColors;
    }

    @Override
    public void run() {
        ToneCurveView v = this.view;
        v.lineTop = v.startY;
        v.lineBottom = v.endY;
        v.curvePaint.setColor(curveColor);
        v.edgePaint.setShader(new LinearGradient(v.startX, v.lineBottom, v.startX, v.lineTop, edgeColors, null, Shader.TileMode.CLAMP));
        v.invalidate();
    }
}
