/*
 * Binds the home_menu_item_layout layout, a LinearLayout holding a RecyclerView and a title
 * TextView. bind looks up rv_content first and tv_title second, and passes the resource name of
 * the first missing one to Preconditions3.fail. The inflate overloads create the layout and
 * delegate to bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class HomeMenuItemLayoutBinding implements HasRootView {
    public final RecyclerView rvContent;

    public final TextView tvTitle;

    private final LinearLayout rootView;

    private HomeMenuItemLayoutBinding(LinearLayout rootView, RecyclerView rvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * rv_content is checked before tv_title, so if both are missing, only rv_content is reported.
     */
    public static HomeMenuItemLayoutBinding bind(View view) {
        int missingId;
        RecyclerView recyclerView = (RecyclerView)AppUtils6.findViewByIdInChildren(R.id.rv_content, view);
        if (recyclerView != null) {
            TextView textView = (TextView)AppUtils6.findViewByIdInChildren(R.id.tv_title, view);
            if (textView != null)
                return new HomeMenuItemLayoutBinding((LinearLayout)view, recyclerView, textView);
            missingId = R.id.tv_title;
        } else {
            missingId = R.id.rv_content;
        }
        String str = view.getResources().getResourceName(missingId);
        Preconditions3.fail("Missing required view with ID: ".concat(str));
        return null;
    }

    public static HomeMenuItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeMenuItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, which bind needs. Attaching follows
        // only when asked, and parent must then be non-null.
        View view = inflater.inflate(R.layout.home_menu_item_layout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
