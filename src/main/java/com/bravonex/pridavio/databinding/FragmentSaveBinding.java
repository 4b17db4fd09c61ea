/*
 * Binds the views of the fragment_save layout to typed final fields, so callers reach them without
 * doing their own lookups. Either inflate overload inflates the layout, can add it to a parent,
 * and then hands the root to bind. bind looks up twenty-five children by id, casts each one to its
 * declared type and passes them with the root to the private constructor. The ConstraintLayout
 * root is kept twice: as the private rootView_ that getRoot returns, and as the public rootView
 * field. If any child lookup yields null, bind stops at that id and reports its resource name
 * instead of building a binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.normal.MarqueeTextView;
import com.bravonex.pridavio.widget.normal.NotchPlaceholderSpace;
import com.bravonex.pridavio.widget.widget_imageview.CardShrinkStackView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

/**
 * ViewBinding for {@code R.layout.fragment_save}.
 */
public final class FragmentSaveBinding implements HasRootView {
  /**
   * Root of the inflated layout and the value getRoot returns. bind sets it to the same view
   * object that the public rootView field holds.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout appAdLayout;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, but bind still requires it
   * to be found by id like every other child.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final AppCompatImageView bgView;

  @NonNull
  public final AppCompatTextView btnIvPro;

  /**
   * Bound from R.id.containter_save_state. The next field is a different view, bound from
   * R.id.contanier_save_state, so keep the two apart when renaming ids or fields.
   */
  @NonNull
  public final ConstraintLayout containterSaveState;

  @NonNull
  public final ConstraintLayout contanierSaveState;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * The cast in bind needs the view with this id to be a CardShrinkStackView or a subclass of it;
   * any other class fails the cast.
   */
  @NonNull
  public final CardShrinkStackView fsImageThumbnail;

  @NonNull
  public final AppCompatImageView fsIvSaveBack;

  @NonNull
  public final AppCompatImageView fsIvSaveHome;

  @NonNull
  public final ProgressBar fsPbSaving;

  @NonNull
  public final AppCompatImageView ivProToolbarTop;

  @NonNull
  public final MarqueeTextView marqueeTextview;

  @NonNull
  public final NotchPlaceholderSpace notchPlaceholder;

  /**
   * Same object as rootView_: bind casts the passed root to ConstraintLayout and stores it here as
   * well. It is the layout root, not a nested child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMoreTools;

  @NonNull
  public final Space rvMoreToolsSpace;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final Space saveGroupBounds;

  @NonNull
  public final ConstraintLayout topProContainer;

  @NonNull
  public final AppCompatTextView tvCollage;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Typed as a plain TextView, unlike its AppCompatTextView neighbours, so the cast in bind
   * accepts any TextView subclass for tv_more.
   */
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvSavestate;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * constructor only stores references. Many neighbouring parameters share a type, so a swapped
   * argument in bind would still compile; the order here and in bind's call must match exactly.
   */
  private FragmentSaveBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout appAdLayout, @NonNull Barrier barrierLeft,
      @NonNull AppCompatImageView bgView, @NonNull AppCompatTextView btnIvPro,
      @NonNull ConstraintLayout containterSaveState,
      @NonNull ConstraintLayout contanierSaveState, @NonNull ConstraintLayout contentView,
      @NonNull CardShrinkStackView fsImageThumbnail, @NonNull AppCompatImageView fsIvSaveBack,
      @NonNull AppCompatImageView fsIvSaveHome, @NonNull ProgressBar fsPbSaving,
      @NonNull AppCompatImageView ivProToolbarTop, @NonNull MarqueeTextView marqueeTextview,
      @NonNull NotchPlaceholderSpace notchPlaceholder, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMoreTools, @NonNull Space rvMoreToolsSpace,
      @NonNull RecyclerView rvShare, @NonNull Space saveGroupBounds,
      @NonNull ConstraintLayout topProContainer, @NonNull AppCompatTextView tvCollage,
      @NonNull AppCompatTextView tvEdit, @NonNull TextView tvMore,
      @NonNull AppCompatTextView tvNext, @NonNull AppCompatTextView tvRetry,
      @NonNull AppCompatTextView tvSavestate) {
    this.rootView_ = rootView_;
    this.appAdLayout = appAdLayout;
    this.barrierLeft = barrierLeft;
    this.bgView = bgView;
    this.btnIvPro = btnIvPro;
    this.containterSaveState = containterSaveState;
    this.contanierSaveState = contanierSaveState;
    this.contentView = contentView;
    this.fsImageThumbnail = fsImageThumbnail;
    this.fsIvSaveBack = fsIvSaveBack;
    this.fsIvSaveHome = fsIvSaveHome;
    this.fsPbSaving = fsPbSaving;
    this.ivProToolbarTop = ivProToolbarTop;
    this.marqueeTextview = marqueeTextview;
    this.notchPlaceholder = notchPlaceholder;
    this.rootView = rootView;
    this.rvMoreTools = rvMoreTools;
    this.rvMoreToolsSpace = rvMoreToolsSpace;
    this.rvShare = rvShare;
    this.saveGroupBounds = saveGroupBounds;
    this.topProContainer = topProContainer;
    this.tvCollage = tvCollage;
    this.tvEdit = tvEdit;
    this.tvMore = tvMore;
    this.tvNext = tvNext;
    this.tvRetry = tvRetry;
    this.tvSavestate = tvSavestate;
  }

  /**
   * Returns the outermost view of the layout, narrowed to ConstraintLayout; this covariant return
   * type satisfies HasRootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root from a parent, and
    // the root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent is used only to build the root's layout
    // params. Attachment is done separately below, and inflate always returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_save, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a child is missing the root is already in parent.
    return bind(root);
  }

  public static FragmentSaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    // Labeled block: a null lookup breaks out with id still holding the id just tried, and
    // reaching the return inside means all twenty-five were found. For example, if app_ad_layout
    // and barrier_left are found but bg_view is not, id equals R.id.bg_view when control leaves
    // the block.
    missingId: {
      id = R.id.app_ad_layout;
      // The cast is checked at run time: a view with this id but of another class throws
      // ClassCastException here instead of reaching the missing-id report.
      FrameLayout appAdLayout = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (appAdLayout == null) {
        break missingId;
      }

      id = R.id.barrier_left;
      Barrier barrierLeft = (Barrier) AppUtils6.findViewByIdInChildren(id, rootView);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.bg_view;
      AppCompatImageView bgView = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_iv_pro;
      AppCompatTextView btnIvPro = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnIvPro == null) {
        break missingId;
      }

      id = R.id.containter_save_state;
      ConstraintLayout containterSaveState = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (containterSaveState == null) {
        break missingId;
      }

      id = R.id.contanier_save_state;
      ConstraintLayout contanierSaveState = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (contanierSaveState == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fs_image_thumbnail;
      CardShrinkStackView fsImageThumbnail = (CardShrinkStackView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fsImageThumbnail == null) {
        break missingId;
      }

      id = R.id.fs_iv_save_back;
      AppCompatImageView fsIvSaveBack = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fsIvSaveBack == null) {
        break missingId;
      }

      id = R.id.fs_iv_save_home;
      AppCompatImageView fsIvSaveHome = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fsIvSaveHome == null) {
        break missingId;
      }

      id = R.id.fs_pb_saving;
      ProgressBar fsPbSaving = (ProgressBar) AppUtils6.findViewByIdInChildren(id, rootView);
      if (fsPbSaving == null) {
        break missingId;
      }

      id = R.id.iv_pro_toolbar_top;
      AppCompatImageView ivProToolbarTop = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProToolbarTop == null) {
        break missingId;
      }

      id = R.id.marquee_textview;
      MarqueeTextView marqueeTextview = (MarqueeTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (marqueeTextview == null) {
        break missingId;
      }

      id = R.id.notch_placeholder;
      NotchPlaceholderSpace notchPlaceholder = (NotchPlaceholderSpace) AppUtils6.findViewByIdInChildren(id, rootView);
      if (notchPlaceholder == null) {
        break missingId;
      }

      // The root is cast at the position of the constructor's rootView parameter. A root that is
      // not a ConstraintLayout throws ClassCastException here, after the first fourteen lookups
      // have succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rv_more_tools;
      RecyclerView rvMoreTools = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvMoreTools == null) {
        break missingId;
      }

      id = R.id.rv_more_tools_space;
      Space rvMoreToolsSpace = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvMoreToolsSpace == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.save_group_bounds;
      Space saveGroupBounds = (Space) AppUtils6.findViewByIdInChildren(id, rootView);
      if (saveGroupBounds == null) {
        break missingId;
      }

      id = R.id.top_pro_container;
      ConstraintLayout topProContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (topProContainer == null) {
        break missingId;
      }

      id = R.id.tvCollage;
      AppCompatTextView tvCollage = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvCollage == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_savestate;
      AppCompatTextView tvSavestate = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvSavestate == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same cast of rootView, so getRoot() and the
      // public rootView field yield one object.
      return new FragmentSaveBinding((ConstraintLayout) rootView, appAdLayout, barrierLeft, bgView,
          btnIvPro, containterSaveState, contanierSaveState, contentView, fsImageThumbnail,
          fsIvSaveBack, fsIvSaveHome, fsPbSaving, ivProToolbarTop, marqueeTextview, notchPlaceholder,
          rootView_, rvMoreTools, rvMoreToolsSpace, rvShare, saveGroupBounds, topProContainer,
          tvCollage, tvEdit, tvMore, tvNext, tvRetry, tvSavestate);
    }
    // Reached only through a break. The numeric id becomes its full resource name for the message,
    // so a missing tv_retry is reported by that name rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to Preconditions3.fail; if that call returns, bind falls through to return
    // null, so this is the only path that yields null.
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
