/*
 * Binds the dialog_recommend layout, whose ConstraintLayout root contains a pager, a dot
 * container, text views and a close image. inflate creates the tree and passes its root to bind.
 * bind looks up nine children in order, leaves at the first null, and otherwise builds the holder,
 * storing the root both as rootView and as rootTouch.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.widget.normal.NotchPlaceholderSpace;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRecommendBinding implements HasRootView {
    private final ConstraintLayout rootView;

    public final View bottomPanel;

    public final TextView desc;

    public final LinearLayout dotsIndicator;

    public final ImageView ivClose;

    public final View mask;

    /**
     * Typed as the project's NotchPlaceholderSpace, so the layout must use that class under
     * notch_placeholder or the cast in bind throws.
     */
    public final NotchPlaceholderSpace notchPlaceholder;

    /**
     * The dialog root itself, not a looked-up child.
     */
    public final ConstraintLayout rootTouch;

    public final TextView title;

    public final TextView tvTry;

    public final ViewPager2 viewPager;

    private DialogRecommendBinding(ConstraintLayout rootView, View bottomPanel,
            TextView desc, LinearLayout dotsIndicator, ImageView ivClose,
            View mask, NotchPlaceholderSpace notchPlaceholder,
            ConstraintLayout rootTouch, TextView title, TextView tvTry,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.desc = desc;
        this.dotsIndicator = dotsIndicator;
        this.ivClose = ivClose;
        this.mask = mask;
        this.notchPlaceholder = notchPlaceholder;
        this.rootTouch = rootTouch;
        this.title = title;
        this.tvTry = tvTry;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRecommendBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the dialog_recommend root, not the parent, because attachToRoot is false.
        View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null lookup ends the search. For example, if mask is absent, notch_placeholder,
     * title, tv_try and viewPager are never looked up, and id stays R.id.mask.
     */
    public static DialogRecommendBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bottomPanel;
            // bottomPanel and mask are plain Views, so only their presence is checked; typed
            // children also need the matching class or the cast throws.
            View bottomPanel = AppUtils6.findViewByIdInChildren(R.id.bottomPanel, rootView);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = (TextView) AppUtils6.findViewByIdInChildren(R.id.desc, rootView);
            if (desc == null) {
                break missingId;
            }

            id = R.id.dotsIndicator;
            LinearLayout dotsIndicator = (LinearLayout) AppUtils6.findViewByIdInChildren(R.id.dotsIndicator, rootView);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) AppUtils6.findViewByIdInChildren(R.id.iv_close, rootView);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = AppUtils6.findViewByIdInChildren(R.id.mask, rootView);
            if (mask == null) {
                break missingId;
            }

            id = R.id.notch_placeholder;
            NotchPlaceholderSpace notchPlaceholder = (NotchPlaceholderSpace) AppUtils6.findViewByIdInChildren(R.id.notch_placeholder, rootView);
            if (notchPlaceholder == null) {
                break missingId;
            }

            // Cast of the root itself, done after the notch_placeholder check; a root that is not
            // a ConstraintLayout throws here.
            ConstraintLayout rootTouch = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = (TextView) AppUtils6.findViewByIdInChildren(R.id.title, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_try;
            TextView tvTry = (TextView) AppUtils6.findViewByIdInChildren(R.id.tv_try, rootView);
            if (tvTry == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) AppUtils6.findViewByIdInChildren(R.id.viewPager, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached when all nine lookups succeed.
            return new DialogRecommendBinding((ConstraintLayout) rootView, bottomPanel, desc,
                    dotsIndicator, ivClose, mask, notchPlaceholder, rootTouch, title, tvTry,
                    viewPager);
        }
        // Resolves the failing ID into a "package:id/entry" style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        Preconditions3.fail("Missing required view with ID: ".concat(missingId));
        // Returned only if the fail call returns normally.
        return null;
    }
}
