package com.bravonex.pridavio.data.itembean.camera;

import java.io.Serializable;

/**
 * The adjustment values a camera template sets; any value it leaves out stays 0.
 */
public class TemplateAdjust implements Serializable {
    public float mBrightness;
    public float mContrast;
    public float mFade;
    public float mShadows;
    public float mHighlights;
    public float mGrain;
    public float mConvex;
    public float mVignette;
    public float mSharpen;
    public float mWarmth;
    public float mGreen;
    public float mVibrance;
    public float mSaturation;
    public float mSkinTone;
    public float mAmbiance;
}
