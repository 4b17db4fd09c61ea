/*
 * Binds the fragment_circle_progress layout. inflate builds the view tree, and bind resolves six
 * children by ID, plus the root itself, into final fields. A lookup that comes back null leaves
 * the labeled block and sends that ID's resource name to Preconditions3.fail. Otherwise a new
 * binding holds every reference.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravonex.pridavio.widget.normal.CircleProgressView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCircleProgressBinding implements HasRootView {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleProgressView circleProgress;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final Guideline guide25;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout rlPopuproot;

    @NonNull
    public final AppCompatTextView tvDescriber;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvViewLater;

    private FragmentCircleProgressBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final CircleProgressView circleProgress,
            @NonNull final ConstraintLayout contentContainer, @NonNull final Guideline guide25,
            @NonNull final ConstraintLayout rlPopuproot,
            @NonNull final AppCompatTextView tvDescriber,
            @NonNull final AppCompatTextView tvProgress,
            @NonNull final AppCompatTextView tvViewLater) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.contentContainer = contentContainer;
        this.guide25 = guide25;
        this.rlPopuproot = rlPopuproot;
        this.tvDescriber = tvDescriber;
        this.tvProgress = tvProgress;
        this.tvViewLater = tvViewLater;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so root is the layout's own top view; a non-null
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_circle_progress, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleProgressBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so a break reports the first missing view in lookup order.
        int id;
        missingId: {
            id = R.id.circle_progress;
            CircleProgressView circleProgress = (CircleProgressView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (contentContainer == null) {
                break missingId;
            }

            // Looks up guide2_5 while the field is named guide25, so searching the layout for
            // guide25 finds nothing.
            id = R.id.guide2_5;
            // A Guideline is still a view in the tree, so it is found and cast like the others.
            Guideline guide25 = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
            if (guide25 == null) {
                break missingId;
            }

            // No null check is needed because rootView is the non-null argument; a root that is
            // not a ConstraintLayout fails this cast with ClassCastException before the remaining
            // lookups run.
            ConstraintLayout rlPopuproot = (ConstraintLayout) rootView;

            id = R.id.tv_describer;
            AppCompatTextView tvDescriber = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvDescriber == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            AppCompatTextView tvProgress = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_view_later;
            AppCompatTextView tvViewLater = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvViewLater == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as rlPopuproot, so getRoot and rlPopuproot
            // reach the same view.
            return new FragmentCircleProgressBinding((ConstraintLayout) rootView, circleProgress,
                    contentContainer, guide25, rlPopuproot, tvDescriber, tvProgress, tvViewLater);
        }
        // Turns the stored int ID into its "package:id/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if Preconditions3.fail comes back normally.
        return null;
    }
}
