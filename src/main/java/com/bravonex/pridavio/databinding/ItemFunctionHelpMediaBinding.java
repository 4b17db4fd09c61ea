/*
 * Binds the item_function_help_media layout, a FrameLayout root, to an image view, a Lottie
 * animation view and a media3 PlayerView. The inflate overloads inflate without attaching and then
 * call bind. bind resolves the children through androidx ViewBindings.findChildViewById, where the
 * other bindings here use AppUtils6.findViewByIdInChildren. All three children are required, and
 * the first missing one is reported by resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import androidx.viewbinding.ViewBindings;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemFunctionHelpMediaBinding implements HasRootView {
    @NonNull
    public final AppCompatImageView ivFunctionHelp;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlayerView videoView;

    /**
     * The root and the three children come only from bind, after every lookup has succeeded.
     */
    private ItemFunctionHelpMediaBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivFunctionHelp, @NonNull LottieAnimationView lottieView, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.ivFunctionHelp = ivFunctionHelp;
        this.lottieView = lottieView;
        this.videoView = videoView;
    }

    @Override // unnamed.HasRootView
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFunctionHelpMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFunctionHelpMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false in this call, so inflate returns the FrameLayout root that bind
        // expects. Attaching, when asked for, happens by addView.
        View root = inflater.inflate(R.layout.item_function_help_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFunctionHelpMediaBinding bind(@NonNull View rootView2) {
        // Lookup order is iv_function_help, lottie_view, video_view. id tracks the current one, so
        // a missing lottie_view is reported by the name of R.id.lottie_view even though the image
        // was found.
        int id = R.id.iv_function_help;
        AppCompatImageView ivFunctionHelp = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_function_help);
        if (ivFunctionHelp != null) {
            id = R.id.lottie_view;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView2, R.id.lottie_view);
            if (lottieView != null) {
                id = R.id.video_view;
                PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView2, R.id.video_view);
                if (videoView != null) {
                    // The root is cast to FrameLayout only after all three children exist.
                    return new ItemFunctionHelpMediaBinding((FrameLayout) rootView2, ivFunctionHelp, lottieView, videoView);
                }
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
