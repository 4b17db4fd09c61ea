package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * The lookup-table filter of the filter thumbnails (MultiRoleHolder case 13): its second texture
 * is the filter's lookup image, mixed in at the intensity.
 */
public class GpuFilter extends BaseFilter {
    public int lookupTextureId = -1;
    /** Whether the lookup texture is deleted with the filter. */
    public boolean ownsTexture;
    public float intensity = 1.0f;
    public int lookupTextureLocation;
    public int intensityLocation;

    public GpuFilter(Context context, String fragmentShader) {
        super(context, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        lookupTextureLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    /** The lookup image's texture; the previous one is deleted if this filter owned it. */
    public void setTexture(int textureId, boolean owns) {
        runOnDraw(() -> {
            if (ownsTexture && lookupTextureId != -1 && lookupTextureId != textureId) {
                GLES20.glDeleteTextures(1, new int[]{lookupTextureId}, 0);
            }
            lookupTextureId = textureId;
            ownsTexture = owns;
        });
    }

    public void setIntensity(float value) {
        intensity = value;
    }

    @Override
    public void onDrawArraysPre() {
        if (lookupTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lookupTextureId);
            GLES20.glUniform1i(lookupTextureLocation, 3);
        }
        GLES20.glUniform1f(intensityLocation, intensity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ownsTexture && lookupTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{lookupTextureId}, 0);
        }
        lookupTextureId = -1;
    }
}
