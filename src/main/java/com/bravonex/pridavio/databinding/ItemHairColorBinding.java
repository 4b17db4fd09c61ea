/*
 * Binds the item_hair_color layout, a FrameLayout root, to typed fields for a download view, two
 * badge images, a NormalItemCustomView and a red-point marker view. Both inflate overloads inflate
 * without attaching and hand the root to bind. bind requires five children in a fixed order and
 * reports the first one missing by resource name. The itemFilterContainer field is the root
 * itself.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemHairColorBinding implements HasRootView {
    @NonNull
    public final ItemDownloadView downloadView;

    @NonNull
    public final AppCompatImageView imgAd;

    @NonNull
    public final ImageView imgPro;

    @NonNull
    public final FrameLayout itemFilterContainer;

    @NonNull
    public final NormalItemCustomView ivFilterView;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View viewRedpoint;

    /**
     * The same FrameLayout arrives as rootView and as itemFilterContainer.
     */
    private ItemHairColorBinding(@NonNull FrameLayout rootView, @NonNull ItemDownloadView downloadView, @NonNull AppCompatImageView imgAd, @NonNull ImageView imgPro, @NonNull FrameLayout itemFilterContainer, @NonNull NormalItemCustomView ivFilterView, @NonNull View viewRedpoint) {
        this.rootView = rootView;
        this.downloadView = downloadView;
        this.imgAd = imgAd;
        this.imgPro = imgPro;
        this.itemFilterContainer = itemFilterContainer;
        this.ivFilterView = ivFilterView;
        this.viewRedpoint = viewRedpoint;
    }

    @Override // unnamed.HasRootView
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHairColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHairColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so the returned view is this layout's root. When attachToParent
        // is true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.item_hair_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHairColorBinding bind(@NonNull View rootView2) {
        // Order is download_view, imgAd, imgPro, iv_filter_view, view_redpoint, and id is
        // reassigned before each lookup. Example: if download_view, imgAd and imgPro are found but
        // iv_filter_view is null, the message uses R.id.iv_filter_view.
        int id = R.id.download_view;
        ItemDownloadView downloadView = (ItemDownloadView) AppUtils6.findViewByIdInChildren(R.id.download_view, rootView2);
        if (downloadView != null) {
            id = R.id.imgAd;
            AppCompatImageView imgAd = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgAd, rootView2);
            if (imgAd != null) {
                id = R.id.imgPro;
                ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgPro, rootView2);
                if (imgPro != null) {
                    // This cast runs only after three children were found. A wrong root type
                    // therefore shows up as ClassCastException only when those are present, and is
                    // never reported through Preconditions3.fail.
                    FrameLayout itemFilterContainer = (FrameLayout) rootView2;
                    id = R.id.iv_filter_view;
                    NormalItemCustomView ivFilterView = (NormalItemCustomView) AppUtils6.findViewByIdInChildren(R.id.iv_filter_view, rootView2);
                    if (ivFilterView != null) {
                        id = R.id.view_redpoint;
                        View viewRedpoint = AppUtils6.findViewByIdInChildren(R.id.view_redpoint, rootView2);
                        if (viewRedpoint != null) {
                            // This is the only successful exit. The root is cast again here, so
                            // rootView and itemFilterContainer refer to the same FrameLayout.
                            return new ItemHairColorBinding((FrameLayout) rootView2, downloadView, imgAd, imgPro, itemFilterContainer, ivFilterView, viewRedpoint);
                        }
                    }
                }
            }
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
