/*
 * Binds the views of the fragment_image_preview_layout layout: a ViewPager2, a progress bar with a
 * progress text, and a save-path text with a background view. The root is a FrameLayout rather
 * than a ConstraintLayout, so getRoot returns that type. inflate builds the layout and calls bind,
 * which checks five IDs in order and gives either a complete binding or the error path.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * @package: com.bravonex.pridavio.databinding
 */
public final class FragmentImagePreviewLayoutBinding implements HasRootView {
    /**
     * bind casts the root to FrameLayout, so the layout's top element must be one, or bind throws
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Kept as a plain View. bind applies no cast to it, so a view of any type with the
     * save_path_bg ID satisfies the check.
     */
    @NonNull
    public final View savePathBg;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvSavePath;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentImagePreviewLayoutBinding(@NonNull FrameLayout rootView,
                                              @NonNull ProgressBar progressBar, @NonNull View savePathBg,
                                              @NonNull AppCompatTextView tvProgress,
                                              @NonNull AppCompatTextView tvSavePath,
                                              @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.savePathBg = savePathBg;
        this.tvProgress = tvProgress;
        this.tvSavePath = tvSavePath;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root is added to parent
        // just when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_image_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentImagePreviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break reports the first missing view. For
        // example, if progress_bar and save_path_bg are found but tvProgress is not, the error
        // names tvProgress and the remaining two are never checked.
        missingId: {
            // The IDs mix snake_case and camelCase (tvProgress, viewPager), so each lookup must
            // match the exact resource name used in the layout.
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) AppUtils6.findViewByIdInChildren(R.id.progress_bar, rootView);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.save_path_bg;
            View savePathBg = AppUtils6.findViewByIdInChildren(R.id.save_path_bg, rootView);
            if (savePathBg == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            AppCompatTextView tvProgress = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvProgress, rootView);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_save_path;
            AppCompatTextView tvSavePath = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_save_path, rootView);
            if (tvSavePath == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.viewPager, rootView);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentImagePreviewLayoutBinding((FrameLayout) rootView, progressBar,
                savePathBg, tvProgress, tvSavePath, viewPager);
        }
        // Builds the error message from the resource name of id. If Preconditions3.fail returns,
        // bind returns null.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
