/*
 * Binds the fragment_cutout layout, the largest binding here, with eight required children under a
 * ConstraintLayout root. The eraser container becomes a nested LayoutCutoutEraserBinding. The
 * other children are kept as typed fields: cancel and next images, an operate container, an eraser
 * image, a NewFeatureHintView, a RecyclerView and a TextView. Both inflate overloads go through
 * bind, so a binding exists only when every child was found. Otherwise the first missing ID is
 * reported through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.normal.NewFeatureHintView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCutoutBinding implements HasRootView {

    /**
     * Nested binding over the fcEraserContainer view, so the eraser controls are reached as
     * fcEraserContainer's fields and not through this class.
     */
    public final LayoutCutoutEraserBinding fcEraserContainer;

    /**
     * The cancel and next buttons are both AppCompatImageView and are told apart only by the IDs
     * fc_iv_btn_cancel and fc_iv_btn_next.
     */
    public final AppCompatImageView fcIvBtnCancel;

    public final AppCompatImageView fcIvBtnNext;

    /**
     * Stored as a plain View, so only View methods are reachable without a cast.
     */
    public final View fcOperateContainer;

    public final AppCompatImageView ivEraser;

    /**
     * Typed as the app's NewFeatureHintView, so a view of another class under remind_precise fails
     * the cast in bind.
     */
    public final NewFeatureHintView remindPrecise;

    public final RecyclerView rvCutout;

    public final TextView tvCutout;

    private final ConstraintLayout rootView;

    private FragmentCutoutBinding(ConstraintLayout rootView, LayoutCutoutEraserBinding fcEraserContainer, AppCompatImageView fcIvBtnCancel, AppCompatImageView fcIvBtnNext, View fcOperateContainer, AppCompatImageView ivEraser, NewFeatureHintView remindPrecise, RecyclerView rvCutout, TextView tvCutout) {
        this.rootView = rootView;
        this.fcEraserContainer = fcEraserContainer;
        this.fcIvBtnCancel = fcIvBtnCancel;
        this.fcIvBtnNext = fcIvBtnNext;
        this.fcOperateContainer = fcOperateContainer;
        this.ivEraser = ivEraser;
        this.remindPrecise = remindPrecise;
        this.rvCutout = rvCutout;
        this.tvCutout = tvCutout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root stays detached with no parent layout params.
     */
    public static FragmentCutoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCutoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root; the manual addView
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_cutout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCutoutBinding bind(View rootView) {
        // Holds the first missing ID. The order is eraser container, cancel, next, operate
        // container, eraser icon, hint, recycler, text; with both iv_eraser and tv_cutout absent,
        // iv_eraser is named.
        int id_value;
        View fcEraserContainer = AppUtils6.findViewByIdInChildren(R.id.fcEraserContainer, rootView);
        if (fcEraserContainer != null) {
            // Bound before the other lookups, so an error inside the eraser binding appears before
            // fc_iv_btn_cancel and the later views are checked.
            LayoutCutoutEraserBinding eraserBinding = LayoutCutoutEraserBinding.bind(fcEraserContainer);
            AppCompatImageView fcIvBtnCancel = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.fc_iv_btn_cancel, rootView);
            if (fcIvBtnCancel != null) {
                AppCompatImageView fcIvBtnNext = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.fc_iv_btn_next, rootView);
                if (fcIvBtnNext != null) {
                    View fcOperateContainer = AppUtils6.findViewByIdInChildren(R.id.fc_operate_container, rootView);
                    if (fcOperateContainer != null) {
                        AppCompatImageView ivEraser = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_eraser, rootView);
                        if (ivEraser != null) {
                            NewFeatureHintView remindPrecise = (NewFeatureHintView) AppUtils6.findViewByIdInChildren(R.id.remind_precise, rootView);
                            if (remindPrecise != null) {
                                RecyclerView rvCutout = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_cutout, rootView);
                                if (rvCutout != null) {
                                    TextView tvCutout = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_cutout, rootView);
                                    if (tvCutout != null) {
                                        // The root cast requires a ConstraintLayout as the
                                        // layout's top view.
                                        return new FragmentCutoutBinding((ConstraintLayout) rootView, eraserBinding, fcIvBtnCancel, fcIvBtnNext, fcOperateContainer, ivEraser, remindPrecise, rvCutout, tvCutout);
                                    }
                                    id_value = R.id.tv_cutout;
                                } else {
                                    id_value = R.id.rv_cutout;
                                }
                            } else {
                                id_value = R.id.remind_precise;
                            }
                        } else {
                            id_value = R.id.iv_eraser;
                        }
                    } else {
                        id_value = R.id.fc_operate_container;
                    }
                } else {
                    id_value = R.id.fc_iv_btn_next;
                }
            } else {
                id_value = R.id.fc_iv_btn_cancel;
            }
        } else {
            id_value = R.id.fcEraserContainer;
        }
        String missingId = "Missing required view with ID: ";
        // The message carries the missing view's full resource name; bind returns null after this
        // call.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
