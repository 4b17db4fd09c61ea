/*
 * Cleans up after the save screen. When the observed lifecycle reaches onDestroy, it releases the
 * save fragment's resources and then removes itself from the given fragment's lifecycle.
 */
package com.bravonex.pridavio.ui.fragment.edit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.ImageSaveFragment;

class ImageSaveFragment$4 implements DefaultLifecycleObserver {

    public final ImageSaveFragment saveFragment;
    public final Fragment fragment;

    public ImageSaveFragment$4(ImageSaveFragment saveFragment, Fragment fragment) {
        this.saveFragment = saveFragment;
        this.fragment = fragment;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        int requestCode = ImageSaveFragment.SAVE_REQUEST_CODE;
        this.saveFragment.releaseResources();
        // Unregistering after cleanup stops this observer from being held by the fragment's
        // lifecycle after destroy.
        this.fragment.getLifecycle().removeObserver(this);
    }
}
