/*
 * Gives typed access to the views of the fragment_home layout. inflate builds the view tree and
 * passes its root to bind, which resolves eighteen child views by resource id and stores them in
 * final fields of a new instance. The lookups run in one fixed order and stop at the first id that
 * yields null, whose resource name is then reported through Preconditions3.fail. Every field is
 * set once in the constructor, so a non-null instance holds references to all listed views, and
 * getRoot returns the inflated root.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.bravonex.pridavio.widget.normal.NewFeatureHintView;
import com.bravonex.pridavio.widget.recycleview.NonScrollRecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

/**
 * Implements HasRootView through getRoot. Instances are only created inside bind, because the
 * constructor is private.
 */
public final class FragmentHomeBinding implements HasRootView {
    /**
     * The layout's outermost view. bind casts the passed root to ConstraintLayout, so a root of
     * another type throws ClassCastException before the instance is built.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout btnCollage;

    public final ConstraintLayout btnPhoto;

    public final ConstraintLayout containerButton;

    public final AppCompatImageView fhIvSetting;

    public final NonScrollRecyclerView fhRvFunction;

    /**
     * Guidelines are looked up like any other view, so the layout must give both of them an id or
     * bind reports them as missing.
     */
    public final Guideline guidelinePhotoCollage12;

    public final Guideline guidelinePhotoCollage23;

    public final ImageView ivAi;

    public final AppCompatImageView ivCollage;

    public final AppCompatImageView ivHelp;

    public final AppCompatImageView ivLogolIcon;

    public final AppCompatImageView ivPhoto;

    public final LottieAnimationView lottieviewPro;

    /**
     * Held as a plain View, so bind does no cast for it and accepts any view type with this id.
     */
    public final View lottiieviewBg;

    public final NewFeatureHintView remindDeeplink;

    public final AppCompatTextView tvCollage;

    public final TextView tvMagicForYou;

    public final AppCompatTextView tvPhoto;

    /**
     * Stores the already-resolved views unchanged and does no checks of its own, which is why bind
     * must verify each reference first.
     */
    private FragmentHomeBinding(ConstraintLayout rootView, ConstraintLayout btnCollage,
            ConstraintLayout btnPhoto, ConstraintLayout containerButton,
            AppCompatImageView fhIvSetting, NonScrollRecyclerView fhRvFunction,
            Guideline guidelinePhotoCollage12, Guideline guidelinePhotoCollage23, ImageView ivAi,
            AppCompatImageView ivCollage, AppCompatImageView ivHelp, AppCompatImageView ivLogolIcon,
            AppCompatImageView ivPhoto, LottieAnimationView lottieviewPro, View lottiieviewBg,
            NewFeatureHintView remindDeeplink, AppCompatTextView tvCollage, TextView tvMagicForYou,
            AppCompatTextView tvPhoto) {
        this.rootView = rootView;
        this.btnCollage = btnCollage;
        this.btnPhoto = btnPhoto;
        this.containerButton = containerButton;
        this.fhIvSetting = fhIvSetting;
        this.fhRvFunction = fhRvFunction;
        this.guidelinePhotoCollage12 = guidelinePhotoCollage12;
        this.guidelinePhotoCollage23 = guidelinePhotoCollage23;
        this.ivAi = ivAi;
        this.ivCollage = ivCollage;
        this.ivHelp = ivHelp;
        this.ivLogolIcon = ivLogolIcon;
        this.ivPhoto = ivPhoto;
        this.lottieviewPro = lottieviewPro;
        this.lottiieviewBg = lottiieviewBg;
        this.remindDeeplink = remindDeeplink;
        this.tvCollage = tvCollage;
        this.tvMagicForYou = tvMagicForYou;
        this.tvPhoto = tvPhoto;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with null and false: the root gets no layout params
     * from a container and is not attached anywhere.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the method calls
     * parent.addView on it directly.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params for
        // the root, while the explicit addView below controls attachment. Either way the tree is
        // complete before bind runs.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view is reported while the root is already
        // in the parent.
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out past the return and leaves id set to the id
        // that was not found, which the code after the block turns into a message.
        missingId: {
            id = R.id.btn_collage;
            // The cast throws ClassCastException if the view under this id has another type. A
            // null result passes through the cast and is caught by the check below.
            ConstraintLayout btnCollage = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (btnCollage == null) {
                break missingId;
            }

            id = R.id.btn_photo;
            ConstraintLayout btnPhoto = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.container_button;
            ConstraintLayout containerButton = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
            if (containerButton == null) {
                break missingId;
            }

            id = R.id.fh_iv_setting;
            AppCompatImageView fhIvSetting = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhIvSetting == null) {
                break missingId;
            }

            id = R.id.fh_rv_function;
            NonScrollRecyclerView fhRvFunction = (NonScrollRecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (fhRvFunction == null) {
                break missingId;
            }

            id = R.id.guideline_photo_collage_1_2;
            Guideline guidelinePhotoCollage12 = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
            if (guidelinePhotoCollage12 == null) {
                break missingId;
            }

            id = R.id.guideline_photo_collage_2_3;
            Guideline guidelinePhotoCollage23 = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
            if (guidelinePhotoCollage23 == null) {
                break missingId;
            }

            id = R.id.iv_ai;
            ImageView ivAi = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivAi == null) {
                break missingId;
            }

            id = R.id.iv_collage;
            AppCompatImageView ivCollage = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivCollage == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_logol_icon;
            AppCompatImageView ivLogolIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivLogolIcon == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.lottieview_pro;
            LottieAnimationView lottieviewPro = (LottieAnimationView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (lottieviewPro == null) {
                break missingId;
            }

            id = R.id.lottiieview_bg;
            // No cast here, because the field type is View.
            View lottiieviewBg = AppUtils6.findViewByIdInChildren(id, rootView);
            if (lottiieviewBg == null) {
                break missingId;
            }

            id = R.id.remind_deeplink;
            NewFeatureHintView remindDeeplink = (NewFeatureHintView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (remindDeeplink == null) {
                break missingId;
            }

            id = R.id.tv_collage;
            AppCompatTextView tvCollage = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvCollage == null) {
                break missingId;
            }

            id = R.id.tv_magic_for_you;
            TextView tvMagicForYou = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvMagicForYou == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            AppCompatTextView tvPhoto = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
            if (tvPhoto == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. The root's cast to
            // ConstraintLayout happens here and is not checked earlier.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btnCollage, btnPhoto,
                    containerButton, fhIvSetting, fhRvFunction, guidelinePhotoCollage12,
                    guidelinePhotoCollage23, ivAi, ivCollage, ivHelp, ivLogolIcon, ivPhoto,
                    lottieviewPro, lottiieviewBg, remindDeeplink, tvCollage, tvMagicForYou,
                    tvPhoto);
        }
        // getResourceName turns the numeric id into its full name. For example, if btn_collage is
        // found but btn_photo is not, the message ends with id/btn_photo rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Only reached if Preconditions3.fail returns, in which case callers receive null instead
        // of a binding.
        return null;
    }
}
