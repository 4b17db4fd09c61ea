/*
 * Wraps the views of the fragment_image_bg_blue layout in one object, so callers reach them as
 * typed fields instead of repeating lookups. A caller can inflate the layout, which then passes
 * the new root to bind, or can pass an already inflated root straight to bind. bind looks up two
 * RecyclerViews and two NestedScrollViews by ID and builds the object only when all four are
 * found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * @package: com.bravonex.pridavio.databinding
 */
public final class FragmentImageBgBlueBinding implements HasRootView {
    /**
     * The layout's top view, returned by getRoot. bind casts the given root to ConstraintLayout,
     * so the layout's outermost element must be one, or the cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvBgStyle;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final NestedScrollView scrollRvBgStyle;

    @NonNull
    public final NestedScrollView scrollRvImage;

    private FragmentImageBgBlueBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView rvBgStyle, @NonNull RecyclerView rvImage,
                                       @NonNull NestedScrollView scrollRvBgStyle,
                                       @NonNull NestedScrollView scrollRvImage) {
        this.rootView = rootView;
        this.rvBgStyle = rvBgStyle;
        this.rvImage = rvImage;
        this.scrollRvBgStyle = scrollRvBgStyle;
        this.scrollRvImage = scrollRvImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no container to turn the root's layout_* attributes
     * into layout params, so the root starts without parent-derived params.
     */
    public static FragmentImageBgBlueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImageBgBlueBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from the
        // parent without adding the root to it. The root is added explicitly on the next lines,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_image_bg_blue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImageBgBlueBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the error path. id is set before
        // every lookup, so after a break it names the first view not found. For example, if
        // rv_bg_style is found but rv_image is not, the block is left with id equal to
        // R.id.rv_image.
        missingId: {
            id = R.id.rv_bg_style;
            RecyclerView rvBgStyle = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_bg_style, rootView);
            if (rvBgStyle == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_image, rootView);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.scroll_rv_bg_style;
            NestedScrollView scrollRvBgStyle = (NestedScrollView) AppUtils6.findViewByIdInChildren(R.id.scroll_rv_bg_style, rootView);
            if (scrollRvBgStyle == null) {
                break missingId;
            }

            id = R.id.scroll_rv_image;
            NestedScrollView scrollRvImage = (NestedScrollView) AppUtils6.findViewByIdInChildren(R.id.scroll_rv_image, rootView);
            if (scrollRvImage == null) {
                break missingId;
            }

            return new FragmentImageBgBlueBinding((ConstraintLayout) rootView, rvBgStyle, rvImage,
                scrollRvBgStyle, scrollRvImage);
        }
        // Turns the numeric ID into its resource name for the error text. If Preconditions3.fail
        // returns, bind returns null to its caller.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
