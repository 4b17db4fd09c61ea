/*
 * Binds the views of the fragment_tools_upscale layout to typed final fields, so callers reach
 * each child without looking it up again. Both inflate overloads create the layout from resources
 * and pass its root to bind. bind looks up each required child by id in a fixed order and casts it
 * to its widget type; the included top bar is wrapped in its own FragmentTopProBinding. Once every
 * child is found, bind hands them, with the root, to the private constructor. If any lookup yields
 * null, the id of that child is turned into its resource name and passed in a message to
 * Preconditions3.fail.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentToolsUpscaleBinding implements HasRootView {
    /**
     * bg_hd, bg_qhd, bg_src and bg_uhd are typed plain View, so bind applies no cast to them and
     * accepts a widget of any type under those ids.
     */
    public final View bgHd;

    public final View bgQhd;

    public final View bgSrc;

    public final View bgUhd;

    /**
     * Private and reachable only through getRoot; it is the same view object passed to bind, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view. Its getRoot gives the view found under
     * fragment_top_pro, and its fields reach that layout's own children.
     */
    public final FragmentTopProBinding fragmentTopPro;

    public final FrameLayout frameFragment;

    public final AppCompatImageView hdAdTag;

    public final ImageView imageHd;

    public final ImageView imageQhd;

    public final TextView imageSize;

    public final ImageView imageSrc;

    public final ImageView imageUhd;

    public final AppCompatImageView ivCompareOrigin;

    public final ImageView ivProTag;

    public final AppCompatImageView ivTopHelp;

    public final AppCompatImageView qhdAdTag;

    public final ConstraintLayout scaleHd;

    public final ConstraintLayout scaleQhd;

    public final ConstraintLayout scaleSrc;

    public final ConstraintLayout scaleUhd;

    public final TextView textHd;

    public final TextView textQhd;

    /**
     * textSrc is typed AppCompatTextView while the other three text fields are plain TextView.
     * bind therefore needs the text_src view to be an AppCompatTextView or a subclass, and throws
     * ClassCastException if it is not.
     */
    public final AppCompatTextView textSrc;

    public final TextView textUhd;

    public final View viewBg;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * has found its view. The root comes first, and the rest follow the order of the fields.
     */
    private FragmentToolsUpscaleBinding(ConstraintLayout rootView, View bgHd, View bgQhd, View bgSrc, View bgUhd, FragmentTopProBinding fragmentTopPro, FrameLayout frameFragment, AppCompatImageView hdAdTag, ImageView imageHd, ImageView imageQhd, TextView imageSize, ImageView imageSrc, ImageView imageUhd, AppCompatImageView ivCompareOrigin, ImageView ivProTag, AppCompatImageView ivTopHelp, AppCompatImageView qhdAdTag, ConstraintLayout scaleHd, ConstraintLayout scaleQhd, ConstraintLayout scaleSrc, ConstraintLayout scaleUhd, TextView textHd, TextView textQhd, AppCompatTextView textSrc, TextView textUhd, View viewBg) {
        this.rootView = rootView;
        this.bgHd = bgHd;
        this.bgQhd = bgQhd;
        this.bgSrc = bgSrc;
        this.bgUhd = bgUhd;
        this.fragmentTopPro = fragmentTopPro;
        this.frameFragment = frameFragment;
        this.hdAdTag = hdAdTag;
        this.imageHd = imageHd;
        this.imageQhd = imageQhd;
        this.imageSize = imageSize;
        this.imageSrc = imageSrc;
        this.imageUhd = imageUhd;
        this.ivCompareOrigin = ivCompareOrigin;
        this.ivProTag = ivProTag;
        this.ivTopHelp = ivTopHelp;
        this.qhdAdTag = qhdAdTag;
        this.scaleHd = scaleHd;
        this.scaleQhd = scaleQhd;
        this.scaleSrc = scaleSrc;
        this.scaleUhd = scaleUhd;
        this.textHd = textHd;
        this.textQhd = textQhd;
        this.textSrc = textSrc;
        this.textUhd = textUhd;
        this.viewBg = viewBg;
    }

    /**
     * Each step stores the id in missingId before the lookup, so a null result skips every inner
     * block and falls through with missingId naming the id that failed. For example, if bg_hd and
     * bg_qhd are found but bg_src is not, missingId was set to bg_src just before its lookup, and
     * the message names bg_src. Each cast runs before its null check. Casting null succeeds in
     * Java, so a missing view still reaches the check, but a present view of the wrong type throws
     * ClassCastException instead of reaching fail.
     */
    public static FragmentToolsUpscaleBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int missingId = R.id.bg_hd;
        View bgHd = AppUtils6.findViewByIdInChildren(R.id.bg_hd, view);
        if (bgHd != null) {
            missingId = R.id.bg_qhd;
            View bgQhd = AppUtils6.findViewByIdInChildren(R.id.bg_qhd, view);
            if (bgQhd != null) {
                missingId = R.id.bg_src;
                View bgSrc = AppUtils6.findViewByIdInChildren(R.id.bg_src, view);
                if (bgSrc != null) {
                    missingId = R.id.bg_uhd;
                    View bgUhd = AppUtils6.findViewByIdInChildren(R.id.bg_uhd, view);
                    if (bgUhd != null) {
                        missingId = R.id.fragment_top_pro;
                        // The included layout is looked up as a plain View, because the nested
                        // binding, not this method, works out its children.
                        View fragmentTopProView = AppUtils6.findViewByIdInChildren(R.id.fragment_top_pro, view);
                        if (fragmentTopProView != null) {
                            // The nested bind runs before frameFragment is searched. A missing
                            // child inside the included layout is therefore reported by
                            // FragmentTopProBinding.bind under its own ids, and the outer
                            // missingId is not used for it.
                            FragmentTopProBinding fragmentTopPro = FragmentTopProBinding.bind(fragmentTopProView);
                            missingId = R.id.frameFragment;
                            FrameLayout frameFragment = (FrameLayout)AppUtils6.findViewByIdInChildren(R.id.frameFragment, view);
                            if (frameFragment != null) {
                                missingId = R.id.hd_ad_tag;
                                AppCompatImageView hdAdTag = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.hd_ad_tag, view);
                                if (hdAdTag != null) {
                                    missingId = R.id.image_hd;
                                    ImageView imageHd = (ImageView)AppUtils6.findViewByIdInChildren(R.id.image_hd, view);
                                    if (imageHd != null) {
                                        missingId = R.id.image_qhd;
                                        ImageView imageQhd = (ImageView)AppUtils6.findViewByIdInChildren(R.id.image_qhd, view);
                                        if (imageQhd != null) {
                                            missingId = R.id.image_size;
                                            TextView imageSize = (TextView)AppUtils6.findViewByIdInChildren(R.id.image_size, view);
                                            if (imageSize != null) {
                                                missingId = R.id.image_src;
                                                ImageView imageSrc = (ImageView)AppUtils6.findViewByIdInChildren(R.id.image_src, view);
                                                if (imageSrc != null) {
                                                    missingId = R.id.image_uhd;
                                                    ImageView imageUhd = (ImageView)AppUtils6.findViewByIdInChildren(R.id.image_uhd, view);
                                                    if (imageUhd != null) {
                                                        missingId = R.id.iv_compare_origin;
                                                        AppCompatImageView ivCompareOrigin = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.iv_compare_origin, view);
                                                        if (ivCompareOrigin != null) {
                                                            missingId = R.id.iv_pro_tag;
                                                            ImageView ivProTag = (ImageView)AppUtils6.findViewByIdInChildren(R.id.iv_pro_tag, view);
                                                            if (ivProTag != null) {
                                                                missingId = R.id.iv_top_help;
                                                                AppCompatImageView ivTopHelp = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.iv_top_help, view);
                                                                if (ivTopHelp != null) {
                                                                    missingId = R.id.qhd_ad_tag;
                                                                    AppCompatImageView qhdAdTag = (AppCompatImageView)AppUtils6.findViewByIdInChildren(R.id.qhd_ad_tag, view);
                                                                    if (qhdAdTag != null) {
                                                                        missingId = R.id.scale_hd;
                                                                        ConstraintLayout scaleHd = (ConstraintLayout)AppUtils6.findViewByIdInChildren(R.id.scale_hd, view);
                                                                        if (scaleHd != null) {
                                                                            missingId = R.id.scale_qhd;
                                                                            ConstraintLayout scaleQhd = (ConstraintLayout)AppUtils6.findViewByIdInChildren(R.id.scale_qhd, view);
                                                                            if (scaleQhd != null) {
                                                                                missingId = R.id.scale_src;
                                                                                ConstraintLayout scaleSrc = (ConstraintLayout)AppUtils6.findViewByIdInChildren(R.id.scale_src, view);
                                                                                if (scaleSrc != null) {
                                                                                    missingId = R.id.scale_uhd;
                                                                                    ConstraintLayout scaleUhd = (ConstraintLayout)AppUtils6.findViewByIdInChildren(R.id.scale_uhd, view);
                                                                                    if (scaleUhd != null) {
                                                                                        missingId = R.id.text_hd;
                                                                                        TextView textHd = (TextView)AppUtils6.findViewByIdInChildren(R.id.text_hd, view);
                                                                                        if (textHd != null) {
                                                                                            missingId = R.id.text_qhd;
                                                                                            TextView textQhd = (TextView)AppUtils6.findViewByIdInChildren(R.id.text_qhd, view);
                                                                                            if (textQhd != null) {
                                                                                                missingId = R.id.text_src;
                                                                                                AppCompatTextView textSrc = (AppCompatTextView)AppUtils6.findViewByIdInChildren(R.id.text_src, view);
                                                                                                if (textSrc != null) {
                                                                                                    missingId = R.id.text_uhd;
                                                                                                    TextView textUhd = (TextView)AppUtils6.findViewByIdInChildren(R.id.text_uhd, view);
                                                                                                    if (textUhd != null) {
                                                                                                        missingId = R.id.viewBg;
                                                                                                        // viewBg is the last required id, so control reaches
                                                                                                        // the constructor only when all the lookups above
                                                                                                        // have returned a view.
                                                                                                        View viewBg = AppUtils6.findViewByIdInChildren(R.id.viewBg, view);
                                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                                        // after all children are found; a root of another
                                                                                                        // type throws ClassCastException at this point.
                                                                                                        if (viewBg != null)
                                                                                                            return new FragmentToolsUpscaleBinding((ConstraintLayout)view, bgHd, bgQhd, bgSrc, bgUhd, fragmentTopPro, frameFragment, hdAdTag, imageHd, imageQhd, imageSize, imageSrc, imageUhd, ivCompareOrigin, ivProTag, ivTopHelp, qhdAdTag, scaleHd, scaleQhd, scaleSrc, scaleUhd, textHd, textQhd, textSrc, textUhd, viewBg);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which layout id was absent rather than a bare integer.
        String str = view.getResources().getResourceName(missingId);
        Preconditions3.fail("Missing required view with ID: ".concat(str));
        // Reached only if fail returns normally, and then the caller receives null.
        return null;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, the root gets no layout
     * params from one.
     */
    public static FragmentToolsUpscaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentToolsUpscaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is always the
        // layout's own root, which bind requires. A non-null parent still supplies layout params
        // for the root.
        View view = inflater.inflate(R.layout.fragment_tools_upscale, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs, so if bind fails, the view is
        // already in the parent.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout, narrower than the View that HasRootView
        // callers may expect.
        return this.rootView;
    }
}
