/*
 * Binds the views of the fragment_import_font layout: apply and cancel image views, a font list, a
 * directory list inside a LinearLayout, a divider view, a progress bar, a no-fonts text and a
 * RelativeLayout bar. The root is a RelativeLayout, and getRoot returns it as that type. inflate
 * creates the layout and hands the root to bind. bind checks nine IDs in a fixed order and builds
 * the binding only when all nine are found; otherwise it reports the first missing one.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentImportFontBinding implements HasRootView {
    /**
     * The root given to bind, cast to RelativeLayout. A layout with a different outermost type
     * makes bind throw ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView btnApply;

    @NonNull
    public final AppCompatImageView btnCancle;

    @NonNull
    public final RecyclerView fontDirRv;

    /**
     * A plain View with no cast in bind, so any view type carrying the line_bar ID passes the
     * check.
     */
    @NonNull
    public final View lineBar;

    @NonNull
    public final LinearLayout llBottomDirectory;

    @NonNull
    public final AppCompatTextView noFontFoundView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlBar;

    @NonNull
    public final RecyclerView rvFont;

    private FragmentImportFontBinding(@NonNull RelativeLayout rootView,
                                      @NonNull AppCompatImageView btnApply,
                                      @NonNull AppCompatImageView btnCancle,
                                      @NonNull RecyclerView fontDirRv, @NonNull View lineBar,
                                      @NonNull LinearLayout llBottomDirectory,
                                      @NonNull AppCompatTextView noFontFoundView,
                                      @NonNull ProgressBar progressBar,
                                      @NonNull RelativeLayout rlBar,
                                      @NonNull RecyclerView rvFont) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnCancle = btnCancle;
        this.fontDirRv = fontDirRv;
        this.lineBar = lineBar;
        this.llBottomDirectory = llBottomDirectory;
        this.noFontFoundView = noFontFoundView;
        this.progressBar = progressBar;
        this.rlBar = rlBar;
        this.rvFont = rvFont;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentImportFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImportFontBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root still gets layout params from the
        // parent. It is added to the parent afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_import_font, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImportFontBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break carries the missing view's
        // ID to the error path below. For example, if btn_apply, btn_cancle and font_dir_rv are
        // found but line_bar is not, the message names line_bar.
        missingId: {
            id = R.id.btn_apply;
            AppCompatImageView btnApply = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.btn_apply, rootView);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btn_cancle;
            AppCompatImageView btnCancle = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.btn_cancle, rootView);
            if (btnCancle == null) {
                break missingId;
            }

            id = R.id.font_dir_rv;
            RecyclerView fontDirRv = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.font_dir_rv, rootView);
            if (fontDirRv == null) {
                break missingId;
            }

            id = R.id.line_bar;
            View lineBar = AppUtils6.findViewByIdInChildren(R.id.line_bar, rootView);
            if (lineBar == null) {
                break missingId;
            }

            id = R.id.ll_bottom_directory;
            LinearLayout llBottomDirectory = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.ll_bottom_directory, rootView);
            if (llBottomDirectory == null) {
                break missingId;
            }

            id = R.id.no_font_found_view;
            AppCompatTextView noFontFoundView = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.no_font_found_view, rootView);
            if (noFontFoundView == null) {
                break missingId;
            }

            // This ID is progressBar in camelCase, while the preview layout binding uses
            // progress_bar. They are separate resource IDs, and this layout must use this one.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) AppUtils6.findViewByIdInChildren(R.id.progressBar, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_bar;
            RelativeLayout rlBar = (RelativeLayout) AppUtils6.findViewByIdInChildren(R.id.rl_bar, rootView);
            if (rlBar == null) {
                break missingId;
            }

            id = R.id.rv_font;
            RecyclerView rvFont = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_font, rootView);
            if (rvFont == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, because btnApply and
            // btnCancle share a type, as do fontDirRv and rvFont, and swapping either pair would
            // still compile.
            return new FragmentImportFontBinding((RelativeLayout) rootView, btnApply, btnCancle,
                fontDirRv, lineBar, llBottomDirectory, noFontFoundView, progressBar, rlBar, rvFont);
        }
        // Names the first view not found. If Preconditions3.fail returns, bind returns null.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
