/*
 * Binds layout_crop_rotate: a RelativeLayout root holding three CropRotateButton controls for
 * rotation and the two skew axes. bind finds them in that order and constructs the binding only
 * when all three are present, while inflate is a thin wrapper that produces the view and hands it
 * to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bravonex.pridavio.widget.crop.CropRotateButton;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutCropRotateBinding implements HasRootView {
    public final CropRotateButton crbStraghtenRotate;
    public final CropRotateButton crbStraghtenSkewx;
    public final CropRotateButton crbStraghtenSkewy;
    /**
     * Returned by getRoot typed as RelativeLayout, so the layout's root element must be one for
     * the cast in bind to succeed.
     */
    private final RelativeLayout rootView;

    private LayoutCropRotateBinding(RelativeLayout relativeLayout, CropRotateButton cropRotateButton, CropRotateButton cropRotateButton2, CropRotateButton cropRotateButton3) {
        this.rootView = relativeLayout;
        this.crbStraghtenRotate = cropRotateButton;
        this.crbStraghtenSkewx = cropRotateButton2;
        this.crbStraghtenSkewy = cropRotateButton3;
    }

    @Override // unnamed.HasRootView
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCropRotateBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached with no parent layout params; the caller attaches the root later.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCropRotateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Parent only shapes layout params; attachment happens below when z is true, which needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_crop_rotate, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCropRotateBinding bind(View view) {
        // e.g. rotate found but crb_straghten_skewx missing: i becomes that id and
        // crb_straghten_skewy is never looked up.
        int i = R.id.crb_straghten_rotate;
        CropRotateButton cropRotateButton = (CropRotateButton) AppUtils6.findViewByIdInChildren(R.id.crb_straghten_rotate, view);
        if (cropRotateButton != null) {
            i = R.id.crb_straghten_skewx;
            CropRotateButton cropRotateButton2 = (CropRotateButton) AppUtils6.findViewByIdInChildren(R.id.crb_straghten_skewx, view);
            if (cropRotateButton2 != null) {
                i = R.id.crb_straghten_skewy;
                CropRotateButton cropRotateButton3 = (CropRotateButton) AppUtils6.findViewByIdInChildren(R.id.crb_straghten_skewy, view);
                if (cropRotateButton3 != null) {
                    // The three buttons share one type, so only this argument order ties each to
                    // its field.
                    return new LayoutCropRotateBinding((RelativeLayout) view, cropRotateButton, cropRotateButton2, cropRotateButton3);
                }
            }
        }
        // Reports the first missing button by full resource name; null is returned only if fail
        // comes back.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
