/*
 * Provides typed references to the views of the fragment_hsl layout: three CustomSeekBars with
 * three text views, a RecyclerView, an EditTopView, a plain View and an included layout bound by
 * LayoutApplycancelBinding. inflate builds the tree and hands its root to bind. bind looks up each
 * id in a fixed order, wraps the included layout, and builds the instance only after every lookup
 * succeeds. The first missing id is turned into a resource name and reported through
 * Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentHslBinding implements HasRootView {
    private final ConstraintLayout rootView;

    /**
     * Wraps the included view found under fh_apply_cancel_cantainer; the views inside it are
     * reached through this binding.
     */
    public final LayoutApplycancelBinding fhApplyCancelCantainer;

    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    public final View fhOperateView;

    public final EditTopView fhTopView;

    public final AppCompatTextView fhTvHue;

    public final AppCompatTextView fhTvLightness;

    public final AppCompatTextView fhTvSturation;

    /**
     * Each seek bar field is filled from the id with the same spelling in snake case, for example
     * hsl_seek_bar_brightness.
     */
    public final CustomSeekBar hslSeekBarBrightness;

    public final CustomSeekBar hslSeekBarHue;

    public final CustomSeekBar hslSeekBarSturation;

    public final RecyclerView rvColor;

    /**
     * Private; only bind calls it, after all references are verified non-null.
     */
    private FragmentHslBinding(ConstraintLayout rootView,
            LayoutApplycancelBinding fhApplyCancelCantainer, View fhOperateView,
            EditTopView fhTopView, AppCompatTextView fhTvHue, AppCompatTextView fhTvLightness,
            AppCompatTextView fhTvSturation, CustomSeekBar hslSeekBarBrightness,
            CustomSeekBar hslSeekBarHue, CustomSeekBar hslSeekBarSturation, RecyclerView rvColor) {
        this.rootView = rootView;
        this.fhApplyCancelCantainer = fhApplyCancelCantainer;
        this.fhOperateView = fhOperateView;
        this.fhTopView = fhTopView;
        this.fhTvHue = fhTvHue;
        this.fhTvLightness = fhTvLightness;
        this.fhTvSturation = fhTvSturation;
        this.hslSeekBarBrightness = hslSeekBarBrightness;
        this.hslSeekBarHue = hslSeekBarHue;
        this.hslSeekBarSturation = hslSeekBarSturation;
        this.rvColor = rvColor;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHslBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because parent.addView is called on
     * it.
     */
    public static FragmentHslBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets it supply layout params for the root
        // without attaching it; attachment is left to the explicit addView.
        View root = inflater.inflate(R.layout.fragment_hsl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ten child ids in declaration order. The first null lookup ends the search, so
     * later ids are not examined and only that one appears in the message.
     */
    public static FragmentHslBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fh_apply_cancel_cantainer;
            View fhApplyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhApplyCancelCantainer == null) {
                break missingId;
            }
            // The included layout is bound right after its view is found, so this runs before
            // fh_operate_view and the other lookups.
            LayoutApplycancelBinding binding_fhApplyCancelCantainer = LayoutApplycancelBinding.bind(fhApplyCancelCantainer);

            id = R.id.fh_operate_view;
            View fhOperateView = AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhOperateView == null) {
                break missingId;
            }

            id = R.id.fh_top_view;
            EditTopView fhTopView = (EditTopView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhTopView == null) {
                break missingId;
            }

            id = R.id.fh_tv_hue;
            AppCompatTextView fhTvHue = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhTvHue == null) {
                break missingId;
            }

            id = R.id.fh_tv_lightness;
            AppCompatTextView fhTvLightness = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhTvLightness == null) {
                break missingId;
            }

            id = R.id.fh_tv_sturation;
            AppCompatTextView fhTvSturation = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhTvSturation == null) {
                break missingId;
            }

            id = R.id.hsl_seek_bar_brightness;
            // The cast throws ClassCastException if this id belongs to a view that is not a
            // CustomSeekBar; only a null result is handled by the check.
            CustomSeekBar hslSeekBarBrightness = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
            if (hslSeekBarBrightness == null) {
                break missingId;
            }

            id = R.id.hsl_seek_bar_hue;
            CustomSeekBar hslSeekBarHue = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
            if (hslSeekBarHue == null) {
                break missingId;
            }

            id = R.id.hsl_seek_bar_sturation;
            CustomSeekBar hslSeekBarSturation = (CustomSeekBar) AppUtils6.findViewByIdInChildren(id, rootView);
            if (hslSeekBarSturation == null) {
                break missingId;
            }

            id = R.id.rv_color;
            RecyclerView rvColor = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (rvColor == null) {
                break missingId;
            }

            // The root's cast to ConstraintLayout happens only here, after every child lookup has
            // passed.
            return new FragmentHslBinding((ConstraintLayout) rootView,
                    binding_fhApplyCancelCantainer, fhOperateView, fhTopView, fhTvHue,
                    fhTvLightness, fhTvSturation, hslSeekBarBrightness, hslSeekBarHue,
                    hslSeekBarSturation, rvColor);
        }
        // Example: if all views before hsl_seek_bar_hue exist but that one does not, id holds
        // R.id.hsl_seek_bar_hue and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Callers get null only if Preconditions3.fail returns.
        return null;
    }
}
