/*
 * Gives typed access to the twelve required children of the dialog_hair_progress layout and to its
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, and hands the
 * root to bind. bind looks the children up one at a time and leaves a labeled block early at the
 * first null result; otherwise it returns a holder built by the private constructor. The fields
 * are final, so the holder keeps pointing at the tree it was bound to.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogHairProgressBinding implements HasRootView {
    /**
     * Same object that bind received, stored after the ConstraintLayout cast.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentContainer;

    public final ImageView iconProTitle;

    public final ConstraintLayout itemProPurchase;

    public final AppCompatImageView ivBack;

    public final ConstraintLayout layoutPro;

    public final TextView tvCancel;

    public final TextView tvGradientFreeTry;

    public final TextView tvProTips;

    public final TextView tvProgress;

    public final AppCompatTextView tvThenPreYear;

    public final TextView tvTip;

    /**
     * Typed as the Lottie library's animation view, so the layout must declare that class under
     * viewLottie for bind to succeed.
     */
    public final LottieAnimationView viewLottie;

    /**
     * Only bind calls this, and only after all twelve lookups have returned non-null views.
     */
    private DialogHairProgressBinding(ConstraintLayout rootView,
            ConstraintLayout contentContainer, ImageView iconProTitle,
            ConstraintLayout itemProPurchase, AppCompatImageView ivBack,
            ConstraintLayout layoutPro, TextView tvCancel,
            TextView tvGradientFreeTry, TextView tvProTips,
            TextView tvProgress, AppCompatTextView tvThenPreYear,
            TextView tvTip, LottieAnimationView viewLottie) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.iconProTitle = iconProTitle;
        this.itemProPurchase = itemProPurchase;
        this.ivBack = ivBack;
        this.layoutPro = layoutPro;
        this.tvCancel = tvCancel;
        this.tvGradientFreeTry = tvGradientFreeTry;
        this.tvProTips = tvProTips;
        this.tvProgress = tvProgress;
        this.tvThenPreYear = tvThenPreYear;
        this.tvTip = tvTip;
        this.viewLottie = viewLottie;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogHairProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHairProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; parent only lends layout
        // params here.
        View root = inflater.inflate(R.layout.dialog_hair_progress, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which ID is reported: if both content_container and tvTip are absent,
     * the first check breaks out and the message names content_container only.
     */
    public static DialogHairProgressBinding bind(View rootView) {
        int id;
        // Each break jumps past the return at the end of this block, so code after the block runs
        // only when a lookup failed.
        missingId: {
            id = R.id.content_container;
            // A found view of the wrong class makes the cast throw ClassCastException; only a null
            // result is treated as missing.
            ConstraintLayout contentContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.content_container, rootView);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.icon_pro_title;
            ImageView iconProTitle = (ImageView) AppUtils6.findViewByIdInChildren(R.id.icon_pro_title, rootView);
            if (iconProTitle == null) {
                break missingId;
            }

            id = R.id.item_pro_purchase;
            ConstraintLayout itemProPurchase = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.item_pro_purchase, rootView);
            if (itemProPurchase == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_back, rootView);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutPro;
            ConstraintLayout layoutPro = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.layoutPro, rootView);
            if (layoutPro == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvCancel, rootView);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_gradient_free_try;
            TextView tvGradientFreeTry = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_gradient_free_try, rootView);
            if (tvGradientFreeTry == null) {
                break missingId;
            }

            id = R.id.tvProTips;
            TextView tvProTips = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvProTips, rootView);
            if (tvProTips == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvProgress, rootView);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_then_pre_year;
            AppCompatTextView tvThenPreYear = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_then_pre_year, rootView);
            if (tvThenPreYear == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvTip, rootView);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.viewLottie;
            LottieAnimationView viewLottie = (LottieAnimationView) AppUtils6.findViewByIdInChildren(R.id.viewLottie, rootView);
            if (viewLottie == null) {
                break missingId;
            }

            // The root is cast without a lookup or null check; it must be a ConstraintLayout or
            // this throws.
            return new DialogHairProgressBinding((ConstraintLayout) rootView, contentContainer,
                    iconProTitle, itemProPurchase, ivBack, layoutPro, tvCancel, tvGradientFreeTry,
                    tvProTips, tvProgress, tvThenPreYear, tvTip, viewLottie);
        }
        // id still holds the value set just before the failed lookup. For example, if tvProgress
        // was the first null, this gives a name of the form "package:id/tvProgress".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Returned only when the fail call returns normally.
        return null;
    }
}
