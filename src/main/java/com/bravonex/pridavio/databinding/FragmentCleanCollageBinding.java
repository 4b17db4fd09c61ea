/*
 * Binds the fragment_clean_collage layout. Its RelativeLayout root also serves as rlPopuproot, and
 * its only required child is tvStartOver. inflate builds the tree and passes the root to bind. A
 * missing tv_start_over is reported by name through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCleanCollageBinding implements HasRootView {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the root itself; no ID lookup fills it.
     */
    @NonNull
    public final RelativeLayout rlPopuproot;

    @NonNull
    public final AppCompatTextView tvStartOver;

    private FragmentCleanCollageBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RelativeLayout rlPopuproot,
            @NonNull final AppCompatTextView tvStartOver) {
        this.rootView = rootView;
        this.rlPopuproot = rlPopuproot;
        this.tvStartOver = tvStartOver;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCleanCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCleanCollageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the inflated layout, so bind receives it rather than
        // the parent, which must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_clean_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCleanCollageBinding bind(@NonNull View rootView) {
        // Cast before the labeled block, so a root that is not a RelativeLayout throws
        // ClassCastException before tv_start_over is searched.
        RelativeLayout rlPopuproot = (RelativeLayout) rootView;

        int id;
        // With a single lookup, id can only hold tv_start_over when the block is left by break.
        missingId: {
            id = R.id.tv_start_over;
            AppCompatTextView tvStartOver = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvStartOver == null) {
                break missingId;
            }

            return new FragmentCleanCollageBinding((RelativeLayout) rootView, rlPopuproot, tvStartOver);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Preconditions3.fail returns normally.
        return null;
    }
}
