/*
 * Binds the fragment_language layout to one object holding its root, a back icon, a language list
 * and a title text. inflate creates the layout and hands its root to bind. bind looks up the three
 * views in order and builds the binding only when all of them are present.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentLanguageBinding implements HasRootView {
    /**
     * The root passed to bind, cast to ConstraintLayout; another root type makes bind throw
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final AppCompatTextView titleTv;

    private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView iconBack, @NonNull RecyclerView rvLanguage,
                                    @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.rvLanguage = rvLanguage;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and the root joins parent just when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLanguageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break reports the first missing view. For example, if
        // icon_back and rv_language exist but title_tv does not, the message names title_tv.
        missingId: {
            id = R.id.icon_back;
            ImageView iconBack = (ImageView) AppUtils6.findViewByIdInChildren(R.id.icon_back, rootView);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.rv_language;
            RecyclerView rvLanguage = (RecyclerView) AppUtils6.findViewByIdInChildren(R.id.rv_language, rootView);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            return new FragmentLanguageBinding((ConstraintLayout) rootView, iconBack, rvLanguage,
                titleTv);
        }
        // Reports the missing view by resource name. If Preconditions3.fail returns, the caller
        // receives null.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
