package com.bravonex.pridavio.data.itembean.camera;

import java.io.Serializable;

/**
 * The HSL shifts a camera template sets per colour; a colour it leaves out is null.
 */
public class TemplateHSL implements Serializable {
    public HSL mRed;
    public HSL mOrange;
    public HSL mYellow;
    public HSL mGreen;
    public HSL mCyan;
    public HSL mBlue;
    public HSL mPurple;
    public HSL mMagenta;

    public static class HSL implements Serializable {
        public float mHue;
        public float mSaturation;
        public float mLightness;

        /**
         * Hue, saturation and lightness, in that order.
         */
        public float[] toArray() {
            return new float[]{mHue, mSaturation, mLightness};
        }
    }
}
