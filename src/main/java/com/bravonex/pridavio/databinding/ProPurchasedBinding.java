/*
 * Binds the pro_purchased layout into typed final fields: two plain views, an ImageView, a
 * RecyclerView and two text views. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the children in a fixed order and only then calls the private constructor.
 * Any missing child ends the method with an exception naming its resource, so every field of a
 * returned binding is set.
 */
package com.bravonex.pridavio.databinding;

import unnamed.AppUtils6;

import unnamed.HasRootView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

public final class ProPurchasedBinding implements HasRootView {
    /**
     * bgLine and bottomCardBgviewPurchase are kept as plain View, so bind casts neither of them.
     */
    public final View bgLine;
    public final View bottomCardBgviewPurchase;
    public final ImageView iconProTitlePurchased;
    public final RecyclerView rvProDescriberPurchased;
    private final ConstraintLayout rootView;
    public final TextView tvProDetailPurchased;
    public final TextView tvPurchased;

    private ProPurchasedBinding(ConstraintLayout rootView, View bgLine, View bottomCardBgviewPurchase, ImageView iconProTitlePurchased, RecyclerView rvProDescriberPurchased, TextView tvProDetailPurchased, TextView tvPurchased) {
        this.rootView = rootView;
        this.bgLine = bgLine;
        this.bottomCardBgviewPurchase = bottomCardBgviewPurchase;
        this.iconProTitlePurchased = iconProTitlePurchased;
        this.rvProDescriberPurchased = rvProDescriberPurchased;
        this.tvProDetailPurchased = tvProDetailPurchased;
        this.tvPurchased = tvPurchased;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProPurchasedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProPurchasedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, then added by hand when attachToParent is true; that
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.pro_purchased, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProPurchasedBinding bind(View rootView) {
        // Each lookup first stores its ID in id. For example, if bgLine is found but
        // bottomCardBgviewPurchase is not, id is left at R.id.bottomCardBgviewPurchase and the
        // remaining lookups are skipped.
        int id = R.id.bgLine;
        View bgLine = AppUtils6.findViewByIdInChildren(R.id.bgLine, rootView);
        if (bgLine != null) {
            id = R.id.bottomCardBgviewPurchase;
            View bottomCardBgviewPurchase = AppUtils6.findViewByIdInChildren(R.id.bottomCardBgviewPurchase, rootView);
            if (bottomCardBgviewPurchase != null) {
                id = R.id.iconProTitlePurchased;
                ImageView iconProTitlePurchased = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iconProTitlePurchased, rootView);
                if (iconProTitlePurchased != null) {
                    id = R.id.rvProDescriberPurchased;
                    // A cast lookup that finds a view of another class throws ClassCastException
                    // here, before the null check, instead of the named exception below.
                    RecyclerView rvProDescriberPurchased = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rvProDescriberPurchased, rootView);
                    if (rvProDescriberPurchased != null) {
                        id = R.id.tvProDetailPurchased;
                        TextView tvProDetailPurchased = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvProDetailPurchased, rootView);
                        if (tvProDetailPurchased != null) {
                            id = R.id.tvPurchased;
                            TextView tvPurchased = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvPurchased, rootView);
                            if (tvPurchased != null) {
                                return new ProPurchasedBinding((ConstraintLayout) rootView, bgLine, bottomCardBgviewPurchase, iconProTitlePurchased, rvProDescriberPurchased, tvProDetailPurchased, tvPurchased);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName turns the int in id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
