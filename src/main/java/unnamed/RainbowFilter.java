/*
 * Lazily uploads a rainbow lookup bitmap as this effect's texture during process, then sets shader
 * uniforms from the frame time on each draw; onInit must run first so the uniform locations exist.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.baseutils.utils.ImageUtils;

import java.nio.FloatBuffer;

public final class RainbowFilter extends BaseEffectFilter {
    public int offsetYLocation;
    public int offsetXLocation;
    public int positionArrayLocation;
    public int lengthLocation;
    public TextureInfo texture;

    public RainbowFilter(Context context, String string) {
        super(context, string);
    }

    @Override
    public final void recycle() {
        ModelUtils.recycleIfReady(this.texture);
    }

    @Override
    public final void process(int n, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        Bitmap bitmap;
        // Skipped once the texture is ready; an invalid bitmap leaves it unready, so the next call
        // tries again.
        if (!ModelUtils.isReady(this.texture) && ImageUtils.isBitmapValid(bitmap = ImageLoadUtils.loadBitmapCached(this.context, "effect/punk/effect_rainbow_lookup.webp", false, "effect/punk/effect_rainbow_lookup.webp", false))) {
            this.texture.uploadBitmap(bitmap, true);
            this.bindTexture(this.texture.texId, true);
        }
        super.process(n, floatBuffer, floatBuffer2);
    }

    @Override
    public final void onDraw(GpuFrame renderState, TextureInfo textureInfo) {
        super.onDraw(renderState, textureInfo);
        this.setTime(renderState.time);
        // Parses as ((2*time) % 3) / 200 + 0.01, so for non-negative time it stays in [0.01,
        // 0.025); time 1.2 gives 0.022.
        this.setFloat(0.01f + 2.0f * renderState.time % 3.0f / 200.0f, this.offsetXLocation);
        // Truncated time mod 3, plus 6: time 4.5 gives 7.
        this.setInteger(this.offsetYLocation, (int)renderState.time % 3 + 6);
        float f = 0.0f;
        float[] fArray = new float[25];
        float f2 = renderState.time;
        for (int i = 0; i < 25; ++i) {
            // Times that are exact multiples of 25, including 0, are shifted by 5 for the sine
            // terms only.
            float f3 = f2 % 25.0f == 0.0f ? f2 + 5.0f : f2;
            // Slots 4, 6, 8 and 12 get small time-based values; the rest take the sine of 0.5 to
            // about 10.8 degrees, roughly 0.009 to 0.19.
            fArray[i] = i == 6 ? 0.005f + 8.0f * f2 % 6.0f / 100.0f : (i == 4 ? 0.12f + 4.0f * f2 % 7.0f / 100.0f : (i == 8 ? 0.006f + 8.0f * f2 % 7.0f / 1000.0f : (i == 12 ? 0.04f + 31.0f * f2 % 11.0f / 1000.0f : (float)Math.sin(Math.toRadians(i * f3 * 13.0f % 31.0f / 3.0f + 0.5)))));
            f += fArray[i];
            // When the running sum passes 1, that index becomes length and later slots stay 0;
            // otherwise length is not updated this frame.
            if ((double)f > 1.0) {
                this.setInteger(this.lengthLocation, i);
                break;
            }
        }
        this.setFloatArray(this.positionArrayLocation, fArray);
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.offsetYLocation = GLES20.glGetUniformLocation(this.programId, "offsetY");
        this.offsetXLocation = GLES20.glGetUniformLocation(this.programId, "offsetX");
        this.lengthLocation = GLES20.glGetUniformLocation(this.programId, "length");
        this.positionArrayLocation = GLES20.glGetUniformLocation(this.programId, "positionArray");
    }

    @Override
    public final void release() {
        super.release();
        ModelUtils.recycleIfReady(this.texture);
    }
}
