/*
 * Binds the fragment_normal_sticker layout to one object holding its root, an AdUnlockView and a
 * sticker RecyclerView. inflate creates the layout and passes its root to bind. bind looks up both
 * views and builds the binding only when both are found; otherwise it takes the error path.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.unlock.AdUnlockView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentNormalStickerBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts the view found at ad_unlock_view to AdUnlockView, so the layout must declare that
     * class there, or the cast throws ClassCastException.
     */
    @NonNull
    public final AdUnlockView adUnlockView;

    @NonNull
    public final RecyclerView rvSticker;

    private FragmentNormalStickerBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AdUnlockView adUnlockView,
                                         @NonNull RecyclerView rvSticker) {
        this.rootView = rootView;
        this.adUnlockView = adUnlockView;
        this.rvSticker = rvSticker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentNormalStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNormalStickerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params during inflation; the root is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_normal_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNormalStickerBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the two lookups, so a break names whichever view was
        // missing first: ad_unlock_view, or rv_sticker if the first was found.
        missingId: {
            id = R.id.ad_unlock_view;
            AdUnlockView adUnlockView = (AdUnlockView) AppUtils6.findViewByIdInChildren(R.id.ad_unlock_view, rootView);
            if (adUnlockView == null) {
                break missingId;
            }

            id = R.id.rv_sticker;
            RecyclerView rvSticker = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_sticker, rootView);
            if (rvSticker == null) {
                break missingId;
            }

            return new FragmentNormalStickerBinding((ConstraintLayout) rootView, adUnlockView,
                rvSticker);
        }
        // Turns id into a resource name for the message. If Preconditions3.fail returns, bind
        // returns null.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
