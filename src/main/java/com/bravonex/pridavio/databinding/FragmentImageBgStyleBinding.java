/*
 * Binds the fragment_image_bg_style layout, whose only required child is the rv_bg_style
 * RecyclerView. inflate creates the layout and hands its root to bind. bind looks up that list and
 * returns a binding that holds the list and the root.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentImageBgStyleBinding implements HasRootView {
    /**
     * The root passed to bind, cast to ConstraintLayout; a root of any other type makes bind throw
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvBgStyle;

    private FragmentImageBgStyleBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView rvBgStyle) {
        this.rootView = rootView;
        this.rvBgStyle = rvBgStyle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentImageBgStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageBgStyleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_image_bg_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageBgStyleBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so whenever this block is left by break, the error names
        // rv_bg_style.
        missingId: {
            id = R.id.rv_bg_style;
            RecyclerView rvBgStyle = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_bg_style, rootView);
            if (rvBgStyle == null) {
                break missingId;
            }

            return new FragmentImageBgStyleBinding((ConstraintLayout) rootView, rvBgStyle);
        }
        // If Preconditions3.fail returns, the caller receives null rather than a binding.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
