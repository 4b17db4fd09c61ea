/*
 * Forwards callbacks from many editor listener interfaces to one target object fixed at
 * construction; most methods cast that target to the class they expect, so calling one on a
 * delegate built for another class throws ClassCastException. In onTouch and onAdjustValueChanged,
 * type 3 selects BodyAdjustFragment handling and any other value CutoutOutlineFragment. With a
 * ByteBuffer target the read and skip methods consume the buffer from its current position. The
 * largest path turns body slider progress into presenter state, resizing the container for height
 * items from the rect onDownAction captures, then hides the handle tool and requests a render.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CancellableContinuation;
import io.reactivex.disposables.Disposable;

public class MultiRoleDelegate implements ClickAndProgressListener, ContralListener, ResultObserver, OnColorChangedListener, BinaryReader, DownActionListener, TrackingListener, RefreshProvider, PlaybackListener, CollagePanel {
   public final int type;
   /**
    * Final, so a delegate's role never changes after construction; every callback reads its
    * subject from here.
    */
   public final Object target;

   public MultiRoleDelegate(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * The index value is ignored; the call only asks the presenter to restoreState, so the target
    * must be a CollageBgColorFragment whose presenter is an ImageBgStylePresenter.
    */
   @Override
   public void onIndexChanged(int value) {
      ((ImageBgStylePresenter)((CollageBgColorFragment)this.target).presenter).restoreState();
   }

   /**
    * The selection is reset to -1 before selectColorItem runs with index 5 and opaque black, so
    * any position that call sets is not overwritten afterwards.
    */
   @Override
   public void onFinished2() {
      ((CollageBgColorFragment)this.target).colorAdapter.setSelectedPosition(-1);
      ((CollageBgColorFragment)this.target).selectColorItem(5, new ColorRvItem("#ff000000"));
   }

   /**
    * The color item selected is always index 11 with opaque black, whatever value arrives; the
    * value itself goes only to setCutoutValue, after the selection.
    */
   @Override
   public void onColorChanged(int value) {
      ((CutoutBgFragment2)this.target).selectColorItem(11, new ColorRvItem("#ff000000"));
      ((CutoutBgFragment2)this.target).presenter.setCutoutValue(value);
   }

   /**
    * Whether the touch is consumed is decided by the chosen presenter's handleTouch; every type
    * other than 3 goes to the cutout-outline presenter.
    */
   @Override
   public boolean onTouch(View view, MotionEvent event) {
      switch (this.type) {
         case 3:
            return ((BodyAdjustFragment)this.target).presenter.handleTouch(event, view);
         default:
            return ((CutoutOutlineFragment)this.target).presenter.handleTouch(event, view);
      }
   }

   @Override
   public void onResetClick() {
      switch (this.type) {
         default:
      }
   }

   private void resetInternal() {
   }

   private void flushInternal() {
   }

   // With a ByteBuffer target this delegate is a BinaryReader over the buffer's remaining bytes.
   @Override
   public int read2() throws IOException {
      // Combines two bytes big-endian: bytes 0x12 then 0x34 give 0x1234 (4660). If only one byte
      // remains, that byte is consumed before the second read throws EOFException.
      return readShort() << 8 | readShort();
   }

   @Override
   public short readShort() throws IOException {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // An exhausted buffer raises EOFException here instead of the BufferUnderflowException that
      // get() would throw.
      if (buffer.remaining() < 1) {
         throw new java.io.EOFException();
      } else {
         // Masking with 255 turns the signed byte into 0..255, so byte -1 reads as 255.
         return (short)(buffer.get() & 255);
      }
   }

   @Override
   public int readBytes(int length, byte[] dest) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // Copies at most the remaining bytes into dest starting at index 0, so dest must hold count
      // bytes. A count of zero, from an empty buffer or a zero length, returns -1 rather than 0.
      int count = Math.min(length, buffer.remaining());
      if (count == 0) {
         return -1;
      } else {
         buffer.get(dest, 0, count);
         return count;
      }
   }

   @Override
   public long skip(long count) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // Clamped to the remaining bytes, so skipping past the end stops at the limit and the return
      // value reports the actual distance; counts above int range are handled because the minimum
      // is taken before the int cast.
      int skipped = (int)Math.min(buffer.remaining(), count);
      ((Buffer)buffer).position(buffer.position() + skipped);
      return (long)skipped;
   }

   @Override
   public void onDownAction() {
      EditTopView topView = (EditTopView)this.target;
      // Nothing happens without a seek bar listener; that listener must be a MultiTypeHandler2
      // whose payload is a BodyAdjustFragment.
      if (topView.seekBarUpDownListener != null) {
         CustomSeekBar sbFirst = topView.binding.sbFirst;
         BodyAdjustFragment fragment = (BodyAdjustFragment)(((MultiTypeHandler2)topView.seekBarUpDownListener).payload);
         BodyAdjustPresenter presenter = fragment.presenter;
         Rect previewRect = fragment.touchControlView.getPreviewRect();
         ImageSize containerSize = fragment.touchControlView.getContainerSize();
         presenter.setAdjustValue(presenter.adjustState.offset);
         ImageSize textureSize = new ImageSize(presenter.graphicItem.mDealTextureWidth, presenter.graphicItem.mDealTextureHeight);
         MultiRoleHolder holder = presenter.renderer;
         // Preview rect and texture size are captured only while no non-empty rect is stored, so
         // later presses keep the first baseline and the height branch of onAdjustValueChanged
         // scales from it rather than from an already resized preview; within this class
         // holder.second is written only here.
         if (holder.second == null || ((Rect)holder.second).isEmpty()) {
            holder.second = new Rect(previewRect);
            holder.secondary = textureSize;
         }

         // The container size, unlike the rect, is refreshed on every press; the height branch
         // passes it to centerCropRect.
         holder.third = containerSize;
         // Hiding the handle tool and requesting a render both need a tool manager; without one
         // this press only updates the holder.
         if (presenter.toolManager != null) {
            HandleTool handleTool = presenter.toolManager.handleTool;
            if (handleTool != null) {
               handleTool.hidden = true;
            }

            ((BaseEditFragment)presenter.a).requestRender();
         }
      }
   }

   /**
    * Stores the subscription handle on the fragment, replacing any earlier one held there.
    */
   @Override
   public void onSubscribe(Disposable value) {
      ((ImagePreviewFragment)this.target).disposable = value;
   }

   @Override
   public void onBackPressed(boolean value) {
      ImageEditActivity activity = (ImageEditActivity)this.target;
      int index = ImageEditActivity.DEFAULT_INDEX;
      // While the loading bar shows, the back action is only logged and the editor stays open.
      if (activity.isLoadingVisible()) {
         Logger2.debug("ImageEditActivity", "onBackPressed isLoading ");
      } else {
         activity.exitEditor(value);
      }
   }

   @Override
   public void onError(Throwable error) {
      // The error is not inspected; every failure schedules a DispatchRunnable built with 20 and
      // the fragment on its main handler, 300 ms later.
      ImagePreviewFragment fragment = (ImagePreviewFragment)this.target;
      fragment.mainHandler.postDelayed(new DispatchRunnable(20, fragment), 300L);
   }

   @Override
   public void onSuccess(Object result) {
      // The result must be a List; the same reference is stored in imageList and passed to the
      // adapter's setNewData.
      List images = (List)result;
      ImagePreviewFragment fragment = (ImagePreviewFragment)this.target;
      ((ImagePreviewFragment)this.target).imageList = images;
      fragment.adapter.setNewData(images);
   }

   public void applyResult(Transform2D t) {
      // The animating flag is set before the animator starts, which runs from the container item's
      // current preview transform to t; serviceState.primary must hold a ContainerItem or the cast
      // fails.
      ImageBaseEditActivity activity = (ImageBaseEditActivity)this.target;
      activity.setAnimating(true);
      com.bramerel.process.photographics.data.graphics_item.ContainerItem item = (com.bramerel.process.photographics.data.graphics_item.ContainerItem)(((BaseEditComponent)((ImageBaseEditActivity)this.target).presenter).serviceState.primary);
      Transform2D previewTransform = item.getPreviewTransform();
      MediaMetadataUtils.startTransformAnimator(item, previewTransform, t, (ImageBaseEditActivity)this.target);
   }

   @Override
   public void onAdjustValueChanged(int progress, boolean fromUser, int extra) {
      // The extra argument is not used by either branch.
      switch (this.type) {
         case 3: {
            BodyAdjustFragment fragment = (BodyAdjustFragment)this.target;
            // Only user drags are handled, and only while the item list is visible (0 is
            // View.VISIBLE); programmatic changes or a hidden list leave all state untouched.
            if (fromUser && fragment.binding.rvAdjustItem.getVisibility() == 0) {
               int selectedPosition = fragment.itemAdapter.getSelectedPosition();
               // The selected position must index into the adapter data; -1, a null list or an
               // out-of-range position skips everything, including the render.
               if (selectedPosition >= 0 && fragment.itemAdapter.getData() != null) {
                  if (selectedPosition < fragment.itemAdapter.getData().size()) {
                     BodyAdjustRvItem element = fragment.itemAdapter.getData().get(selectedPosition);
                     BodyAdjustPresenter presenter = fragment.presenter;
                     String itemId = element.mItemId;
                     fragment.touchControlView.getPreviewRect();
                     int figureIndex = 6;
                     boolean changed = false;
                     int changedPosition = -1;
                     switch (itemId) {
                        // Manual and Muscles items only record the id and raw progress in
                        // adjustState; nothing else changes before the shared hide-and-render step
                        // after this switch.
                        case "Slim_Manual":
                        case "Chest_Manual":
                        case "Head_Manual":
                        case "Muscles_Magnify":
                        case "Muscles_Muscles": {
                           presenter.adjustState.itemId = itemId;
                           presenter.adjustState.offset = progress;
                           break;
                        }
                        case "Height_H":
                        case "Height_V": {
                           presenter.adjustState.itemId = itemId;
                           // Progress is stored raw as the offset and divided by 400 for scale, so
                           // progress 100 gives 0.25.
                           float scale = (presenter.adjustState.offset = progress) / 400.0F;
                           boolean horizontal = TextUtils.equals(itemId, "Height_H");
                           MultiRoleHolder holder = presenter.renderer;
                           com.bramerel.process.photographics.data.graphics_item.ContainerItem graphicItem = presenter.graphicItem;
                           float rangeStart = presenter.adjustState.start;
                           float rangeEnd = presenter.adjustState.end;
                           Rect currentRect = (Rect)holder.second;
                           // fitRatio is the target width-to-height ratio: Height_H narrows the
                           // width by the start-to-end span times scale, Height_V stretches the
                           // height. Example: rect 1000x500, start 0.2, end 0.6, scale 0.25 gives
                           // (1000 - 0.4*1000*0.25)/500 = 1.8 for H and 1000/(500 + 50) ≈ 1.82 for
                           // V; with no stored rect the ratio is 1.
                           float fitRatio;
                           if (currentRect != null) {
                              if (horizontal) {
                                 fitRatio = (currentRect.width() - (rangeEnd - rangeStart) * currentRect.width() * scale) / ((Rect)holder.second).height();
                              } else {
                                 float rectHeight = currentRect.height();
                                 float stretchedHeight = (rangeEnd - rangeStart) * currentRect.height() * scale + rectHeight;
                                 fitRatio = ((Rect)holder.second).width() / stretchedHeight;
                              }
                           } else {
                              fitRatio = 1.0F;
                           }

                           Logger2.debug("BodyAdjustContral", " fitRatio " + fitRatio);
                           // Both helpers take fitRatio with values onDownAction stored: the
                           // container size for the rect placed in holder.first, and the captured
                           // texture size for the new container dimensions.
                           holder.first = AudioUtils.centerCropRect((ImageSize)holder.third, fitRatio);
                           ImageSize fittedSize = AudioUtils.fitSize((ImageSize)holder.secondary, fitRatio);
                           int width = fittedSize.width;
                           int height = fittedSize.height;
                           int max = Math.max(width, height);
                           int maxSize = ObjectsUtil.maxContainerSize;
                           // keep the texture within the size limit while preserving the ratio
                           if (max > maxSize) {
                              // The longer side is pinned to maxSize: with maxSize 2000 and
                              // fitRatio 2 the result is 2000x1000; a ratio of exactly 1 takes the
                              // else branch and gives maxSize by maxSize.
                              if (fitRatio > 1.0F) {
                                 height = (int)(maxSize / fitRatio);
                                 width = maxSize;
                              } else {
                                 width = (int)(maxSize * fitRatio);
                                 height = maxSize;
                              }
                           }

                           // The clamped size goes to the graphic item and is mirrored into
                           // adjustState, so both hold the same numbers.
                           graphicItem.updateContainerSize(width, height);
                           presenter.adjustState.imageWidth = width;
                           presenter.adjustState.imageHeight = height;
                           Rect fittedRect = (Rect)holder.first;
                           // mStyle.angle receives the width-to-height ratio of holder.first, for
                           // example 1.8 for an 1800x1000 rect.
                           presenter.graphicItem.mStyle.angle = fittedRect.width() * 1.0F / fittedRect.height();
                           // The tool manager's preview rect and the handle tool's bounds become
                           // the same Rect instance as holder.first, so a later change to that
                           // object is seen through all three.
                           if (presenter.toolManager != null) {
                              presenter.toolManager.previewRect = fittedRect;
                              HandleTool handleTool = presenter.toolManager.handleTool;
                              if (handleTool != null) {
                                 handleTool.bounds = fittedRect;
                                 handleTool.refresh();
                              }
                           }

                           ((BaseEditFragment)presenter.a).requestRender();
                           break;
                        }
                        default: {
                           // Figure items need a detection result with a primary body; without one
                           // the switch ends here and only the shared hide-and-render step runs.
                           if (presenter.detectResult != null) {
                              BodyInfo shapeParams = presenter.detectResult.primary;
                              if (shapeParams == null) {
                                 break;
                              }

                              // Each Figure id maps to an index that the next switch turns into
                              // one lostCount field on the detected body; for example Figure_Waist
                              // gives 3 and sets lostCountR to progress.
                              switch (itemId) {
                                 case "Figure_Breasts":
                                    figureIndex = 0;
                                    break;
                                 case "Figure_Belly":
                                    figureIndex = 1;
                                    break;
                                 case "Figure_Broad":
                                    figureIndex = 2;
                                    break;
                                 case "Figure_Waist":
                                    figureIndex = 3;
                                    break;
                                 case "Figure_Square":
                                    figureIndex = 4;
                                    break;
                                 case "Figure_NeckHeight":
                                    figureIndex = 5;
                                    break;
                                 // Figure_Arms leaves figureIndex at its initial 6, which the next
                                 // switch maps to lostCountZ.
                                 case "Figure_Arms":
                                    break;
                                 case "Figure_Head":
                                    figureIndex = 7;
                                    break;
                                 case "Figure_Hips":
                                    figureIndex = 8;
                                    break;
                                 case "Figure_Legs":
                                    figureIndex = 9;
                                    break;
                                 case "Figure_Neck":
                                    figureIndex = 10;
                                    break;
                                 case "Figure_Breasts_Lift":
                                    figureIndex = 11;
                                    break;
                                 case "Figure_WHR":
                                    figureIndex = 12;
                                    break;
                                 case "Figure_Thickness":
                                    figureIndex = 13;
                                    break;
                                 case "Figure_Hips_Lift":
                                    figureIndex = 14;
                                    break;
                                 // Any other id gives -1, which matches no case below, so no body
                                 // field changes, though the item's changed flag is still updated
                                 // from progress.
                                 default:
                                    figureIndex = -1;
                                    break;
                              }

                              switch (figureIndex) {
                                 case 0:
                                    shapeParams.lostCountV = progress;
                                    break;
                                 case 1:
                                    shapeParams.lostCountT = progress;
                                    break;
                                 case 2:
                                    shapeParams.lostCountA = progress;
                                    break;
                                 case 3:
                                    shapeParams.lostCountR = progress;
                                    break;
                                 case 4:
                                    shapeParams.lostCountB = progress;
                                    break;
                                 case 5:
                                    shapeParams.lostCountE = progress;
                                    break;
                                 case 6:
                                    shapeParams.lostCountZ = progress;
                                    break;
                                 case 7:
                                    shapeParams.lostCountQ = progress;
                                    break;
                                 case 8:
                                    shapeParams.lostCountX = progress;
                                    break;
                                 case 9:
                                    shapeParams.lostCountU = progress;
                                    break;
                                 case 10:
                                    shapeParams.lostCountC = progress;
                                    break;
                                 case 11:
                                    shapeParams.lostCountW = progress;
                                    break;
                                 case 12:
                                    shapeParams.lostCountS = progress;
                                    break;
                                 case 13:
                                    shapeParams.lostCountD = progress;
                                    break;
                                 case 14:
                                    shapeParams.lostCountY = progress;
                                    break;
                                 default:
                                    break;
                              }

                              // presenter.a is cast to BodyAdjustFragment and its selected item
                              // looked up again; with no selected item the flag update and unlock
                              // check are skipped.
                              BodyAdjustFragment bodyView = (BodyAdjustFragment)presenter.a;
                              BodyAdjustRvItem item = bodyView.getSelectedItem();
                              if (item == null) {
                                 break;
                              }

                              // mChanged tracks whether progress is nonzero, and the refresh and
                              // updateUnlockState run only when it flips: 0 to 15 flips to true,
                              // 15 to 30 does nothing, 30 to 0 flips back.
                              if (progress != 0) {
                                 changed = true;
                              }

                              if (item.mChanged != changed) {
                                 item.mChanged = changed;
                                 // changedPosition stays -1 unless the binding and adapter exist
                                 // and the group key is non-empty.
                                 if (bodyView.binding != null && bodyView.itemAdapter != null && !TextUtils.isEmpty(bodyView.currentGroupKey)) {
                                    changedPosition = bodyView.itemAdapter.getSelectedPosition();
                                 }

                                 // The adapter refresh needs both the binding and the adapter; if
                                 // either is missing, only the flag and updateUnlockState change.
                                 if (bodyView.binding != null) {
                                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = bodyView.itemAdapter;
                                    if (adapter != null) {
                                       adapter.notifyItemChanged(changedPosition);
                                    }
                                 }

                                 presenter.updateUnlockState();
                              }
                           }
                           break;
                        }
                     }

                     // Runs for every item id after the switch, including height items that
                     // already requested a render, so the handle tool ends up hidden whenever a
                     // value changes.
                     if (presenter.toolManager != null) {
                        HandleTool handleTool = presenter.toolManager.handleTool;
                        if (handleTool != null) {
                           handleTool.hidden = true;
                        }
                     }

                     ((BaseEditFragment)presenter.a).requestRender();
                     String clickedId;
                     // An analytics event is logged only when the item id differs from the last
                     // logged one, so a long drag on one item logs once; previousGroupKey then
                     // holds that id.
                     if ((clickedId = element.mItemId) != null && !clickedId.equals(fragment.previousGroupKey)) {
                        Analytics.logEvent(fragment.localeContext, "BodyClick", element.mItemId);
                        fragment.previousGroupKey = element.mItemId;
                     }
                  }
               }
            }
            return;
         }
         default: {
            // Only user changes apply here: progress becomes currentStyle.copSecond and the view
            // is refreshed; programmatic changes are dropped.
            CutoutOutlinePresenter presenter = ((CutoutOutlineFragment)this.target).presenter;
            if (fromUser) {
               presenter.currentStyle.copSecond = progress;
               ((BaseEditFragment)presenter.view).refreshView();
            }
            return;
         }
      }
   }

   @Override
   public boolean onActionClick(int position) {
      // Starts revealFromView from the apply/cancel container's end icon with 33 and true, then
      // always returns false.
      FaceAdjustFragment fragment = (FaceAdjustFragment)this.target;
      fragment.revealFromView(fragment.binding.applyCancelCantainer.groundContral.getEndIcon(), 33, true);
      return false;
   }
}
