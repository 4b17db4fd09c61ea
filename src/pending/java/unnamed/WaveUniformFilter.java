/*
 * Shader filter that animates wave uniforms from time, with behavior picked by mode. Mode 0 sends,
 * each frame, an int offsetY, a float offsetX, a 25-float height array and the index at which the
 * heights' running sum passes 1. Other modes send four floats derived from time, and mode 1 also
 * sends them from drawTimed at most every 100 ms. onInit fills the uniform locations that the draw
 * methods write to.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class WaveUniformFilter extends BaseGlFilter {
    public final int mode;
    /**
     * For modes other than 0, lengthLocation points at startLine and positionArrayLocation at
     * heightSize.
     */
    public int positionArrayLocation, offsetYLocation, offsetXLocation, lengthLocation;

    public WaveUniformFilter(Context context, int mode, String someString) {
        super(context, someString);
        this.mode = mode;
    }

    /**
     * Sine of (0.4t + 15) degrees, logged on every call; t = 0 gives sin 15°, about 0.259, and the
     * value repeats every 900 units of t.
     */
    public static float computeSineY(float t) {
        double angle = Math.toRadians(t * 0.4f + 15.0f);
        float resultY = (float)Math.sin(angle);
        Logger2.debug("chargeOne ", "resultY : " + resultY);
        return resultY;
    }

    /**
     * The magnitude is 0.018 + (4t mod 7)/450, which lies in [0.018, 0.034). For t = 3, 12 mod 7
     * is 5, giving about 0.0291, negated because 3 is odd. Only even whole values of t give a
     * positive result.
     */
    public static float computeSignedOffset(float t) {

        float base = 0.018f + (float)(t * 4 % 7) / 450;
        if (t % 2 == 0) {
            return base;
        } else {
            return -base;
        }
    }

    @Override
    public void drawTimed(RenderState renderState, int t) {
        switch(this.mode) {
            case 1:
                super.drawTimed(renderState, t);

                // Uniforms are refreshed at most every 100 ms
                long timeMillis = System.currentTimeMillis();
                if (timeMillis - this.lastFrameTime >= 100L) {
                    this.lastFrameTime = timeMillis;
                    float time = t;
                    this.setTime(time);
                    this.setFloatUniform(computeSineY(time), this.offsetYLocation);
                    this.setFloatUniform(computeSignedOffset(time), this.offsetXLocation);
                    // For t = 3, length is (12 mod 5)/11 = 2/11, about 0.18, and the position
                    // value is (21 mod 4)/10 + 0.3 = 0.4.
                    this.setFloatUniform((float)(time * 4 % 5) / 11, this.lengthLocation);
                    this.setFloatUniform((float)(time * 7 % 4) / 10 + 0.3f, this.positionArrayLocation);

                }
                return;
            default:
                super.drawTimed(renderState, t);
        }
    }

    @Override
    public final void drawFrame(RenderState renderState, TextureInfo textureInfo) {
        float t; // wave time

        switch(this.mode) {
            default:
                super.drawFrame(renderState, textureInfo);

                t = renderState.time; // time

                this.setTime(t);

                this.setFloatUniform(computeSineY(t), this.offsetYLocation);
                this.setFloatUniform(computeSignedOffset(t), this.offsetXLocation);
                this.setFloatUniform((float)(t * 4 % 5) / 11, this.lengthLocation);
                this.setFloatUniform((float)(t * 7 % 4) / 10 + 0.3f, this.positionArrayLocation);

                return;
            case 0:
                super.drawFrame(renderState, textureInfo);

                t = (float)renderState.time;
                this.setTime(t);
                // (2t mod 3)/200 + 0.01 keeps offsetX within [0.01, 0.025).
                this.setFloatUniform((float)(t * 2 % 3) / 200 + 0.01f, this.offsetXLocation);
                // The cast binds before %, so for non-negative t this gives 6, 7 or 8.
                this.setIntUniform(this.offsetYLocation, (int)t%3 + 6);

                // A new array is made each frame; entries past the break stay 0 and are still
                // sent.
                float[] positionArray = new float[25];
                float positionSum = 0.0f;

                // Fills up to 25 heights; the index at which their sum passes 1 is sent as the length
                for(int index=0; index < 25; index++) {
                    float usedT;

                    // When t is a multiple of 25, the sine terms use t + 5 instead.
                    if(t % 25 == 0) usedT = t + 5;
                    else usedT = t;

                    if (index == 6) {
                        positionArray[index] = 0.005f + (float)(t * 8 % 6) / 100;
                    } else if (index == 4){
                        positionArray[index] = 0.12f + (float)(t * 4 % 7) / 100;
                    } else if (index == 8){
                        positionArray[index] = 0.006f + (float)(t * 8 % 7) / 1000;
                    } else if (index == 12){
                        positionArray[index] = 0.04f + ((float)(t * 31 % 11) / 1000);
                    } else {
                        // For index 0 the angle is 0.5°, which gives about 0.0087.
                        positionArray[index] = (float)Math.sin(Math.toRadians(index * usedT * 13 % 31 / 3 + 0.5));
                    }

                    positionSum += positionArray[index];
                    // Sines can be negative, so the sum may never pass 1; then no length is sent
                    // and the uniform keeps its last value.
                    if (positionSum > 1.0f) {
                        setIntUniform(this.lengthLocation, index);
                        break;
                    }

                }

                this.setFloatArrayUniform(this.positionArrayLocation, positionArray);
                return;
        }
    }

    @Override
    public final void onInit() {
        switch (mode){
            case 0:
                // super.onInit runs first because the lookups below read programHandle.
                super.onInit();
                offsetYLocation = GLES20.glGetUniformLocation(programHandle, "offsetY");
                offsetXLocation = GLES20.glGetUniformLocation(programHandle, "offsetX");
                lengthLocation = GLES20.glGetUniformLocation(programHandle, "length");
                positionArrayLocation = GLES20.glGetUniformLocation(programHandle, "positionArray");
                return;
            default:
                super.onInit();
                offsetYLocation = GLES20.glGetUniformLocation(programHandle, "offsetY");
                offsetXLocation = GLES20.glGetUniformLocation(programHandle, "offsetX");
                // A name the shader does not declare yields -1, and GL ignores uniform writes to
                // location -1.
                lengthLocation = GLES20.glGetUniformLocation(programHandle, "startLine");
                positionArrayLocation = GLES20.glGetUniformLocation(programHandle, "heightSize");
                return;
        }
    }
}
