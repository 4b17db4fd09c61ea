/*
 * A single shared instance, created when the class loads, that holds a mutable ad loader field.
 */
package com.bravonex.pridavio.mobileads;

import com.pridavio.mobileads.nativeads.AdLoader;

import android.annotation.SuppressLint;

public final class MediumAds {

    public AdLoader adLoader;
    /**
     * Marked volatile so that other threads see a new instance as soon as it is assigned.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile MediumAds instance = new MediumAds();
}
