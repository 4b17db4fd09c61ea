/*
 * Binds the fragment_top_pro layout, a top bar with back, save, feedback and toolbar icons, a
 * MarqueeTextView and a NotchPlaceholderSpace, to typed fields. It is used on its own through
 * inflate, and by FragmentToolsUpscaleBinding, which passes it the included view it finds. bind
 * checks each required child in turn. Unlike the outer binding, it records the missing id in the
 * else branch of the lookup that failed, then passes that id's resource name to
 * Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.normal.MarqueeTextView;
import com.bravonex.pridavio.widget.normal.NotchPlaceholderSpace;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentTopProBinding implements HasRootView {
    public final View bgProTop;

    public final AppCompatImageView btnBack;

    public final AppCompatImageView imgSave;

    public final AppCompatImageView ivFeedback;

    public final AppCompatImageView ivProToolbarTop;

    public final MarqueeTextView marqueeTextview;

    public final NotchPlaceholderSpace notchPlaceholder;

    private final ConstraintLayout rootView;

    public final ConstraintLayout topProContainer;

    private FragmentTopProBinding(ConstraintLayout rootView, View bgProTop, AppCompatImageView btnBack, AppCompatImageView imgSave, AppCompatImageView ivFeedback, AppCompatImageView ivProToolbarTop, MarqueeTextView marqueeTextview, NotchPlaceholderSpace notchPlaceholder, ConstraintLayout topProContainer) {
        this.rootView = rootView;
        this.bgProTop = bgProTop;
        this.btnBack = btnBack;
        this.imgSave = imgSave;
        this.ivFeedback = ivFeedback;
        this.ivProToolbarTop = ivProToolbarTop;
        this.marqueeTextview = marqueeTextview;
        this.notchPlaceholder = notchPlaceholder;
        this.topProContainer = topProContainer;
    }

    /**
     * The lookups nest, so the first missing id ends the search and later ids are never checked.
     * For example, if bg_pro_top and btn_back are found but imgSave is not, the third test fails,
     * its else sets missingId to imgSave, and control drops to the error path.
     */
    public static FragmentTopProBinding bind(View view) {
        // Left without an initial value. Java's definite-assignment rule still holds, because each
        // path reaching the error path passes through exactly one assignment below.
        int missingId;
        View bgProTop = AppUtils6.findViewByIdInChildren(R.id.bg_pro_top, view);
        if (bgProTop != null) {
            AppCompatImageView btnBack = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.btn_back, view);
            if (btnBack != null) {
                AppCompatImageView imgSave = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.imgSave, view);
                if (imgSave != null) {
                    AppCompatImageView ivFeedback = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.iv_feedback, view);
                    if (ivFeedback != null) {
                        AppCompatImageView ivProToolbarTop = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.iv_pro_toolbar_top, view);
                        if (ivProToolbarTop != null) {
                            // MarqueeTextView and NotchPlaceholderSpace are app widgets. The cast
                            // needs the found view to be that class or a subclass, or
                            // ClassCastException is thrown.
                            MarqueeTextView marqueeTextview = (MarqueeTextView)AppUtils6.findViewByIdInChildren(R.id.marquee_textview, view);
                            if (marqueeTextview != null) {
                                NotchPlaceholderSpace notchPlaceholder = (NotchPlaceholderSpace)AppUtils6.findViewByIdInChildren(R.id.notch_placeholder, view);
                                if (notchPlaceholder != null) {
                                    ConstraintLayout topProContainer = (ConstraintLayout)AppUtils6.findViewByIdInChildren(R.id.top_pro_container, view);
                                    if (topProContainer != null)
                                        return new FragmentTopProBinding((ConstraintLayout)view, bgProTop, btnBack, imgSave, ivFeedback, ivProToolbarTop, marqueeTextview, notchPlaceholder, topProContainer);
                                    // The if above has no braces, so this line runs only when
                                    // top_pro_container, the last lookup, returns null.
                                    missingId = R.id.top_pro_container;
                                } else {
                                    missingId = R.id.notch_placeholder;
                                }
                            } else {
                                missingId = R.id.marquee_textview;
                            }
                        } else {
                            missingId = R.id.iv_pro_toolbar_top;
                        }
                    } else {
                        missingId = R.id.iv_feedback;
                    }
                } else {
                    missingId = R.id.imgSave;
                }
            } else {
                missingId = R.id.btn_back;
            }
        } else {
            missingId = R.id.bg_pro_top;
        }
        // The numeric id is turned into its resource name for a readable message.
        String str = view.getResources().getResourceName(missingId);
        Preconditions3.fail("Missing required view with ID: ".concat(str));
        return null;
    }

    public static FragmentTopProBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so bind receives the layout root, then adds it to parent when
     * asked. parent must be non-null if attachToParent is true.
     */
    public static FragmentTopProBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_top_pro, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
