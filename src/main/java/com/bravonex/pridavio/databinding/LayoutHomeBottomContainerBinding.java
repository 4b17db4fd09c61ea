/*
 * Wraps one inflated copy of the home bottom container layout and keeps four of its child views in
 * typed final fields, so callers do not have to look them up again. Both inflate overloads inflate
 * the layout and then pass it to bind. bind looks up each required child in a fixed order and
 * builds the object only when all four are found. The root is stored separately as a
 * NestedScrollView and returned by getRoot.
 */
package com.bravonex.pridavio.databinding;

import lornenor.pictureeditor.photoeditor.R;
import unnamed.Preconditions3;
import unnamed.AppUtils6;

public final class LayoutHomeBottomContainerBinding implements unnamed.HasRootView {
    /**
     * Holds the same view object that was passed to bind, cast to NestedScrollView; bind throws
     * ClassCastException at that cast if the layout's root is another class.
     */
    private final androidx.core.widget.NestedScrollView rootView;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout bottomLlContainter;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llMenuContainer;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMagicForYou;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvMagicForYou;

    private LayoutHomeBottomContainerBinding(
            @androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootView,
            @androidx.annotation.NonNull android.widget.LinearLayout bottomLlContainter,
            @androidx.annotation.NonNull android.widget.LinearLayout llMenuContainer,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvMagicForYou,
            @androidx.annotation.NonNull android.widget.TextView tvMagicForYou) {
        this.rootView = rootView;
        this.bottomLlContainter = bottomLlContainter;
        this.llMenuContainer = llMenuContainer;
        this.rvMagicForYou = rvMagicForYou;
        this.tvMagicForYou = tvMagicForYou;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutHomeBottomContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutHomeBottomContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout's own root rather than
        // the parent, while a non-null parent still supplies layout params; the root is then added
        // by hand below.
        android.view.View root = inflater.inflate(R.layout.layout_home_bottom_container, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutHomeBottomContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id always holds the ID of the view looked up last, so a break out of this block leaves
        // it naming the first view that was not found.
        missingId: {
            id = R.id.bottom_ll_containter;
            // A null result ends the lookups at once, and the views after it are never searched; a
            // non-null view of another class throws ClassCastException at this cast instead.
            android.widget.LinearLayout bottomLlContainter = (android.widget.LinearLayout) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (bottomLlContainter == null) {
                break missingId;
            }

            id = R.id.ll_menu_container;
            android.widget.LinearLayout llMenuContainer = (android.widget.LinearLayout) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (llMenuContainer == null) {
                break missingId;
            }

            id = R.id.rv_magic_for_you;
            androidx.recyclerview.widget.RecyclerView rvMagicForYou = (androidx.recyclerview.widget.RecyclerView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvMagicForYou == null) {
                break missingId;
            }

            id = R.id.tv_magic_for_you;
            android.widget.TextView tvMagicForYou = (android.widget.TextView) unnamed.AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvMagicForYou == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views.
            return new LayoutHomeBottomContainerBinding((androidx.core.widget.NestedScrollView) rootView, bottomLlContainter,
                    llMenuContainer, rvMagicForYou, tvMagicForYou);
        }
        // getResourceName turns the numeric ID into its full name, in the form package:id/entry,
        // so the message names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        unnamed.Preconditions3.fail("Missing required view with ID: ".concat(missingId)
        );
        // Reached only if Preconditions3.fail returns normally; the caller then receives null.
        return null;
    }
}
