/*
 * Binds fragment_collage_menu: seven text items and one container are looked up by ID, and the
 * root itself fills collageMenuRoot. inflate creates the tree and hands the top view to bind. bind
 * checks each lookup for null in field order. At the first miss, it leaves the labeled block and
 * reports that ID's name through Preconditions3.fail. Field names follow the layout IDs, including
 * collageMenuReplase from collage_menu_replase.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCollageMenuBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView collageMenuCrop;

    @NonNull
    public final AppCompatTextView collageMenuCutout;

    @NonNull
    public final AppCompatTextView collageMenuDelete;

    @NonNull
    public final AppCompatTextView collageMenuFlip;

    @NonNull
    public final AppCompatTextView collageMenuMirror;

    @NonNull
    public final AppCompatTextView collageMenuReplase;

    /**
     * Same object as rootView; no lookup fills it.
     */
    @NonNull
    public final ConstraintLayout collageMenuRoot;

    @NonNull
    public final AppCompatTextView collageMenuRotate;

    /**
     * A nested ConstraintLayout found by ID, separate from the root.
     */
    @NonNull
    public final ConstraintLayout containerMenu;

    /**
     * bind passes arguments in this order, with collageMenuRoot between the replase and rotate
     * items. Swapping two arguments of the same type would still compile but would wire the wrong
     * view.
     */
    private FragmentCollageMenuBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView collageMenuCrop,
            @NonNull final AppCompatTextView collageMenuCutout,
            @NonNull final AppCompatTextView collageMenuDelete,
            @NonNull final AppCompatTextView collageMenuFlip,
            @NonNull final AppCompatTextView collageMenuMirror,
            @NonNull final AppCompatTextView collageMenuReplase,
            @NonNull final ConstraintLayout collageMenuRoot,
            @NonNull final AppCompatTextView collageMenuRotate,
            @NonNull final ConstraintLayout containerMenu) {
        this.rootView = rootView;
        this.collageMenuCrop = collageMenuCrop;
        this.collageMenuCutout = collageMenuCutout;
        this.collageMenuDelete = collageMenuDelete;
        this.collageMenuFlip = collageMenuFlip;
        this.collageMenuMirror = collageMenuMirror;
        this.collageMenuReplase = collageMenuReplase;
        this.collageMenuRoot = collageMenuRoot;
        this.collageMenuRotate = collageMenuRotate;
        this.containerMenu = containerMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCollageMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollageMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated layout, not the parent, so bind gets the right
        // starting view.
        View root = inflater.inflate(R.layout.fragment_collage_menu, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollageMenuBinding bind(@NonNull View rootView) {
        // id carries the last attempted ID out of the block when break runs.
        int id;
        missingId: {
            id = R.id.collage_menu_crop;
            // Each found view is cast to AppCompatTextView; a view of another class throws
            // ClassCastException instead of taking the missing-ID path.
            AppCompatTextView collageMenuCrop = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collageMenuCrop == null) {
                break missingId;
            }

            id = R.id.collage_menu_cutout;
            AppCompatTextView collageMenuCutout = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collageMenuCutout == null) {
                break missingId;
            }

            id = R.id.collage_menu_delete;
            AppCompatTextView collageMenuDelete = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collageMenuDelete == null) {
                break missingId;
            }

            id = R.id.collage_menu_flip;
            AppCompatTextView collageMenuFlip = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collageMenuFlip == null) {
                break missingId;
            }

            id = R.id.collage_menu_mirror;
            AppCompatTextView collageMenuMirror = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collageMenuMirror == null) {
                break missingId;
            }

            // The ID is spelled replase; the layout must use the same spelling or this lookup
            // returns null.
            id = R.id.collage_menu_replase;
            AppCompatTextView collageMenuReplase = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collageMenuReplase == null) {
                break missingId;
            }

            // Needs no null check, because rootView is the non-null argument; a root of another
            // type throws ClassCastException here.
            ConstraintLayout collageMenuRoot = (ConstraintLayout) rootView;

            id = R.id.collage_menu_rotate;
            AppCompatTextView collageMenuRotate = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (collageMenuRotate == null) {
                break missingId;
            }

            id = R.id.container_menu;
            ConstraintLayout containerMenu = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerMenu == null) {
                break missingId;
            }

            // Reached only after eight successful lookups.
            return new FragmentCollageMenuBinding((ConstraintLayout) rootView, collageMenuCrop,
                    collageMenuCutout, collageMenuDelete, collageMenuFlip, collageMenuMirror,
                    collageMenuReplase, collageMenuRoot, collageMenuRotate, containerMenu);
        }
        // For example, when container_menu is the only missing view, the message ends in
        // ":id/container_menu".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if Preconditions3.fail returns normally.
        return null;
    }
}
