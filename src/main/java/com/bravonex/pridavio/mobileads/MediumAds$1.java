/*
 * A lifecycle observer that only logs its owner's pause and stop events under the "MediumAds" tag.
 * All other lifecycle callbacks keep the interface's empty defaults.
 */
package com.bravonex.pridavio.mobileads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.Logger2;

class MediumAds$1 implements DefaultLifecycleObserver {

    @Override
    public final void onPause(LifecycleOwner owner) {
        Logger2.log("MediumAds", "Pause: " + owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        Logger2.log("MediumAds", "Stop: " + owner);
    }
}
