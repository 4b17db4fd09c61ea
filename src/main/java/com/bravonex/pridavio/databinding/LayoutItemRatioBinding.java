/*
 * Wraps one inflated copy of the ratio item layout: a RelativeLayout root with an icon and a ratio
 * label, kept in typed fields. The inflate overloads build the tree and pass it to bind. bind
 * casts the root, which also becomes itemRatioLayout, and then looks up the two children in order.
 * It reports the first child that is missing.
 */
package com.bravonex.pridavio.databinding;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.Preconditions3;
import unnamed.AppUtils6;

public final class LayoutItemRatioBinding implements unnamed.HasRootView {
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout itemRatioLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIcon;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratioText;

    private LayoutItemRatioBinding(
            @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
            @androidx.annotation.NonNull android.widget.RelativeLayout itemRatioLayout,
            @androidx.annotation.NonNull android.widget.ImageView ivIcon,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView ratioText) {
        this.rootView = rootView;
        this.itemRatioLayout = itemRatioLayout;
        this.ivIcon = ivIcon;
        this.ratioText = ratioText;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutItemRatioBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutItemRatioBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the item root rather than the parent; a non-null parent
        // still supplies layout params, and attaching happens below.
        android.view.View root = inflater.inflate(R.layout.layout_item_ratio, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast runs before any lookup, so a root that is not a RelativeLayout throws
     * ClassCastException before either child is searched for.
     */
    @androidx.annotation.NonNull
    public static LayoutItemRatioBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The root view itself is the item ratio layout.
        android.widget.RelativeLayout itemRatioLayout = (android.widget.RelativeLayout) rootView;

        int id;
        // id holds the ID of the last lookup, so a break leaves it naming the missing child:
        // R.id.iv_icon if the icon is absent, otherwise R.id.ratio_text.
        missingId: {
            id = R.id.iv_icon;
            android.widget.ImageView ivIcon = (android.widget.ImageView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ratio_text;
            androidx.appcompat.widget.AppCompatTextView ratioText = (androidx.appcompat.widget.AppCompatTextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (ratioText == null) {
                break missingId;
            }

            // rootView is passed as both the root and itemRatioLayout, so the two refer to one
            // view.
            return new LayoutItemRatioBinding((android.widget.RelativeLayout) rootView, itemRatioLayout,
                    ivIcon, ratioText);
        }
        // getResourceName turns the numeric ID into its full name for the failure message.
        String missingId = rootView.getResources().getResourceName(id);
        unnamed.Preconditions3.fail("Missing required view with ID: ".concat(missingId)
        );
        // Reached only if Preconditions3.fail returns normally; the caller then receives null.
        return null;
    }
}
