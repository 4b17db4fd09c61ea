/*
 * Holds the views of one item_pro_purchase_type tree: an inner container, a recommend image and
 * three text views for trial and price. inflate inflates the layout and hands its root to bind,
 * which looks up the five required children in turn and builds the holder through the private
 * constructor. The root ConstraintLayout is exposed both as itemView and through getRoot.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemProPurchaseTypeBinding implements HasRootView {

    public final ConstraintLayout containerProItem;

    /**
     * Same object as rootView; bind passes the root layout for both parameters.
     */
    public final ConstraintLayout itemView;

    public final AppCompatImageView ivYearRecommend;

    private final ConstraintLayout rootView;

    public final AppCompatTextView tvFreeTry;

    public final AppCompatTextView tvPrice;

    public final AppCompatTextView tvPricePreMonth;

    private ItemProPurchaseTypeBinding(final ConstraintLayout rootView,
            final ConstraintLayout containerProItem, final ConstraintLayout itemView,
            final AppCompatImageView ivYearRecommend, final AppCompatTextView tvFreeTry,
            final AppCompatTextView tvPrice, final AppCompatTextView tvPricePreMonth) {
        this.rootView = rootView;
        this.containerProItem = containerProItem;
        this.itemView = itemView;
        this.ivYearRecommend = ivYearRecommend;
        this.tvFreeTry = tvFreeTry;
        this.tvPrice = tvPrice;
        this.tvPricePreMonth = tvPricePreMonth;
    }

    /**
     * Looks up container_pro_item, iv_year_recommend, tv_free_try, tv_price and tv_price_pre_month
     * in that order, returning only when all five are non-null. id is set to each ID before its
     * lookup, so the message names the first absent view: with the container and image found but
     * tv_free_try null, id ends as R.id.tv_free_try.
     */
    public static ItemProPurchaseTypeBinding bind(final View rootView) {
        int id = R.id.container_pro_item;
        ConstraintLayout containerProItem = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.container_pro_item,
                rootView);
        if (containerProItem != null) {
            // The cast comes right after the container is found, so a root of another type raises
            // ClassCastException even if a later child is missing.
            ConstraintLayout itemView = (ConstraintLayout) rootView;
            id = R.id.iv_year_recommend;
            AppCompatImageView ivYearRecommend = (AppCompatImageView) AppUtils6
                    .findViewByIdInChildren(R.id.iv_year_recommend, rootView);
            if (ivYearRecommend != null) {
                id = R.id.tv_free_try;
                AppCompatTextView tvFreeTry = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_free_try,
                        rootView);
                if (tvFreeTry != null) {
                    id = R.id.tv_price;
                    AppCompatTextView tvPrice = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_price,
                            rootView);
                    if (tvPrice != null) {
                        id = R.id.tv_price_pre_month;
                        AppCompatTextView tvPricePreMonth = (AppCompatTextView) AppUtils6
                                .findViewByIdInChildren(R.id.tv_price_pre_month, rootView);
                        if (tvPricePreMonth != null) {
                            return new ItemProPurchaseTypeBinding(itemView, containerProItem, itemView,
                                    ivYearRecommend, tvFreeTry, tvPrice, tvPricePreMonth);
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked ID into its resource name; null is returned only if
        // Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemProPurchaseTypeBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated unattached so parent only supplies layout params; addView attaches
        // it when attachToParent is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_pro_purchase_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProPurchaseTypeBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
