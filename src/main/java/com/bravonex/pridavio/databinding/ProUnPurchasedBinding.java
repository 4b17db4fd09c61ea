/*
 * Binds the pro_un_purchased layout into public final fields; its seven required children include
 * a ConstraintLayout, a RecyclerView and four text views. inflate produces the root and defers to
 * bind. bind resolves the children one after another and constructs the binding only when all of
 * them are present. Otherwise it throws with the name of the first child it could not find, so
 * callers never receive a partly filled binding.
 */
package com.bravonex.pridavio.databinding;

import unnamed.AppUtils6;

import unnamed.HasRootView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

public final class ProUnPurchasedBinding implements HasRootView {
    public final View bgLine;
    /**
     * Typed as ConstraintLayout rather than a button class, so bind casts the found view to that
     * type.
     */
    public final ConstraintLayout btnPurchase;
    public final RecyclerView rvProPurchase;
    private final ConstraintLayout rootView;
    public final TextView tvContinue;
    public final TextView tvFreeTry;
    public final TextView tvProDetail;
    public final TextView tvRestorePurchases;

    private ProUnPurchasedBinding(ConstraintLayout rootView, View bgLine, ConstraintLayout btnPurchase, RecyclerView rvProPurchase, TextView tvContinue, TextView tvFreeTry, TextView tvProDetail, TextView tvRestorePurchases) {
        this.rootView = rootView;
        this.bgLine = bgLine;
        this.btnPurchase = btnPurchase;
        this.rvProPurchase = rvProPurchase;
        this.tvContinue = tvContinue;
        this.tvFreeTry = tvFreeTry;
        this.tvProDetail = tvProDetail;
        this.tvRestorePurchases = tvRestorePurchases;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProUnPurchasedBinding inflate(LayoutInflater inflater) {
        // Shortcut for a detached root with no parent; it is the same as calling inflate(inflater,
        // null, false).
        return inflate(inflater, null, false);
    }

    public static ProUnPurchasedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation instead of being passed through. The root is
        // inflated against parent's layout params but added to it only when asked.
        View root = inflater.inflate(R.layout.pro_un_purchased, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProUnPurchasedBinding bind(View rootView) {
        // The lookups run in the same order as the constructor's parameters, and the first null
        // leaves id at that view's ID. For example, a layout lacking tvFreeTry yields an exception
        // naming tvFreeTry, and tvProDetail and tvRestorePurchases are never searched.
        int id = R.id.bgLine;
        View bgLine = AppUtils6.findViewByIdInChildren(R.id.bgLine, rootView);
        if (bgLine != null) {
            id = R.id.btnPurchase;
            ConstraintLayout btnPurchase = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btnPurchase, rootView);
            if (btnPurchase != null) {
                id = R.id.rvProPurchase;
                RecyclerView rvProPurchase = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rvProPurchase, rootView);
                if (rvProPurchase != null) {
                    id = R.id.tvContinue;
                    TextView tvContinue = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvContinue, rootView);
                    if (tvContinue != null) {
                        id = R.id.tvFreeTry;
                        TextView tvFreeTry = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvFreeTry, rootView);
                        if (tvFreeTry != null) {
                            id = R.id.tvProDetail;
                            TextView tvProDetail = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvProDetail, rootView);
                            if (tvProDetail != null) {
                                id = R.id.tvRestorePurchases;
                                TextView tvRestorePurchases = (TextView) AppUtils6.findViewByIdInChildren(R.id.tvRestorePurchases, rootView);
                                if (tvRestorePurchases != null) {
                                    return new ProUnPurchasedBinding((ConstraintLayout) rootView, bgLine, btnPurchase, rvProPurchase, tvContinue, tvFreeTry, tvProDetail, tvRestorePurchases);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from id, so id must be updated before every lookup for the name to
        // match the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
