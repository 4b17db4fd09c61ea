/*
 * Binds the dialog_promotion layout. After inflating a tree or receiving one, bind resolves twenty
 * children by ID, checking each in turn and breaking out of a labeled block at the first null,
 * then builds the holder. The ConstraintLayout root is exposed twice, through getRoot and through
 * the rootTouch field, because bind assigns the same cast object to both. inflate is the usual
 * entry point, while bind also works alone on a tree inflated elsewhere. All fields are final and
 * set only in the private constructor, so callers read them without further lookups.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogPromotionBinding implements HasRootView {
    /**
     * Holds the cast root; the same reference is also stored in rootTouch.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout contentContainer;

    public final LinearLayout dsahView;

    public final ImageView ivClose;

    public final ImageView ivTop;

    public final LinearLayout priceTranslateBg;

    /**
     * Not a separate child: bind stores the root itself here, so anything set on rootTouch applies
     * to the whole dialog tree.
     */
    public final ConstraintLayout rootTouch;

    public final TextView tvClaim;

    public final TextView tvDesc;

    public final TextView tvNowDesc;

    public final TextView tvNowLabel;

    public final TextView tvNowPrice;

    public final TextView tvOriginalDesc;

    public final TextView tvOriginalLabel;

    public final TextView tvOriginalPrice;

    public final TextView tvPrivacy;

    public final TextView tvSaleOff;

    public final TextView tvTerms;

    public final TextView tvTitle;

    /**
     * Declared as plain View, so bind accepts any view class under v_desc_divider and only checks
     * that it is present.
     */
    public final View vDescDivider;

    public final View vTitleLineLeft;

    public final View vTitleLineRight;

    /**
     * Called only from bind once every looked-up child is non-null; rootTouch and rootView arrive
     * as the same object.
     */
    private DialogPromotionBinding(ConstraintLayout rootView,
            LinearLayout contentContainer, LinearLayout dsahView,
            ImageView ivClose, ImageView ivTop,
            LinearLayout priceTranslateBg, ConstraintLayout rootTouch,
            TextView tvClaim, TextView tvDesc, TextView tvNowDesc,
            TextView tvNowLabel, TextView tvNowPrice,
            TextView tvOriginalDesc, TextView tvOriginalLabel,
            TextView tvOriginalPrice, TextView tvPrivacy,
            TextView tvSaleOff, TextView tvTerms, TextView tvTitle,
            View vDescDivider, View vTitleLineLeft,
            View vTitleLineRight) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.dsahView = dsahView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.priceTranslateBg = priceTranslateBg;
        this.rootTouch = rootTouch;
        this.tvClaim = tvClaim;
        this.tvDesc = tvDesc;
        this.tvNowDesc = tvNowDesc;
        this.tvNowLabel = tvNowLabel;
        this.tvNowPrice = tvNowPrice;
        this.tvOriginalDesc = tvOriginalDesc;
        this.tvOriginalLabel = tvOriginalLabel;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrivacy = tvPrivacy;
        this.tvSaleOff = tvSaleOff;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
        this.vDescDivider = vDescDivider;
        this.vTitleLineLeft = vTitleLineLeft;
        this.vTitleLineRight = vTitleLineRight;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPromotionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the dialog_promotion root itself, the
        // view bind needs; parent, if given, only provides layout params.
        View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise
            // NullPointerException.
            parent.addView(root);
        }
        // If bind fails after addView, the root stays attached to the parent.
        return bind(root);
    }

    /**
     * Children are checked in the order written. The first null decides the reported ID, and later
     * children are not looked up at all.
     */
    public static DialogPromotionBinding bind(View rootView) {
        int id;
        // Every break targets this label and skips the return, so only failed lookups reach the
        // code after the block.
        missingId: {
            id = R.id.content_container;
            // The cast throws ClassCastException if content_container names a view that is not a
            // LinearLayout; absence alone leads to the failure message.
            LinearLayout contentContainer = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.content_container, rootView);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.dsah_view;
            LinearLayout dsahView = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.dsah_view, rootView);
            if (dsahView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_close, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_top, rootView);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.price_translate_bg;
            LinearLayout priceTranslateBg = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.price_translate_bg, rootView);
            if (priceTranslateBg == null) {
                break missingId;
            }

            // No lookup, no null check and no change to id here. The cast throws if the root is
            // not a ConstraintLayout, so a wrong root type fails before any text view is checked.
            ConstraintLayout rootTouch = (ConstraintLayout) rootView;

            id = R.id.tv_claim;
            TextView tvClaim = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_claim, rootView);
            if (tvClaim == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_desc, rootView);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_now_desc;
            TextView tvNowDesc = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_now_desc, rootView);
            if (tvNowDesc == null) {
                break missingId;
            }

            id = R.id.tv_now_label;
            TextView tvNowLabel = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_now_label, rootView);
            if (tvNowLabel == null) {
                break missingId;
            }

            id = R.id.tv_now_price;
            TextView tvNowPrice = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_now_price, rootView);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_desc;
            TextView tvOriginalDesc = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_original_desc, rootView);
            if (tvOriginalDesc == null) {
                break missingId;
            }

            id = R.id.tv_original_label;
            TextView tvOriginalLabel = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_original_label, rootView);
            if (tvOriginalLabel == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_original_price, rootView);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_privacy, rootView);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_sale_off;
            TextView tvSaleOff = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_sale_off, rootView);
            if (tvSaleOff == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            TextView tvTerms = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_terms, rootView);
            if (tvTerms == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_title, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_desc_divider;
            // No cast, because the field type is View; any view class with this ID passes.
            View vDescDivider = AppUtils6.findViewByIdInChildren(R.id.v_desc_divider, rootView);
            if (vDescDivider == null) {
                break missingId;
            }

            id = R.id.v_title_line_left;
            View vTitleLineLeft = AppUtils6.findViewByIdInChildren(R.id.v_title_line_left, rootView);
            if (vTitleLineLeft == null) {
                break missingId;
            }

            id = R.id.v_title_line_right;
            View vTitleLineRight = AppUtils6.findViewByIdInChildren(R.id.v_title_line_right, rootView);
            if (vTitleLineRight == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed; the root cast repeats the one made
            // for rootTouch, so both fields hold one object.
            return new DialogPromotionBinding((ConstraintLayout) rootView, contentContainer,
                    dsahView, ivClose, ivTop, priceTranslateBg, rootTouch, tvClaim, tvDesc,
                    tvNowDesc, tvNowLabel, tvNowPrice, tvOriginalDesc, tvOriginalLabel,
                    tvOriginalPrice, tvPrivacy, tvSaleOff, tvTerms, tvTitle, vDescDivider,
                    vTitleLineLeft, vTitleLineRight);
        }
        // id holds the ID of the lookup that returned null. Example: if tv_sale_off is the first
        // absent child, the checks through tv_privacy pass and id is R.id.tv_sale_off. The message
        // then ends with a name like "package:id/tv_sale_off".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Only reached if the fail call returns; the caller then gets null.
        return null;
    }
}
