/*
 * A single Runnable performs one of many unrelated UI and service actions, chosen by an integer
 * kind and applied to an untyped target that each case casts to the type it expects. The cases
 * remove fragments, show a toast, dispatch deferred transitions, query billing purchases and
 * reload body-adjust state. Others scroll selected items into view, start or signal a camera
 * recorder, reposition a color picker, refresh views and run one-shot runnables. Kinds without a
 * case of their own run the doodle-scroll default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.widget.Toast;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.DialogResultSelectBinding;
import com.bravonex.pridavio.databinding.FragmentCameraFilterBinding;
import com.bravonex.pridavio.databinding.FragmentColorDropBinding;
import com.bravonex.pridavio.databinding.FragmentCurveBinding;
import com.bravonex.pridavio.databinding.FragmentDoodleBinding;
import com.bravonex.pridavio.ui.adapter.camera.CameraTemplateAdapter;
import com.bravonex.pridavio.ui.adapter.camera.CameraTemplateChildAdapter;
import com.bravonex.pridavio.widget.normal.ColorDropView;
import com.bravonex.pridavio.widget.normal.NoRecyclerView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.exoplayer2.Player;

public final class TaskDispatchRunnable implements Runnable {
  
  /**
   * Selects the case in run(); kinds with no case, such as 3 or 13, fall to the doodle default.
   */
  public final int kind;
  /**
   * Untyped, and each case casts it to the class it needs, so a kind paired with the wrong target
   * throws ClassCastException when run.
   */
  public final Object target;
  
  public TaskDispatchRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void run() {
    int i = kind;
    Object obj = target;
    switch (i) {
      case 0:
        ((InvokeTarget)obj).invoke();
        break;
      
      case 1:
        AdjustFragment fragment = (AdjustFragment) obj;
        // Removes fragments of this fragment's own runtime class from its host.
        AppUtils3.removeFragmentByClass(fragment.host, fragment.getClass());
        break;
      
      case 2:
        CommonUtils.showCenterToast(Toast.LENGTH_SHORT,
            ((DownloadManager2) obj).context.getString(R.string.network_error));
        break;
      
      case 10:
        BaseFragment baseFragment = (BaseFragment) obj;
        // Both checks are needed because getViewLifecycleOwner throws IllegalStateException when
        // the fragment has no view.
        if (baseFragment.isAdded()) {
          if (baseFragment.getView() != null) {
            baseFragment.transitionRunner.dispatch(baseFragment.host,
                baseFragment, baseFragment.getViewLifecycleOwner());
          }
        }
        break;
      
      case 11:
        obj = (BillingManager2) obj;
        PurchaseQueryHandler purchaseQueryHandler =
            ((BillingManager2) obj).pendingRequest;
        com.android.billingclient.api.BillingClient billingClientWrapper =
            ((BillingManager2) obj).billingClient;
        // Two separate queries are issued, one for subscriptions and one for in-app products. Both
        // callbacks share the pending handler and are told apart by index 0 and 1.
        com.android.billingclient.api.QueryPurchasesParams.Builder queryParamsBuilder = com.android.billingclient.api.QueryPurchasesParams.newBuilder();
        queryParamsBuilder.setProductType("subs");
        billingClientWrapper.queryPurchasesAsync(queryParamsBuilder.build(),
            new PurchaseQueryCallback(purchaseQueryHandler, 0));
        com.android.billingclient.api.QueryPurchasesParams.Builder queryParamsBuilder2 = com.android.billingclient.api.QueryPurchasesParams.newBuilder();
        queryParamsBuilder2.setProductType("inapp");
        billingClientWrapper.queryPurchasesAsync(queryParamsBuilder2.build(),
            new PurchaseQueryCallback(purchaseQueryHandler, 1));
        break;
      
      case 12:
        BodyAdjustPresenter presenter = (BodyAdjustPresenter) obj;
        BodyAdjustFragment fragment2 = (BodyAdjustFragment) presenter.view;
        fragment2.updateUndoRedo();
        // The container is reloaded from ServiceState before anything reads it. The current
        // texture size is then copied into both the container and the adjust state so they agree.
        presenter.graphicItem =
            (ContainerItem) presenter.serviceState.primary;
        GridImageItem gridImageItem = presenter.graphicItem.getEditingGridItem();
        CropParams adjustData = gridImageItem.maskConfig;
        presenter.adjustState = adjustData;
        TextureInfo textureInfo = gridImageItem.currentTexture;
        int width = textureInfo.width;
        int height = textureInfo.height;
        ContainerItem containerItem = presenter.graphicItem;
        containerItem.updateContainerSize(width, height);
        CropParams bodyAdjustData = presenter.adjustState;
        bodyAdjustData.imageWidth = width;
        bodyAdjustData.imageHeight = height;
        // The editor is reset only after the container and the adjust state both carry the new
        // size.
        BaseEditFragment editPanelFragment = (BaseEditFragment) fragment2;
        editPanelFragment.resetEditor();
        // The tool manager and its handle tool, when present, are pointed at the container just
        // read from ServiceState.
        if (presenter.toolManager != null) {
          ContainerItem containerItem2 = presenter.graphicItem;
          presenter.toolManager.graphicItem = containerItem2;
          HandleTool handleTool = presenter.toolManager.handleTool;
          if (handleTool != null) {
            handleTool.containerItem = containerItem2;
          }
        }
        ((OutlineHost) fragment2).setItemVisible(4, false);
        editPanelFragment.refreshView();
        break;
      
      case 14:
        CameraFilterFragment filterFragment = (CameraFilterFragment) obj;
        HasRootView hasRootView = filterFragment.binding;
        // Nothing scrolls until the binding exists. Each list scrolls only when its adapter and
        // layout manager are set and its selection is zero or above, so a selection of -1 leaves
        // that list where it is.
        if (hasRootView != null) {
          if (filterFragment.templateAdapter != null
              && filterFragment.templateLayoutManager != null) {
            CameraTemplateAdapter templateAdapter = filterFragment.templateAdapter;
            if (templateAdapter.selectedPosition2 >= 0) {
              int classicLookId = templateAdapter.selectedPosition2;
              NoRecyclerView rvTemplate =
                  ((FragmentCameraFilterBinding) filterFragment.binding).rvTemplate;
              LifecycleOwner dataSourceProvider =
                  filterFragment.getViewLifecycleOwner();
              // The scroll runs in the view's lifecycle (getClass() is the null check).
              dataSourceProvider.getClass();
              filterFragment.templateLayoutManager.scrollToPositionInCenter(rvTemplate,
                  classicLookId, dataSourceProvider);
            }
          }
          if (filterFragment.childAdapter != null
              && filterFragment.childLayoutManager != null) {
            CameraTemplateChildAdapter cameraTemplateChildAdapter =
                filterFragment.childAdapter;
            if (cameraTemplateChildAdapter.selectedPosition >= 0) {
              int classicLookId2 = cameraTemplateChildAdapter.selectedPosition;
              NoRecyclerView rvTemplate =
                  ((FragmentCameraFilterBinding) filterFragment.binding).rvTemplateChild;
              LifecycleOwner dataSourceProvider =
                  filterFragment.getViewLifecycleOwner();
              dataSourceProvider.getClass();
              filterFragment.childLayoutManager.scrollToPositionInCenter(rvTemplate,
                  classicLookId2, dataSourceProvider);
            }
            break;
          }
        }
        break;
      
      case 15:
        GlPreviewRenderer previewRenderer = (GlPreviewRenderer) obj;
        // Without a player source this case does nothing.
        if (previewRenderer.playerSource != null) {
          SurfaceTexture surfaceTexture2 = previewRenderer.surfaceHolder.surfaceTexture;
          MultiTypeHolder2 multiTypeHolder =
              previewRenderer.playerSource;
          SurfaceTexture surfaceTexture = surfaceTexture2;
          RecordingState recordingState = (RecordingState) multiTypeHolder.target;
          // Locking recordingState keeps the session start and the handler post from interleaving
          // with other code that locks the same object.
          synchronized (recordingState) {
            try {
              // With no handler yet, a new CameraSession is built on the preview surface texture
              // and started. With a handler, message 1 carrying cameraParams is sent only while
              // the current session is running, and otherwise nothing happens.
              if (recordingState.handler == null) {
                (recordingState.cameraState = new CameraSession(recordingState.stateListener,
                    surfaceTexture, recordingState.cameraManager)).start();
              } else if (recordingState.cameraState.isRunning) {
                Handler handler = recordingState.handler;
                handler.sendMessage(
                    handler.obtainMessage(1, recordingState.cameraParams));
              }
            } catch (Throwable th) {
              // failures while starting or signalling the recorder are ignored
            }
          }
        }
        break;
      
      case 16:
        CartonResultDialogFragment dialogFragment = (CartonResultDialogFragment) obj;
        // Scrolls the result list to the selected index only when the view is ready.
        if (dialogFragment.isViewReady()) {
          ((DialogResultSelectBinding) dialogFragment.binding).recyclerResult.scrollToPosition(
              dialogFragment.selectedIndex);
        }
        break;
      
      case 17:
        ColorPickerFragment2 colorDropFragment = (ColorPickerFragment2) obj;
        ImageTextureRender imageRender = colorDropFragment.editor.mRenderer;
        // Without a renderer, only the panel state is set and no picker work is done.
        if (imageRender == null) {
          colorDropFragment.setPanelState(4, false);
          break;
        }
        Rect previewRect = ((ActivityEditBinding) colorDropFragment.editor.binding).layoutControl.touchControlView.getPreviewRect();
        Rect rect = new Rect();
        ((FragmentColorDropBinding) colorDropFragment.binding).viewColordrop.getGlobalVisibleRect(rect);
        int bottom = rect.bottom;
        // Clips the preview rect so it never extends below the color drop view's on-screen bottom.
        if (bottom < previewRect.bottom) {
          previewRect.bottom = bottom;
        }
        ColorDropView colorDropView = ((FragmentColorDropBinding) colorDropFragment.binding).viewColordrop;
        Rect rect3 = colorDropView.limitRect;
        if (colorDropView.positioned && rect3 != null && rect3.width() > 0
            && rect3.height() > 0) {
          // keep the picker at the same relative spot inside the new preview bounds
          float width2 = ((float) ((colorDropView.touchPoint.x - rect3.left)))
              / ((float) rect3.width());
          // The vertical offset is taken out before scaling and added back after clamping, so the
          // point's offset stays unchanged.
          float height2 = ((float) ((colorDropView.touchPoint.y - colorDropView.offset)
              - rect3.top)) / ((float) rect3.height());
          colorDropView.limitRect = previewRect;
          int left = previewRect.left;
          // For example, a touch at x 300 in an old rect with left 100 and width 400 gives 0.5. A
          // new preview with left 0 and width 800 then places it at 400, which is clamped to the
          // rect's left and right.
          int round = left + Math.round(((float) previewRect.width()) * width2);
          int top = previewRect.top;
          int round2 = Math.round(((float) previewRect.height()) * height2) + top;
          colorDropView.touchPoint.x =
              Math.min(Math.max(round, previewRect.left), previewRect.right);
          colorDropView.touchPoint.y = Math.min(Math.max(round2, previewRect.top),
              previewRect.bottom) + colorDropView.offset;
          colorDropView.postInvalidateOnAnimation();
        } else {
          // When the view has not been positioned yet, or its old rect is missing or empty, the
          // new bounds are simply set as the limit.
          colorDropView.setLimitRect(previewRect);
        }
        // Capture results are routed to a kind 3 ResultDispatcher2 on the fragment's main handler
        // before the preview is refreshed.
        imageRender.setCaptureCallback(new ResultDispatcher2(3, colorDropFragment),
            colorDropFragment.mainHandler);
        colorDropFragment.refreshPreview();
        break;
      
      case 18:
        ((AnimatedFragment) obj).showWithAnimation();
        break;
      
      case 19:
        RunnableHolder holder2 = (RunnableHolder) obj;
        Runnable runnable = holder2.runnable;
        // One-shot: the held runnable is cleared after it runs, so running this task again does
        // nothing until a new runnable is set.
        if (runnable != null) {
          runnable.run();
          holder2.runnable = null;
        }
        break;
      
      case 21:
        CurveFragment fragment3 = (CurveFragment) obj;
        // Applies the tone curve view's current curve data.
        fragment3.applyCurve(
            ((FragmentCurveBinding) fragment3.binding).fcToneCurveView.getCurveData());
        break;
      
      case 22:
        ((Refreshable) obj).refresh();
        break;
      
      case 23:
        CutoutOutlineFragment fragment4 = (CutoutOutlineFragment) obj;
        // Runs only when the panel is ready, the color adapter exists and neither color picker
        // fragment is shown.
        if (fragment4.isPanelReady()) {
          if (fragment4.colorAdapter != null) {
            Logger2.log(3, "CutoutOutlineFragment", "refreshProgressVisible");
            if (!ClassHelper.isFragmentShown(fragment4.host, ColorPickerFragment.class)) {
              if (!ClassHelper.isFragmentShown(fragment4.host, ColorPickerFragment2.class)) {
                CutoutOutlinePresenter presenter2 =
                    (CutoutOutlinePresenter) fragment4.presenter;
                if (presenter2.currentStyle != null) {
                  int cspFirst = presenter2.currentStyle.cspFirst;
                  // A cspFirst of 0 leaves the top edit area as it is.
                  if (cspFirst != 0) {
                    fragment4.setEditTopVisible(true);
                  }
                  List data = fragment4.outlineAdapter.getData();
                  // The loop does not stop at a match, so when several items share the stroke
                  // type, each is selected in turn and the last match is selected last.
                  for (int i3 = 0; i3 < data.size(); i3++) {
                    if (((CutoutOutlineItem) data.get(i3)).mStrokeType == cspFirst) {
                      fragment4.selectOutlinePosition(i3);
                    }
                  }
                }
              }
            }
          }
        }
        break;
      
      default:
        DoodleFragment fragment5 = (DoodleFragment) obj;
        HasRootView hasRootView2 = fragment5.binding;
        // Scrolls the doodle list to preDoodlePos only while the binding exists.
        if (hasRootView2 != null) {
          ((FragmentDoodleBinding) hasRootView2).recyclerDoodle.scrollToPosition(
              fragment5.preDoodlePos);
        }
        break;
    }
  }
}
