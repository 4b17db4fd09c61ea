/*
 * Binds the fragment_curve layout, which holds a ToneCurveView, two RecyclerViews, a delete-point
 * image, a console container, an EditTopView and an apply/cancel bar. bind finds all seven
 * children under the root and wraps the apply/cancel bar in a nested LayoutApplycancelBinding. The
 * other six children are kept as typed public fields beside the ConstraintLayout root. Both
 * inflate overloads go through bind, so a binding object exists only when every child was found.
 * Otherwise the first null lookup is reported through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.curve.ToneCurveView;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentCurveBinding implements HasRootView {

    /**
     * Nested binding over the fc_apply_cancel_cantainer view; LayoutApplycancelBinding.bind
     * resolves its own children.
     */
    public final LayoutApplycancelBinding fcApplyCancelCantainer;

    /**
     * Kept as a plain View, so only View methods are available here without a cast.
     */
    public final View fcConsoleContainer;

    public final AppCompatImageView fcIvDeletePoint;

    /**
     * fcRvColor and fcRvCurve have the same type, so only the IDs used in bind keep them from
     * being swapped.
     */
    public final RecyclerView fcRvColor;

    public final RecyclerView fcRvCurve;

    public final ToneCurveView fcToneCurveView;

    public final EditTopView topView;

    private final ConstraintLayout rootView;

    private FragmentCurveBinding(ConstraintLayout rootView, LayoutApplycancelBinding fcApplyCancelCantainer, View fcConsoleContainer, AppCompatImageView fcIvDeletePoint, RecyclerView fcRvColor, RecyclerView fcRvCurve, ToneCurveView fcToneCurveView, EditTopView topView) {
        this.rootView = rootView;
        this.fcApplyCancelCantainer = fcApplyCancelCantainer;
        this.fcConsoleContainer = fcConsoleContainer;
        this.fcIvDeletePoint = fcIvDeletePoint;
        this.fcRvColor = fcRvColor;
        this.fcRvCurve = fcRvCurve;
        this.fcToneCurveView = fcToneCurveView;
        this.topView = topView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root is detached and has no parent layout params.
     */
    public static FragmentCurveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCurveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then adds the view by hand, so the returned root is the layout's
        // ConstraintLayout. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_curve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCurveBinding bind(View rootView) {
        // Holds the first missing ID. The order is apply/cancel bar, console, delete point, colour
        // list, curve list, tone curve, top view; with fc_rv_color and top_view both absent,
        // fc_rv_color is reported.
        int id_value;
        View fc_apply_cancel_cantainer = AppUtils6.findViewByIdInChildren(R.id.fc_apply_cancel_cantainer, rootView);
        if (fc_apply_cancel_cantainer != null) {
            // Built before the remaining lookups, so a failure in the nested bind comes before the
            // console and later views are checked.
            LayoutApplycancelBinding fcApplyCancelCantainer = LayoutApplycancelBinding.bind(fc_apply_cancel_cantainer);
            View fc_console_container = AppUtils6.findViewByIdInChildren(R.id.fc_console_container, rootView);
            if (fc_console_container != null) {
                AppCompatImageView fcIvDeletePoint = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.fc_iv_delete_point, rootView);
                if (fcIvDeletePoint != null) {
                    RecyclerView fcRvColor = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.fc_rv_color, rootView);
                    if (fcRvColor != null) {
                        RecyclerView fcRvCurve = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.fc_rv_curve, rootView);
                        if (fcRvCurve != null) {
                            ToneCurveView fcToneCurveView = (ToneCurveView) AppUtils6.findViewByIdInChildren(R.id.fc_ToneCurveView, rootView);
                            if (fcToneCurveView != null) {
                                EditTopView topView = (EditTopView) AppUtils6.findViewByIdInChildren(R.id.top_view, rootView);
                                if (topView != null) {
                                    // The root cast requires the layout's top view to be a
                                    // ConstraintLayout.
                                    return new FragmentCurveBinding((ConstraintLayout) rootView, fcApplyCancelCantainer, fc_console_container, fcIvDeletePoint, fcRvColor, fcRvCurve, fcToneCurveView, topView);
                                }
                                id_value = R.id.top_view;
                            } else {
                                id_value = R.id.fc_ToneCurveView;
                            }
                        } else {
                            id_value = R.id.fc_rv_curve;
                        }
                    } else {
                        id_value = R.id.fc_rv_color;
                    }
                } else {
                    id_value = R.id.fc_iv_delete_point;
                }
            } else {
                id_value = R.id.fc_console_container;
            }
        } else {
            id_value = R.id.fc_apply_cancel_cantainer;
        }
        String missingId = "Missing required view with ID: ";
        // getResourceName turns the int ID into its full name for the message; bind returns null
        // after this call.
        Preconditions3.fail(missingId.concat(rootView.getResources().getResourceName(id_value)));
        return null;
    }
}
