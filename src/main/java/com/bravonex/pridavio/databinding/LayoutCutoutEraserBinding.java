/*
 * Binds layout_cutout_eraser, the largest binding here: image buttons, undo and redo icons, two
 * seek bars with their labels, a container view and a nested apply/cancel binding, all under a
 * ConstraintLayout root. bind walks ten lookups in a fixed nested order and builds the nested
 * LayoutTextApplycancelBinding mid-chain from the view it found. The private constructor runs only
 * after all ten lookups succeed, and both inflate overloads route their new view through bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutCutoutEraserBinding implements HasRootView {
    public final RoundedImageView imgEraser;
    public final AppCompatImageView imgRedo;
    public final RoundedImageView imgReverse;
    public final AppCompatImageView imgUndo;
    /**
     * Holds a child binding rather than a view; its root is the view found under
     * lce_apply_cancel_cantainer.
     */
    public final LayoutTextApplycancelBinding lceApplyCancelCantainer;
    public final CustomSeekBar progressBrushWidth;
    public final CustomSeekBar progressFeatheringWidth;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvBrushWidth;
    public final AppCompatTextView tvFeatheringWidth;
    /**
     * Typed only as View, so the layout may use any view class for this id without a cast failing
     * in bind.
     */
    public final View viewContainer;

    /**
     * Parameter order must match bind's call exactly: the same-typed pairs (two RoundedImageView,
     * two AppCompatImageView, two CustomSeekBar, two AppCompatTextView) would still compile if
     * swapped, silently wiring the wrong widgets.
     */
    private LayoutCutoutEraserBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, AppCompatImageView appCompatImageView, RoundedImageView roundedImageView2, AppCompatImageView appCompatImageView2, LayoutTextApplycancelBinding layoutTextApplycancelBinding, CustomSeekBar customSeekBar, CustomSeekBar customSeekBar2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.rootView = constraintLayout;
        this.imgEraser = roundedImageView;
        this.imgRedo = appCompatImageView;
        this.imgReverse = roundedImageView2;
        this.imgUndo = appCompatImageView2;
        this.lceApplyCancelCantainer = layoutTextApplycancelBinding;
        this.progressBrushWidth = customSeekBar;
        this.progressFeatheringWidth = customSeekBar2;
        this.tvBrushWidth = appCompatTextView;
        this.tvFeatheringWidth = appCompatTextView2;
        this.viewContainer = view;
    }

    @Override // unnamed.HasRootView
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCutoutEraserBinding inflate(LayoutInflater layoutInflater) {
        // Detached inflate: no parent layout params and no attach.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCutoutEraserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Parent is for layout params only; z true attaches via addView, so viewGroup must be
        // non-null then.
        View inflate = layoutInflater.inflate(R.layout.layout_cutout_eraser, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCutoutEraserBinding bind(View view) {
        // i always names the current lookup; e.g. if everything through progressFeatheringWidth is
        // found but tvBrushWidth is missing, i is tvBrushWidth when control falls to the failure
        // message.
        int i = R.id.imgEraser;
        RoundedImageView roundedImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.imgEraser, view);
        if (roundedImageView != null) {
            i = R.id.imgRedo;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgRedo, view);
            if (appCompatImageView != null) {
                i = R.id.imgReverse;
                RoundedImageView roundedImageView2 = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.imgReverse, view);
                if (roundedImageView2 != null) {
                    i = R.id.imgUndo;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.imgUndo, view);
                    if (appCompatImageView2 != null) {
                        i = R.id.lce_apply_cancel_cantainer;
                        // Kept as a plain View because it is passed to the nested bind instead of
                        // being stored directly.
                        View findViewByIdInChildren = AppUtils6.findViewByIdInChildren(R.id.lce_apply_cancel_cantainer, view);
                        if (findViewByIdInChildren != null) {
                            // The nested bind runs before progressBrushWidth is looked up, while i
                            // still holds lce_apply_cancel_cantainer; its result, not the raw
                            // view, becomes lceApplyCancelCantainer.
                            LayoutTextApplycancelBinding bind = LayoutTextApplycancelBinding.bind(findViewByIdInChildren);
                            i = R.id.progressBrushWidth;
                            CustomSeekBar customSeekBar = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.progressBrushWidth, view);
                            if (customSeekBar != null) {
                                i = R.id.progressFeatheringWidth;
                                CustomSeekBar customSeekBar2 = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.progressFeatheringWidth, view);
                                if (customSeekBar2 != null) {
                                    i = R.id.tvBrushWidth;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvBrushWidth, view);
                                    if (appCompatTextView != null) {
                                        i = R.id.tvFeatheringWidth;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvFeatheringWidth, view);
                                        if (appCompatTextView2 != null) {
                                            i = R.id.viewContainer;
                                            View findViewByIdInChildren2 = AppUtils6.findViewByIdInChildren(R.id.viewContainer, view);
                                            if (findViewByIdInChildren2 != null) {
                                                // Root is cast to ConstraintLayout; the remaining
                                                // arguments follow the constructor's order, with the
                                                // nested binding in sixth position.
                                                return new LayoutCutoutEraserBinding((ConstraintLayout) view, roundedImageView, appCompatImageView, roundedImageView2, appCompatImageView2, bind, customSeekBar, customSeekBar2, appCompatTextView, appCompatTextView2, findViewByIdInChildren2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing id in lookup order, by full resource name; the null below
        // is reached only if fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
