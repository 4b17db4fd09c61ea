/*
 * Wraps a layout whose root is itself a LottieAnimationView and exposes that view as lottieDoodle.
 * inflate builds the tree and passes it to bind, which does no child lookups and only casts the
 * root.
 */
package com.bravonex.pridavio.databinding;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.Preconditions3;

public final class LayoutLottieNormalBinding implements unnamed.HasRootView {
    private final com.airbnb.lottie.LottieAnimationView rootView;

    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieDoodle;

    private LayoutLottieNormalBinding(@androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView rootView,
                                      @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView lottieDoodle) {
        this.rootView = rootView;
        this.lottieDoodle = lottieDoodle;
    }

    @Override
    @androidx.annotation.NonNull
    public com.airbnb.lottie.LottieAnimationView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutLottieNormalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the animation view is detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutLottieNormalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the animation view itself; a non-null parent still
        // supplies layout params, and attaching happens below.
        android.view.View root = inflater.inflate(R.layout.layout_lottie_normal, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutLottieNormalBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // A null root is passed to Preconditions3.fail, and null is returned if that call returns.
        if (rootView == null) {
            unnamed.Preconditions3.fail("rootView");
            return null;
        }
        // The root must be a LottieAnimationView or a subclass of it, or this cast throws
        // ClassCastException.
        com.airbnb.lottie.LottieAnimationView lottieDoodle =
                (com.airbnb.lottie.LottieAnimationView) rootView;

        // The same view is passed as the root and as lottieDoodle, so getRoot() and the field
        // return one object.
        return new LayoutLottieNormalBinding((com.airbnb.lottie.LottieAnimationView) rootView,
                lottieDoodle);
    }
}
