/*
 * Runs a GL effect filter whose setup and drawing depend on the constructor's mode. Mode 0 only
 * looks up three float uniforms and gives them starting values. Every other mode samples a grid,
 * keeps the points that fall in a thin band around a mirrored outline, and uploads their
 * coordinates as a one-row float texture; it also sends the point count as bufferSize. For modes 1
 * and 2, onPreDraw binds that texture on unit 4 and onDestroy deletes it. Separately,
 * bindExtraTextures loads the overlay picture from property.path and binds it together with its
 * mask.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public final class PatternOverlayFilter extends BaseEffectFilter {
    /**
     * Chooses the branch in every overridden method; 0 comes from the three-argument constructor.
     */
    public final int mode;
    /**
     * In mode 0 this is the "angle" uniform; in other modes it is the "bufferSize" uniform that
     * receives the point count.
     */
    public int paramLocation;
    /**
     * In mode 0 this holds the "maxOff" uniform location. In other modes it is the generated point
     * texture, which onDestroy deletes for modes 1 and 2.
     */
    public int textureHandle;
    /**
     * In mode 0 this is the "maxCount" uniform; otherwise it is the inputImageTexture2 sampler,
     * which onPreDraw points at unit 4.
     */
    public int secondTextureLocation;

    public PatternOverlayFilter(final Context context, final String vertexShader, final String fragmentShader, final int mode) {
        super(context, vertexShader, fragmentShader);
        this.mode = mode;
    }

    /**
     * These three helpers return new PointF values and never change their arguments, so the grid
     * loop can reuse reflectionAxis and direction safely.
     */
    public static PointF scale(final PointF point, final float point1) {
        return new PointF(point.x * point1, point.y * point1);
    }

    public static PointF add(final PointF point, final PointF point1) {
        return new PointF(point.x + point1.x, point.y + point1.y);
    }

    public static float dot(final PointF point, final PointF point1) {
        return point.x * point1.x + point.y * point1.y;
    }

    @Override
    public final boolean isEnabled() {
        // Each branch returns true, so the filter is enabled whatever the mode.
        switch (mode) {
            case 0:
            case 1:
            default:
                return true;
        }
    }

    @Override
    public void onDestroy() {
        switch (mode) {
            case 1: {
                super.onDestroy();
                // Only modes 1 and 2 own a generated texture here; in mode 0 textureHandle is a
                // uniform location, so that mode does not delete it.
                GLES20.glDeleteTextures(1, new int[]{textureHandle}, 0);
                break;
            }
            case 2: {
                super.onDestroy();
                GLES20.glDeleteTextures(1, new int[]{textureHandle}, 0);
                break;
            }
            default:
                super.onDestroy();
                break;
        }
    }

    @Override
    public void onPreDraw() {
        switch (mode) {
            case 1: {
                super.onPreDraw();
                // The texture goes on unit 4, and the sampler uniform is set to the same number 4
                // so the shader reads the point texture.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
                GLES20.glUniform1i(secondTextureLocation, 4);
                break;
            }
            case 2: {
                super.onPreDraw();
                GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
                GLES20.glUniform1i(secondTextureLocation, 4);
                break;
            }
            default:
                super.onPreDraw();
                break;
        }
    }

    @Override
    public final void onInit() {
        switch (mode) {
            case 0:
                super.onInit();
                // Mode 0 reuses the texture fields to hold uniform locations; this only works
                // because mode 0 never binds or deletes a texture.
                this.paramLocation = GLES20.glGetUniformLocation(this.programId, "angle");
                this.textureHandle = GLES20.glGetUniformLocation(this.programId, "maxOff");
                this.secondTextureLocation = GLES20.glGetUniformLocation(this.programId, "maxCount");
                this.setIntensity(0.5F);
                // setFloat takes the value first and the location second: maxOff gets 0.012,
                // maxCount gets 30 and angle gets 0.
                this.setFloat(0.012F, this.textureHandle);
                this.setFloat(30.0F, this.secondTextureLocation);
                this.setFloat(0.0F, this.paramLocation);
                break;
            case 1: {
                super.onInit();
                this.paramLocation = GLES20.glGetUniformLocation(this.programId, "bufferSize");
                this.secondTextureLocation = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
                int[] patternTextureHandle = new int[1];
                GLES20.glGenTextures(1, patternTextureHandle, 0);
                this.textureHandle = patternTextureHandle[0];
                // Collect the grid points that lie in a thin band just outside the shape's outline
                List<PointF> pointList = new ArrayList<>();
                // The loop runs i and j from -30 to 30, so 61 × 61 points on a 1/30 step span [-1,
                // 1] in each axis.
                int scale = 30;
                for (int i = -scale; i <= scale; i++) {
                    for (int j = -scale; j <= scale; j++) {
                        PointF coords = new PointF((float) i / scale, (float) j / scale);
                        PointF shiftedCoords =
                                new PointF(coords.x, (float) (coords.y + 0.5D));
                        float transformedDistance = 0.0f;
                        // The assignment inside the test replaces x with |x| for both branches, so
                        // the outline is mirrored about x = 0. Points above the line x + y = 1 are
                        // measured to a circular lobe of radius √2/4 centred at (0.25, 0.75).
                        if (shiftedCoords.y + (shiftedCoords.x = Math.abs(shiftedCoords.x)) > 1.0D) {
                            PointF puPoint = new PointF((float) (shiftedCoords.x - 0.25D), (float) (shiftedCoords.y - 0.75D));
                            transformedDistance =
                                    (float) (Math.sqrt(puPoint.x * puPoint.x + puPoint.y * puPoint.y) - Math.sqrt(2.0D) / 4.0D);
                        } else {
                            PointF puPoint1 = new PointF((float) (shiftedCoords.x - 0.0D), (float) (shiftedCoords.y - 1.0D));
                            PointF puPoint2 = new PointF((float) (shiftedCoords.x - 0.5D * (float) Math.max(shiftedCoords.x + shiftedCoords.y, 0.0D)), (float) (shiftedCoords.y - 0.5D * (float) Math.max(shiftedCoords.x + shiftedCoords.y, 0.0D)));
                            // This branch takes the nearer of two distances: to the point (0, 1),
                            // and to a projection onto the diagonal. The sign comes from x − y.
                            // For example, grid (0, 0.5) shifts to (0, 1), which gives distance 0,
                            // so it is not kept.
                            transformedDistance =
                                    (float) (Math.sqrt(Math.min(puPoint1.x * puPoint1.x + puPoint1.y * puPoint1.y, puPoint2.x * puPoint2.x + puPoint2.y * puPoint2.y)) * (double) Math.signum(shiftedCoords.x - shiftedCoords.y));
                        }
                        // Only points strictly outside the outline, up to 0.04 away, are kept;
                        // points exactly on it (distance 0) are excluded.
                        if (transformedDistance > 0.0 && transformedDistance < 0.04) {
                            pointList.add(new PointF(coords.x, coords.y));
                        }
                    }
                }
                // Coordinates are packed as x0, y0, x1, y1, …, so the array holds two floats per
                // kept point.
                float[] coordinates = new float[pointList.size() * 2];
                for (int i = 0; i < pointList.size(); i++) {
                    coordinates[i * 2] = pointList.get(i).x;
                    coordinates[i * 2 + 1] = pointList.get(i).y;
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
                // GL_NEAREST reads each texel exactly. A filtered lookup would blend neighbouring
                // coordinates, and R32F textures are not filterable in core GLES 3.0.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // The texture is one texel high and coordinates.length wide, with one float per
                // texel in the red channel. Point k therefore sits at texels 2k and 2k + 1.
                // GL_R32F needs a GLES 3.0 context.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_R32F, coordinates.length, 1, 0, GLES30.GL_RED, GLES20.GL_FLOAT, FloatBuffer.wrap(coordinates));
                int bufferSize = pointList.size();
                // The shader gets the number of points, not the number of texels; an empty list
                // sends 0.
                setInteger(paramLocation, bufferSize);
                break;
            }
            default: {
                super.onInit();
                this.paramLocation = GLES20.glGetUniformLocation(this.programId, "bufferSize");
                this.secondTextureLocation = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
                int[] patternTextureHandle = new int[1];
                GLES20.glGenTextures(1, patternTextureHandle, 0);
                this.textureHandle = patternTextureHandle[0];
                // Collect the grid points that lie close to the outline of the folded shape
                List<PointF> pointList = new ArrayList<>();
                int gridSize = 25;
                for (int i = -gridSize; i <= gridSize; i++) {
                    for (int j = -gridSize; j <= gridSize; j++) {
                        // 51 × 51 samples on a 0.04 step in [-1, 1] are scaled by 0.5555556, so
                        // the grid spans about ±0.556.
                        PointF coords = scale(new PointF((float) i / gridSize, (float) j / gridSize), 0.5555556F);
                        PointF puPoint0 = new PointF(coords.x, coords.y);
                        PointF reflectionAxis = new PointF(0.809017F, -0.58778524F);
                        PointF puPoint2 = new PointF(-reflectionAxis.x, reflectionAxis.y);
                        puPoint0.x = Math.abs(puPoint0.x);
                        // The point is folded by |x| and then reflected across two mirror lines. A
                        // reflection happens only when the point is on the positive side of that
                        // line's normal, so every sample ends up in one wedge.
                        PointF reflectedPoint = add(puPoint0, scale(reflectionAxis, (-2 * Math.max(dot(reflectionAxis, puPoint0), 0.0f))));
                        reflectedPoint = add(reflectedPoint, scale(puPoint2, (-2.0f * Math.max(dot(puPoint2, reflectedPoint), 0.0f))));
                        reflectedPoint.x = Math.abs(reflectedPoint.x);
                        reflectedPoint.y -= 0.5f;
                        PointF offsetPoint = scale(new PointF(-reflectionAxis.y, reflectionAxis.x), 0.5f);
                        PointF direction = new PointF(0.0f, 1.0F);
                        PointF biasVector = add(offsetPoint, scale(direction, -1.0f));
                        // The point is projected onto the segment along biasVector, with the
                        // parameter clamped to [0, 0.5]. For grid (0, 0): the reflected point is
                        // (0, −0.5), biasVector ≈ (0.294, −0.596), and the ratio ≈ 0.675 clamps to
                        // 0.5. The projected point is ≈ (−0.147, −0.202), at distance 0.25.
                        PointF projectedPoint = add(scale(biasVector, -(float) Math.min(Math.max((double) (dot(reflectedPoint, biasVector) / dot(biasVector, biasVector)), 0.0D), 0.5D)), reflectedPoint);

                        float approximateDistance = (float) Math.sqrt(projectedPoint.x * projectedPoint.x + projectedPoint.y * projectedPoint.y);
                        float sideTestValue = reflectedPoint.y * biasVector.x - reflectedPoint.x * biasVector.y;
                        // The sign comes from the cross product with biasVector. In the (0, 0)
                        // example it is ≈ −0.147, giving −0.25, which lies outside the band, so
                        // the point is dropped.
                        float directionalDistance = approximateDistance * (sideTestValue > 0.0f ? 1.0F : (sideTestValue < 0.0f ? -1.0F : 0.0f));
                        // The band is lopsided: it reaches 0.01 on the negative side but only
                        // 0.001 on the positive side.
                        if (directionalDistance > -0.01 && directionalDistance < 0.001) {
                            pointList.add(new PointF(coords.x, coords.y));
                        }
                    }
                }
                float[] coordinates = new float[pointList.size() * 2];
                for (int i = 0; i < pointList.size(); i++) {
                    coordinates[i * 2] = pointList.get(i).x;
                    coordinates[i * 2 + 1] = pointList.get(i).y;
                }
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_R32F, coordinates.length, 1, 0, GLES30.GL_RED, GLES20.GL_FLOAT, FloatBuffer.wrap(coordinates));
                int bufferSize = pointList.size();
                setInteger(paramLocation, bufferSize);
                break;
            }
        }
    }

    @Override
    public final void setPercent(float percent) {
        switch (mode) {
            case 0:
                // Mode 0 maps 100 to intensity 1.0; the other modes divide by 166, so 100 gives
                // about 0.602.
                this.setIntensity(percent / 100.0F);
                break;
            case 1:
                this.setIntensity(percent / 166.0F);
                break;
            default: {
                this.setIntensity(percent / 166.0F);
                break;
            }
        }
    }

    // As the render pipeline's "overlay" effect builds it: the overlay image and its mask (the
    // picture's, maskTexture), placed by transformMatrix.
    public float[] transformMatrix;
    public TextureInfo overlayTexture;
    /** The path overlayTexture was last loaded from (the overlay effect's property.path). */
    public String overlayPath;

    /**
     * The overlay effect's images: its picture (property.path, loaded once per path) as
     * inputImageTexture2 on unit 3 and the picture's mask as inputImageTexture3 on unit 4. The
     * bokeh passes have no overlay image.
     */
    @Override
    public void bindExtraTextures() {
        if (this.overlayTexture == null) {
            return;
        }
        // TextUtils.equals treats two nulls as equal, so a null path loads nothing.
        if (!TextUtils.equals(this.overlayPath, this.property.path)) {
            // The path is recorded before loading. If the bitmap turns out invalid, no upload
            // happens and the load is not retried until the path changes.
            this.overlayPath = this.property.path;
            Bitmap bitmap = ImageLoadUtils.loadBitmapCached(this.context, this.overlayPath, false, this.overlayPath, false);
            if (ImageUtils.isBitmapValid(bitmap)) {
                this.overlayTexture.uploadBitmap(bitmap, true);
            }
        }
        bindTexture(this.overlayTexture, "inputImageTexture2", 3);
        bindTexture(this.maskTexture, "inputImageTexture3", 4);
    }

    /**
     * Defaults to mode 0, the uniform-only setup.
     */
    public PatternOverlayFilter(Context context, String vertexShader, String fragmentShader) {
        this(context, vertexShader, fragmentShader, 0);
    }
}
