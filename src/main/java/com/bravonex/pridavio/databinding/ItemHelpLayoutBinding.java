/*
 * Binds the item_help_layout layout, whose root is an ExpandableLayout, to a LinearLayout section,
 * an open/close image and a title text view. inflate inflates detached, optionally attaches, then
 * calls bind. bind nests three lookups. Each missing child has its own Preconditions3.fail call
 * that names that child's id directly, so no shared id variable is kept. The expandableLayout
 * field is the root, the same object getRoot returns.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bravonex.pridavio.widget.normal.ExpandableLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemHelpLayoutBinding implements HasRootView {
    @NonNull
    public final LinearLayout expandLayout;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final ImageView ivOpenClose;

    @NonNull
    private final ExpandableLayout rootView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * bind passes the root as both rootView and expandableLayout.
     */
    private ItemHelpLayoutBinding(@NonNull ExpandableLayout rootView, @NonNull LinearLayout expandLayout, @NonNull ExpandableLayout expandableLayout, @NonNull ImageView ivOpenClose, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.expandableLayout = expandableLayout;
        this.ivOpenClose = ivOpenClose;
        this.titleTextView = titleTextView;
    }

    @Override // unnamed.HasRootView
    @NonNull
    public ExpandableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the ExpandableLayout root is what bind receives. addView handles
        // attaching when asked.
        View root = inflater.inflate(R.layout.item_help_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpLayoutBinding bind(@NonNull View rootView2) {
        // A null result here jumps straight to the last fail call below, which names
        // R.id.expandLayout.
        LinearLayout expandLayout = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.expandLayout, rootView2);
        if (expandLayout != null) {
            // The root is cast only once expandLayout exists. A non-ExpandableLayout root throws
            // ClassCastException instead of reaching a fail call.
            ExpandableLayout expandableLayout = (ExpandableLayout) rootView2;
            ImageView ivOpenClose = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_open_close, rootView2);
            if (ivOpenClose != null) {
                AppCompatTextView titleTextView = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.titleTextView, rootView2);
                if (titleTextView != null) {
                    // expandableLayout is passed twice, filling both rootView and the public
                    // expandableLayout field.
                    return new ItemHelpLayoutBinding(expandableLayout, expandLayout, expandableLayout, ivOpenClose, titleTextView);
                }
                // Because the checks are nested, the failures appear in reverse order: this
                // innermost one covers the last lookup, titleTextView, and the outermost covers
                // the first.
                Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.titleTextView)));
                return null;
            }
            Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.iv_open_close)));
            return null;
        }
        Preconditions3.fail("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.expandLayout)));
        return null;
    }
}
