package com.bravonex.pridavio.mobileads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import utils.LogUtils;

/**
 * Only logs lifecycle transitions and holds no state.
 */
class MediumAds$1 implements DefaultLifecycleObserver {

    @Override
    public final void b(LifecycleOwner owner) {
        LogUtils.log("MediumAds", "Pause: " + owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        LogUtils.log("MediumAds", "Stop: " + owner);
    }
}
