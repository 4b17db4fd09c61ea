/*
 * Holds typed references to the checkbox, icon, text and path views of one item_import_font_layout
 * tree. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * every required child and builds the holder through the private constructor, so callers read
 * fields instead of repeating lookups.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class ItemImportFontLayoutBinding implements HasRootView {

    public final AppCompatCheckBox checkbox;

    public final AppCompatImageView icon;

    private final ConstraintLayout rootView;

    public final AppCompatTextView text;

    public final TextView textPath;

    private ItemImportFontLayoutBinding(final ConstraintLayout rootView,
            final AppCompatCheckBox checkbox, final AppCompatImageView icon,
            final AppCompatTextView text, final TextView textPath) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.text = text;
        this.textPath = textPath;
    }

    /**
     * Looks up checkbox, icon, text and text_path in that order, and constructs the binding only
     * when all four are non-null. id is updated before each lookup, so the failure message names
     * the first missing view: with checkbox and icon found but text null, id ends as R.id.text. A
     * root that is not a ConstraintLayout raises ClassCastException at the cast.
     */
    public static ItemImportFontLayoutBinding bind(final View rootView) {
        int id = R.id.checkbox;
        AppCompatCheckBox checkbox = (AppCompatCheckBox) AppUtils6.findViewByIdInChildren(R.id.checkbox, rootView);
        if (checkbox != null) {
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.icon, rootView);
            if (icon != null) {
                id = R.id.text;
                AppCompatTextView text = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.text, rootView);
                if (text != null) {
                    id = R.id.text_path;
                    TextView textPath = (TextView) AppUtils6.findViewByIdInChildren(R.id.text_path, rootView);
                    if (textPath != null) {
                        return new ItemImportFontLayoutBinding((ConstraintLayout) rootView, checkbox, icon,
                                text, textPath);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message; null is
        // returned only if Preconditions3.fail returns.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemImportFontLayoutBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params; attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_import_font_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImportFontLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
