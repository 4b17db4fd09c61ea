/*
 * Wraps the view tree of the dialog_flash_iap layout so callers reach each required child through
 * a typed final field instead of looking it up again. The inflate overloads build the tree and
 * pass its root to bind. bind looks up every child, stops at the first one that is absent, and
 * otherwise builds the holder through the private constructor. bind can also be used alone on a
 * tree that was inflated elsewhere. All fields are final and set once, so a holder always refers
 * to the tree it was bound to, whose ConstraintLayout root getRoot returns.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogFlashIapBinding implements HasRootView {

    public final Space bottomSpace;
    public final ConstraintLayout btnPro;
    public final ConstraintLayout btnUnlock;
    public final CardView container;
    public final ImageView imgClose;
    public final ImageView imgCover;
    public final AppCompatImageView ivAdIcon;
    public final AppCompatTextView tvAdUnlockCount;
    public final AppCompatTextView tvAdUnlockCountTip;
    public final AppCompatTextView tvAdUnlockDesc;
    public final AppCompatTextView tvBillingAll;
    public final AppCompatTextView tvUnlockDesc;
    public final PlayerView videoView;
    /**
     * Kept private and typed as ConstraintLayout because bind casts the given root to that type;
     * callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which calls it after every child lookup has
     * returned a non-null view.
     */
    private DialogFlashIapBinding(ConstraintLayout rootView, Space bottomSpace,
        ConstraintLayout btnPro, ConstraintLayout btnUnlock, CardView container, ImageView imgClose,
        ImageView imgCover, AppCompatImageView ivAdIcon, AppCompatTextView tvAdUnlockCount,
        AppCompatTextView tvAdUnlockCountTip, AppCompatTextView tvAdUnlockDesc,
        AppCompatTextView tvBillingAll, AppCompatTextView tvUnlockDesc, PlayerView videoView) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.btnPro = btnPro;
        this.btnUnlock = btnUnlock;
        this.container = container;
        this.imgClose = imgClose;
        this.imgCover = imgCover;
        this.ivAdIcon = ivAdIcon;
        this.tvAdUnlockCount = tvAdUnlockCount;
        this.tvAdUnlockCountTip = tvAdUnlockCountTip;
        this.tvAdUnlockDesc = tvAdUnlockDesc;
        this.tvBillingAll = tvBillingAll;
        this.tvUnlockDesc = tvUnlockDesc;
        this.videoView = videoView;
    }

    /**
     * Checks the children in a fixed order through nested ifs. The return sits in the innermost
     * branch, so any null result lets control fall out of the block to the failure path, with id
     * naming the child that was absent.
     */
    public static DialogFlashIapBinding bind(View rootView) {
        // Updated before each lookup so that, after a failed check, it still holds the ID whose
        // lookup returned null.
        int id;
        missingId:
        {
            id = R.id.bottomSpace;
            // A null result counts as missing. A view with this ID but of another type makes the
            // cast throw ClassCastException instead of reaching the failure message.
            Space bottomSpace = (Space) AppUtils6.findViewByIdInChildren(R.id.bottomSpace, rootView);
            if (bottomSpace != null) {
                id = R.id.btnPro;
                ConstraintLayout btnPro = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btnPro, rootView);
                if (btnPro != null) {
                    id = R.id.btnUnlock;
                    ConstraintLayout btnUnlock = (ConstraintLayout) AppUtils6.findViewByIdInChildren(R.id.btnUnlock, rootView);
                    if (btnUnlock != null) {
                        id = R.id.container;
                        CardView container = (CardView) AppUtils6.findViewByIdInChildren(R.id.container, rootView);
                        if (container != null) {
                            id = R.id.imgClose;
                            ImageView imgClose = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgClose, rootView);
                            if (imgClose != null) {
                                id = R.id.imgCover;
                                ImageView imgCover = (ImageView) AppUtils6.findViewByIdInChildren(R.id.imgCover, rootView);
                                if (imgCover != null) {
                                    id = R.id.iv_ad_icon;
                                    AppCompatImageView ivAdIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_ad_icon, rootView);
                                    if (ivAdIcon != null) {
                                        id = R.id.tv_ad_unlock_count;
                                        AppCompatTextView tvAdUnlockCount = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_ad_unlock_count, rootView);
                                        if (tvAdUnlockCount != null) {
                                            id = R.id.tv_ad_unlock_count_tip;
                                            AppCompatTextView tvAdUnlockCountTip = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_ad_unlock_count_tip, rootView);
                                            if (tvAdUnlockCountTip != null) {
                                                id = R.id.tv_ad_unlock_desc;
                                                AppCompatTextView tvAdUnlockDesc = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tv_ad_unlock_desc, rootView);
                                                if (tvAdUnlockDesc != null) {
                                                    id = R.id.tvBillingAll;
                                                    AppCompatTextView tvBillingAll = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvBillingAll, rootView);
                                                    if (tvBillingAll != null) {
                                                        id = R.id.tvUnlockDesc;
                                                        AppCompatTextView tvUnlockDesc = (AppCompatTextView) AppUtils6.findViewByIdInChildren(R.id.tvUnlockDesc, rootView);
                                                        if (tvUnlockDesc != null) {
                                                            id = R.id.videoView;
                                                            PlayerView videoView = (PlayerView) AppUtils6.findViewByIdInChildren(R.id.videoView, rootView);
                                                            if (videoView != null) {
                                                                // Reached only when all thirteen children are
                                                                // non-null; the root must itself be a
                                                                // ConstraintLayout or this cast throws.
                                                                return new DialogFlashIapBinding((ConstraintLayout) rootView, bottomSpace, btnPro, btnUnlock, container, imgClose, imgCover, ivAdIcon, tvAdUnlockCount, tvAdUnlockCountTip, tvAdUnlockDesc, tvBillingAll, tvUnlockDesc, videoView);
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
        // Example: if tvBillingAll is absent, the checks before it pass and id is left at
        // R.id.tvBillingAll. getResourceName then turns it into a name of the form
        // "package:id/tvBillingAll", which is appended to the message.
        Preconditions3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Only reached if the fail call returns; the caller then receives null instead of a
        // holder.
        return null;
    }

    public static DialogFlashIapBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogFlashIapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent,
        // which is what bind expects; a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.dialog_flash_iap, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so a failed lookup leaves the root already added to the
        // parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
