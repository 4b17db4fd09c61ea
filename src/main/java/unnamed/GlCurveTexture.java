package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.util.ArrayList;

/**
 * The tone-curve pass of a layer (Renderer2): the picture's levels go through the curve texture,
 * textures[0], a 256 x 2 RGBA image on unit GL_TEXTURE4 that TaskRunner2's default kind uploads
 * (row 1 the red, green and blue curves, then row 0 the combined rgbCurve). Each curve holds 256
 * offsets (Float) added to the input level, sampled from the layer's points by the monotone spline
 * the curve editor draws. frontBackType picks the layer through the mask (the second input).
 */
public final class GlCurveTexture extends DualInputShaderFilter {
    public static final String TONE_CURVE_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform sampler2D toneCurveTexture;\nuniform int frontBackType;\n\nvoid main()\n{\n    lowp vec4 source = texture2D(inputImageTexture, textureCoordinate);\n    lowp vec3 color = vec3(texture2D(toneCurveTexture, vec2(source.r, 0.75)).r, texture2D(toneCurveTexture, vec2(source.g, 0.75)).g, texture2D(toneCurveTexture, vec2(source.b, 0.75)).b);\n    color = vec3(texture2D(toneCurveTexture, vec2(color.r, 0.25)).r, texture2D(toneCurveTexture, vec2(color.g, 0.25)).g, texture2D(toneCurveTexture, vec2(color.b, 0.25)).b);\n    lowp float person = texture2D(inputImageTexture2, textureCoordinate2).a;\n    lowp float weight = frontBackType == 1 ? person : (frontBackType == 2 ? 1.0 - person : 1.0);\n    gl_FragColor = vec4(mix(source.rgb, color, weight), source.a);\n}";

    public final int[] textures = {-1};
    public final ArrayList rgbCurve = new ArrayList();
    public final ArrayList redCurve = new ArrayList();
    public final ArrayList greenCurve = new ArrayList();
    public final ArrayList blueCurve = new ArrayList();
    public final int frontBackType;
    public int curveTextureLocation;

    public GlCurveTexture(Context context, int frontBackType) {
        super(context, frontBackType, TONE_CURVE_FRAGMENT_SHADER);
        this.frontBackType = frontBackType;
    }

    @Override
    public void onInit() {
        super.onInit();
        this.curveTextureLocation = GLES20.glGetUniformLocation(this.programId, "toneCurveTexture");
        setInteger(GLES20.glGetUniformLocation(this.programId, "frontBackType"), this.frontBackType);
        GLES20.glGenTextures(1, this.textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /** Samples the four curves from the points; changed curves are uploaded before the next draw. */
    public final void setCurves(PointFCurves curves) {
        ArrayList[] lists = {this.rgbCurve, this.redCurve, this.greenCurve, this.blueCurve};
        PointF[][] points = {curves.curveRgb, curves.curveRed, curves.curveGreen, curves.curveBlue};
        boolean changed = false;
        for (int c = 0; c < lists.length; c++) {
            ArrayList offsets = sample(points[c]);
            if (!offsets.equals(lists[c])) {
                lists[c].clear();
                lists[c].addAll(offsets);
                changed = true;
            }
        }
        if (changed) {
            runOnDraw(new TaskRunner2(1, this));
        }
    }

    /**
     * The curve's offsets from the identity at the 256 levels: a monotone cubic through the points,
     * with ToneCurveView.buildCurvePath's tangents, flat beyond the end points. A channel without
     * two points is the identity line, as AdjustResult.isCurveChanged reads it.
     */
    private static ArrayList sample(PointF[] points) {
        if (points == null || points.length < 2) {
            points = new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 1.0f)};
        }
        int last = points.length - 1;
        float[] xs = new float[last + 1];
        float[] ys = new float[last + 1];
        for (int i = 0; i <= last; i++) {
            xs[i] = points[i].x;
            ys[i] = points[i].y;
        }
        float[] slopes = new float[last];
        for (int i = 0; i < last; i++) {
            slopes[i] = (ys[i + 1] - ys[i]) / (xs[i + 1] - xs[i]);
        }
        float[] tangents = new float[last + 1];
        tangents[0] = slopes[0];
        for (int i = 1; i < last; i++) {
            tangents[i] = (slopes[i - 1] + slopes[i]) * 0.5f;
        }
        tangents[last] = slopes[last - 1];
        for (int i = 0; i < last; i++) {
            if (slopes[i] == 0.0f) {
                tangents[i] = 0.0f;
                tangents[i + 1] = 0.0f;
            } else {
                float alpha = tangents[i] / slopes[i];
                float beta = tangents[i + 1] / slopes[i];
                float length = (float) Math.hypot(alpha, beta);
                if (length > 3.0f) {
                    tangents[i] = alpha * (3.0f / length) * slopes[i];
                    tangents[i + 1] = beta * (3.0f / length) * slopes[i];
                }
            }
        }
        VariantHolder spline = new VariantHolder(9, xs, ys, tangents);
        ArrayList offsets = new ArrayList();
        for (int i = 0; i < 256; i++) {
            offsets.add(spline.interpolate(i / 255.0f) * 255.0f - i);
        }
        return offsets;
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[0]);
        GLES20.glUniform1i(this.curveTextureLocation, 4);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DensityUtils.deleteTexture(this.textures[0]);
        this.textures[0] = -1;
    }
}
