/*
 * Binds an inflated item_bg_pattern_layout tree and exposes its root ConstraintLayout, a custom
 * ItemDownloadView, a RoundedImageView, two image views and a plain view. inflate builds the tree
 * and delegates to bind. bind casts the root, then resolves the five children in declaration
 * order, returning a binding only when all are found. The root is stored both as rootView and as
 * bgPatternLayout. A missing child is reported by its resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

/**
 * The constructor is private, so bind is the single way to create an instance with all fields set.
 */
public final class ItemBgPatternLayoutBinding implements HasRootView {
    private final ConstraintLayout rootView;
    /**
     * This is the root view under another name, identical to rootView.
     */
    public final ConstraintLayout bgPatternLayout;
    /**
     * This is the project's ItemDownloadView type, so the view under download_view must be that
     * class or the cast in bind throws.
     */
    public final ItemDownloadView downloadView;
    public final ImageView imgAd;
    public final RoundedImageView imgIcon;
    public final ImageView imgPro;
    public final View viewRedpoint;

    private ItemBgPatternLayoutBinding(ConstraintLayout rootView, ConstraintLayout bgPatternLayout,
            ItemDownloadView downloadView, ImageView imgAd, RoundedImageView imgIcon,
            ImageView imgPro, View viewRedpoint) {
        this.rootView = rootView;
        this.bgPatternLayout = bgPatternLayout;
        this.downloadView = downloadView;
        this.imgAd = imgAd;
        this.imgIcon = imgIcon;
        this.imgPro = imgPro;
        this.viewRedpoint = viewRedpoint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No container is given, so the root is left without parent layout params and unattached.
     */
    public static ItemBgPatternLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBgPatternLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the generated layout params; adding to it happens below, so bind
        // always receives the root.
        View root = inflater.inflate(R.layout.item_bg_pattern_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBgPatternLayoutBinding bind(View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // On any missing child, control leaves this block with id set to that child's id and skips
        // the successful return.
        missingId: {
            // The root cast runs before any lookup, so a wrong root type fails at once with
            // ClassCastException.
            ConstraintLayout bgPatternLayout = (ConstraintLayout) rootView;

            id = R.id.download_view;
            ItemDownloadView downloadView = (ItemDownloadView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (downloadView == null) {
                break missingId;
            }

            id = R.id.imgAd;
            ImageView imgAd = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (imgAd == null) {
                break missingId;
            }

            id = R.id.img_icon;
            // This cast requires a RoundedImageView; any other view class under img_icon throws
            // ClassCastException.
            RoundedImageView imgIcon = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.imgPro;
            ImageView imgPro = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (imgPro == null) {
                break missingId;
            }

            id = R.id.view_redpoint;
            View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
            if (viewRedpoint == null) {
                break missingId;
            }

            return new ItemBgPatternLayoutBinding((ConstraintLayout) rootView, bgPatternLayout,
                    downloadView, imgAd, imgIcon, imgPro, viewRedpoint);
        }
        // The name comes back as package:type/entry; a missing imgAd gives a message ending in
        // id/imgAd.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only when fail returns, and then bind yields null.
        return null;
    }
}
