/*
 * Wraps one item_recommend tree whose root is itself a LottieAnimationView, so there are no child
 * lookups. inflate passes the inflated root to bind, which wraps it directly.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemRecommendBinding implements HasRootView {

    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final LottieAnimationView lottieRecommend;

    private final LottieAnimationView rootView;

    private ItemRecommendBinding(final LottieAnimationView rootView,
            final LottieAnimationView lottieRecommend) {
        this.rootView = rootView;
        this.lottieRecommend = lottieRecommend;
    }

    /**
     * Only a null root is rejected, with the message "rootView"; any non-null root that is not a
     * LottieAnimationView raises ClassCastException at the cast.
     */
    public static ItemRecommendBinding bind(final View rootView) {
        if (rootView != null) {
            final LottieAnimationView lottieRecommend = (LottieAnimationView) rootView;
            return new ItemRecommendBinding(lottieRecommend, lottieRecommend);
        }
        Preconditions3.fail("rootView");
        return null;
    }

    public static ItemRecommendBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // addView attaches the root afterwards when requested, so parent must be non-null in that
        // case.
        final View root = inflater.inflate(R.layout.item_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRecommendBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public LottieAnimationView getRoot() {
        return rootView;
    }
}
