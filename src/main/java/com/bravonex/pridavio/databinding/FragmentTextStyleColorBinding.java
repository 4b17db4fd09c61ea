/*
 * Wraps the view tree of R.layout.fragment_text_style_color, whose root is a NestedScrollView, and
 * exposes its twelve named children as final fields so callers skip repeated lookups. Both inflate
 * overloads inflate the layout without attaching it, optionally add the root to a parent, and pass
 * it to bind. bind looks up every child ID in a fixed order and calls the private constructor only
 * once all twelve are found. The first missing child stops the lookup, and its resource name is
 * reported through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextStyleColorBinding implements HasRootView {
    /**
     * Kept private and handed out by getRoot, which returns it as a NestedScrollView.
     */
    private final NestedScrollView rootView;

    public final Guideline guideline;

    public final AppCompatImageView ivDelete;

    public final RecyclerView rvColor;

    public final ConstraintLayout rvContainer;

    public final CustomSeekBar sbOpacity;

    public final CustomSeekBar sbSecond;

    public final CustomSeekBar sbThird;

    public final AppCompatTextView tvFirst;

    public final AppCompatTextView tvSecond;

    public final AppCompatTextView tvThird;

    /**
     * Typed as a plain View and fetched without a cast, so any view class under view_bg_delete
     * satisfies bind. The typed fields above are cast when they are looked up, and a different
     * class in the layout throws ClassCastException.
     */
    public final View viewBgDelete;

    public final View viewBlock;

    /**
     * Private, so instances come only from bind. By then every child argument has passed its null
     * check.
     */
    private FragmentTextStyleColorBinding(NestedScrollView rootView,
            Guideline guideline, AppCompatImageView ivDelete,
            RecyclerView rvColor, ConstraintLayout rvContainer,
            CustomSeekBar sbOpacity, CustomSeekBar sbSecond,
            CustomSeekBar sbThird, AppCompatTextView tvFirst,
            AppCompatTextView tvSecond, AppCompatTextView tvThird,
            View viewBgDelete, View viewBlock) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivDelete = ivDelete;
        this.rvColor = rvColor;
        this.rvContainer = rvContainer;
        this.sbOpacity = sbOpacity;
        this.sbSecond = sbSecond;
        this.sbThird = sbThird;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.viewBgDelete = viewBgDelete;
        this.viewBlock = viewBlock;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach. The root therefore gets no layout params built from a
     * container, so use the three-argument overload when the XML root's layout attributes must
     * apply.
     */
    public static FragmentTextStyleColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextStyleColorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. That root is what bind casts to NestedScrollView; the parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_text_style_color, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException. The root is added before bind runs, so it is already in the parent
        // when its children are checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these IDs, including a root inflated elsewhere.
     * rootView must be a NestedScrollView, or the cast in the final constructor call throws
     * ClassCastException.
     */
    public static FragmentTextStyleColorBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // Each step writes the ID it is about to look up into id, so breaking out of this labeled
        // block leaves id naming exactly the first missing view. No later ID is checked after
        // that.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(R.id.guideline, rootView);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_delete, rootView);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rv_color;
            RecyclerView rvColor = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_color, rootView);
            if (rvColor == null) {
                break missingId;
            }

            id = R.id.rv_container;
            ConstraintLayout rvContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.rv_container, rootView);
            if (rvContainer == null) {
                break missingId;
            }

            id = R.id.sb_opacity;
            CustomSeekBar sbOpacity = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_opacity, rootView);
            if (sbOpacity == null) {
                break missingId;
            }

            id = R.id.sb_second;
            CustomSeekBar sbSecond = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_second, rootView);
            if (sbSecond == null) {
                break missingId;
            }

            id = R.id.sb_third;
            CustomSeekBar sbThird = (CustomSeekBar) AppUtils6.findViewByIdInChildren(R.id.sb_third, rootView);
            if (sbThird == null) {
                break missingId;
            }

            id = R.id.tv_first;
            AppCompatTextView tvFirst = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_first, rootView);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tv_second;
            AppCompatTextView tvSecond = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_second, rootView);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tv_third;
            AppCompatTextView tvThird = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_third, rootView);
            if (tvThird == null) {
                break missingId;
            }

            id = R.id.view_bg_delete;
            View viewBgDelete = AppUtils6.findViewByIdInChildren(R.id.view_bg_delete, rootView);
            if (viewBgDelete == null) {
                break missingId;
            }

            id = R.id.viewBlock;
            View viewBlock = AppUtils6.findViewByIdInChildren(R.id.viewBlock, rootView);
            if (viewBlock == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new FragmentTextStyleColorBinding((NestedScrollView) rootView, guideline,
                    ivDelete, rvColor, rvContainer, sbOpacity, sbSecond, sbThird, tvFirst,
                    tvSecond, tvThird, viewBgDelete, viewBlock);
        }
        // getResourceName gives the full package:type/entry form. If guideline and iv_delete are
        // found but rv_color is not, the message is "Missing required view with ID:
        // <package>:id/rv_color".
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Reached only if Preconditions3.fail returns without throwing, and the caller then gets
        // null instead of a binding.
        return null;
    }
}
