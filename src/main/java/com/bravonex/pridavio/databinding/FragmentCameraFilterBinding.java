/*
 * Binds the fragment_camera_filter layout to typed fields, several of them views from the same
 * package's widget classes. inflate builds the tree and passes it to bind, and bind can also wrap
 * a tree built elsewhere. bind resolves seven children by id in a fixed order and stops at the
 * first id that finds nothing. It builds the object only when every child is present. The root
 * view is held twice, as the private rootView returned by getRoot and as the public field root.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.camera.CameraCenterTouchView;
import com.bravonex.pridavio.widget.camera.CameraConstraintLayout;
import com.bravonex.pridavio.widget.normal.NoRecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class FragmentCameraFilterBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContanier;

  @NonNull
  public final View ivVideoPause;

  /**
   * This is the same object as rootView; it is filled from the root cast in bind, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NoRecyclerView rvTemplate;

  @NonNull
  public final NoRecyclerView rvTemplateChild;

  @NonNull
  public final CameraConstraintLayout touchLayout;

  @NonNull
  public final CameraCenterTouchView viewBgVideoPause;

  @NonNull
  public final ImageView viewVideoRecoding;

  /**
   * The constructor is private, so every instance comes from bind with all nine arguments already
   * resolved.
   */
  private FragmentCameraFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContanier, @NonNull View ivVideoPause,
      @NonNull ConstraintLayout root, @NonNull NoRecyclerView rvTemplate,
      @NonNull NoRecyclerView rvTemplateChild, @NonNull CameraConstraintLayout touchLayout,
      @NonNull CameraCenterTouchView viewBgVideoPause, @NonNull ImageView viewVideoRecoding) {
    this.rootView = rootView;
    this.flContanier = flContanier;
    this.ivVideoPause = ivVideoPause;
    this.root = root;
    this.rvTemplate = rvTemplate;
    this.rvTemplateChild = rvTemplateChild;
    this.touchLayout = touchLayout;
    this.viewBgVideoPause = viewBgVideoPause;
    this.viewVideoRecoding = viewVideoRecoding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, which is also the public field root.
    return rootView;
  }

  @NonNull
  public static FragmentCameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated tree. Because attachToRoot is false, it is the layout's
    // own root rather than the parent, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_camera_filter, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id tracks each lookup, so when a break happens it names the view that was not found; the
      // step order decides which id is reported first.
      id = R.id.fl_contanier;
      FrameLayout flContanier = (FrameLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (flContanier == null) {
        break missingId;
      }

      id = R.id.iv_video_pause;
      // The result stays a plain View, so this step fails only if the id is absent, never on type.
      View ivVideoPause = AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivVideoPause == null) {
        break missingId;
      }

      // This step is not a lookup and leaves id unchanged, so it cannot break out. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining children are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_template;
      // If a view with this id exists but is not a NoRecyclerView, the cast throws
      // ClassCastException rather than reaching the missing-view report.
      NoRecyclerView rvTemplate = (NoRecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.rv_template_child;
      NoRecyclerView rvTemplateChild = (NoRecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvTemplateChild == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      CameraConstraintLayout touchLayout = (CameraConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.view_bg_video_pause;
      CameraCenterTouchView viewBgVideoPause = (CameraCenterTouchView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewBgVideoPause == null) {
        break missingId;
      }

      id = R.id.view_video_recoding;
      ImageView viewVideoRecoding = (ImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewVideoRecoding == null) {
        break missingId;
      }

      // rootView and root are passed as two arguments, but both are the same root view.
      return new FragmentCameraFilterBinding((ConstraintLayout) rootView, flContanier, ivVideoPause,
          root, rvTemplate, rvTemplateChild, touchLayout, viewBgVideoPause, viewVideoRecoding);
    }
    // Reached only through a break. For example, a missing view_video_recoding is reported by that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
