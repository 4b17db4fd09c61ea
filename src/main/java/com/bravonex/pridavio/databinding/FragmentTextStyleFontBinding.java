/*
 * Binds R.layout.fragment_text_style_font, a ConstraintLayout root, to a tab RecyclerView and a
 * NoScrollViewPager held as final fields. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and hand it to bind. bind looks up the two children in
 * order and reports the first missing one through Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.normal.NoScrollViewPager;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentTextStyleFontBinding implements HasRootView {
    private final ConstraintLayout rootView;

    public final RecyclerView rvStyleTab;

    public final NoScrollViewPager viewPagerStyle;

    private FragmentTextStyleFontBinding(ConstraintLayout rootView,
            RecyclerView rvStyleTab, NoScrollViewPager viewPagerStyle) {
        this.rootView = rootView;
        this.rvStyleTab = rvStyleTab;
        this.viewPagerStyle = viewPagerStyle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTextStyleFontBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextStyleFontBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the ConstraintLayout root itself, which
        // bind casts. The parent only lends layout params, and attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_text_style_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextStyleFontBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // id is set before each lookup, so on a break it names the missing child. If rv_style_tab
        // is missing, view_pager_style is never looked up.
        missingId: {
            id = R.id.rv_style_tab;
            RecyclerView rvStyleTab = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_style_tab, rootView);
            if (rvStyleTab == null) {
                break missingId;
            }

            id = R.id.view_pager_style;
            NoScrollViewPager viewPagerStyle = (NoScrollViewPager) AppUtils6.findViewByIdInChildren(R.id.view_pager_style, rootView);
            if (viewPagerStyle == null) {
                break missingId;
            }

            return new FragmentTextStyleFontBinding((ConstraintLayout) rootView, rvStyleTab,
                    viewPagerStyle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Null comes back only when Preconditions3.fail returns normally.
        return null;
    }
}
