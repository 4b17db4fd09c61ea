/*
 * Binds the fragment_image_bg_style_collage layout to one object holding its root and the
 * rv_bg_style RecyclerView. inflate creates the layout and passes its root to bind, which builds
 * the binding once that list is found. It uses the same ID as the other background-style bindings,
 * but each search runs only inside its own root, so the lookups do not mix.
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

/**
 * @package: com.bravonex.pridavio.databinding
 */
public final class FragmentImageBgStyleCollageBinding implements HasRootView {
    /**
     * The root given to bind, cast to ConstraintLayout. Inflating a layout whose top element is of
     * another type makes that cast throw.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvBgStyle;

    private FragmentImageBgStyleCollageBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RecyclerView rvBgStyle) {
        this.rootView = rootView;
        this.rvBgStyle = rvBgStyle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentImageBgStyleCollageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageBgStyleCollageBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params even when the root is not attached; it is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_image_bg_style_collage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageBgStyleCollageBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, a break always means rv_bg_style was not found under the
        // given root.
        missingId: {
            id = R.id.rv_bg_style;
            RecyclerView rvBgStyle = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_bg_style, rootView);
            if (rvBgStyle == null) {
                break missingId;
            }

            return new FragmentImageBgStyleCollageBinding((ConstraintLayout) rootView, rvBgStyle);
        }
        // Converts the ID to its resource name for the message. If Preconditions3.fail returns,
        // bind returns null.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
