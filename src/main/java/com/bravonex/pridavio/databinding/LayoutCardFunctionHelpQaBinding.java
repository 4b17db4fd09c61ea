/*
 * Binds the layout_card_function_help_qa card, giving typed access to a help image and a media3
 * PlayerView under a CardView root. bind looks the two children up in a fixed order and builds the
 * binding only when both exist; both inflate overloads hand their freshly inflated view to it.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutCardFunctionHelpQaBinding implements HasRootView {
    private final CardView rootView;
    public final AppCompatImageView ivFunctionHelp;
    public final PlayerView videoView;

    private LayoutCardFunctionHelpQaBinding(CardView cardView, AppCompatImageView appCompatImageView, PlayerView playerView) {
        this.rootView = cardView;
        this.ivFunctionHelp = appCompatImageView;
        this.videoView = playerView;
    }

    @Override // unnamed.HasRootView
    public CardView getRoot() {
        return this.rootView;
    }

    public static LayoutCardFunctionHelpQaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCardFunctionHelpQaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Parent is used for layout params only; attaching is a separate explicit addView that
        // runs when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_card_function_help_qa, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCardFunctionHelpQaBinding bind(View view) {
        // i always holds the id being searched, so after a miss it names the view not found; e.g.
        // image found but video_view missing leaves i at video_view.
        int i = R.id.iv_function_help;
        AppCompatImageView appCompatImageView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_function_help, view);
        if (appCompatImageView != null) {
            i = R.id.video_view;
            PlayerView playerView = (PlayerView) AppUtils6.findViewByIdInChildren(R.id.video_view, view);
            if (playerView != null) {
                // The root itself must be a CardView, since it is cast without a check.
                return new LayoutCardFunctionHelpQaBinding((CardView) view, appCompatImageView, playerView);
            }
        }
        // Shared by both misses; the message carries the resource's full name rather than the raw
        // int id.
        Preconditions3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
