package unnamed;

import com.google.common.collect.ImmutableList;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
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

/**
 * One object serves many callback interfaces. `type` chooses the branch in switch-based methods,
 * and `target` must be the class each called method casts it to, or a ClassCastException follows.
 */
public class MultiRoleDelegate implements ClickAndProgressListener, ContralListener, ResultObserver, zm, pz1, mo6, sc2, OnColorChangedListener, BinaryReader, ResponseParser2, DownActionListener, TrackingListener, z23, nl5, js2, RefreshProvider, PlaybackListener, CollagePanel, Listener, if0, ei4, RequestBodyConverter {
   public final int type;
   public final Object target;
   public static final ProtoMessageInfoFactory sharedHelper = new ProtoMessageInfoFactory(1);

   /**
    * Nothing here checks that `type` and `target` match. The caller must pair them.
    */
   public MultiRoleDelegate(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void onIndexChanged(int value) {
      ((ImageBgStylePresenter)((CollageBgColorFragment)this.target).presenter).applyColorBg();
   }

   @Override
   public void onFinished2() {
      ((CollageBgColorFragment)this.target).colorAdapter.setSelectedPosition(-1);
      ((CollageBgColorFragment)this.target).selectColorItem(5, new ColorRvItem("#ff000000"));
   }

   @Override
   public void onColorChanged(int value) {
      ((CutoutBgFragment2)this.target).selectColorItem(11, new ColorRvItem("#ff000000"));
      ((CutoutBgPresenter)((CutoutBgFragment2)this.target).presenter).setCutoutValue(value);
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // Type 3 sends touches to the body-adjust presenter. Every other type assumes the target is
      // a CutoutOutlineFragment.
      switch (this.type) {
         case 3:
            return ((BodyAdjustPresenter)((BodyAdjustFragment)this.target).presenter).handleTouch(event, view);
         default:
            return ((CutoutOutlinePresenter)((CutoutOutlineFragment)this.target).presenter).handleTouch(event, view);
      }
   }

   @Override
   public void onResetClick() {
      switch (this.type) {
         default:
      }
   }

   @Override
   public void Q(HttpCall call, TypedValue2 response) {
      ((CancellableContinuation)this.target).resumeWith(response);
   }

   private void resetInternal() {
   }

   private void flushInternal() {
   }

   /**
    * The left operand is read first, so the first byte is the high byte. Bytes 0x12 then 0x34 give
    * 0x1234.
    */
   @Override
   public int read2() throws DefaultImageHeaderParser$Reader$EndOfFileException {
      return readShort() << 8 | readShort();
   }

   @Override
   public Object apply(Object value) {
      // The value must be an Object[]. Only two elements are combined; any other length is logged
      // and yields null.
      Object[] args = (Object[])value;
      if (args.length == 2) {
         return ((Combiner)this.target).apply(args[0], args[1]);
      } else {
         Logger4.f(args.length, "Array of size 2 expected but got ");
         return null;
      }
   }

   @Override
   public void onDownAction() {
      EditTopView topView = (EditTopView)this.target;
      if (topView.seekBarUpDownListener != null) {
         CustomSeekBar sbFirst = topView.binding.sbFirst;
         BodyAdjustFragment fragment = (BodyAdjustFragment)(((MultiTypeHandler2)topView.seekBarUpDownListener).payload);
         BodyAdjustPresenter presenter = (BodyAdjustPresenter)fragment.presenter;
         Rect previewRect = fragment.o0.getPreviewRect();
         ImageSize containerSize = fragment.o0.getContainerSize();
         // Takes a snapshot of the current adjust value before the drag changes it.
         presenter.savedValue = presenter.adjustState.i;
         ImageSize textureSize = new ImageSize(presenter.graphicItem.mDealTextureWidth, presenter.graphicItem.mDealContainerHeight);
         MultiRoleHolder holder = presenter.renderer;
         // The baseline preview rect and texture size are recorded only on the first touch, or
         // after the rect was emptied. Later height stretching is then measured against this
         // baseline, not the last stretched rect.
         if (holder.second == null || ((Rect)holder.second).isEmpty()) {
            holder.second = new Rect(previewRect);
            holder.secondary = textureSize;
         }

         // The container size is refreshed on every touch.
         holder.third = containerSize;
         if (presenter.toolManager != null) {
            HandleTool handleTool = (HandleTool)presenter.toolManager.f;
            if (handleTool != null) {
               handleTool.c = true;
            }

            ((BaseEditFragment)presenter.a).f2();
         }
      }
   }

   @Override
   public void onSubscribe(Disposable value) {
      ((ImagePreviewFragment)this.target).disposable = value;
   }

   @Override
   public void c0(HttpCall call, Throwable error) {
      ((CancellableContinuation)this.target).resumeWith(new dy5(error));
   }

   @Override
   public Type d() {
      return zx5.class;
   }

   @Override
   public int e(long timeUs) {
      // Negative times map to index 0. Any time from 0 on has no further event and returns -1.
      return timeUs >= 0L ? -1 : 0;
   }

   @Override
   public long f(int index) {
      // There is a single event, at time 0, so index must be 0.
      r67.j(index == 0);
      return 0L;
   }

   @Override
   public List g(long timeUs) {
      // The target list applies from time 0 on. Earlier times get an empty list.
      return timeUs >= 0L ? (List)this.target : Collections.emptyList();
   }

   @Override
   public Object get() {
      // Type 8 builds a Solver from the context in `k4.a`, and type 16 wraps the provided value.
      // Every other type returns the stored instance after passing it to AppUtils.d.
      switch (this.type) {
         case 8:
            Context context = (Context)((k4)this.target).a;
            TypedDispatcher dispatcher = new TypedDispatcher(15);
            BitmapBlur blur = new BitmapBlur(14);
            return new Solver(23, context, dispatcher, blur);
         case 16:
            ol5 provided = (ol5)((ConstantProvider)this.target).a;
            return new e62(provided);
         default:
            ol5 instance = (ol5)((CacheIndexStore)this.target).target;
            AppUtils.d(instance);
            return instance;
      }
   }

   @Override
   public void h(boolean value) {
      ImageEditActivity activity = (ImageEditActivity)this.target;
      int index = ImageEditActivity.DEFAULT_INDEX;
      // While r0() is true, the back action is only logged and the editor stays open.
      if (activity.r0()) {
         Logger2.a("ImageEditActivity", "onBackPressed isLoading ");
      } else {
         activity.exitEditor(value);
      }
   }

   @Override
   public Object i(b25 factory) {
      Executor executor = (Executor)this.target;
      // A null executor falls back to jp1.c.
      if (executor != null) {
         return new kp5(executor, factory);
      }
      return new kp5(jp1.c, factory);
   }

   @Override
   public void j(int value) {
   }

   @Override
   public int k() {
      return 1;
   }

   @Override
   public short readShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // Needs at least one byte. The byte is returned unsigned, so 0xFF reads as 255, not -1.
      if (buffer.remaining() < 1) {
         throw new DefaultImageHeaderParser$Reader$EndOfFileException();
      } else {
         return (short)(buffer.get() & 255);
      }
   }

   @Override
   public int readBytes(int length, byte[] dest) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // Reads at most the bytes remaining. It returns -1 whenever nothing is copied, including a
      // requested length of 0.
      int count = Math.min(length, buffer.remaining());
      if (count == 0) {
         return -1;
      } else {
         buffer.get(dest, 0, count);
         return count;
      }
   }

   @Override
   public void n(int value) {
   }

   @Override
   public void o(int position, float offset) {
   }

   @Override
   public void onError(Throwable error) {
      ImagePreviewFragment fragment = (ImagePreviewFragment)this.target;
      // Error handling runs 300 ms later on d0's message queue.
      fragment.mainHandler.postDelayed(new DispatchRunnable(20, fragment), 300L);
   }

   @Override
   public void onSuccess(Object result) {
      List images = (List)result;
      ImagePreviewFragment fragment = (ImagePreviewFragment)this.target;
      ((ImagePreviewFragment)this.target).imageList = images;
      fragment.adapter.setNewData(images);
   }

   @Override
   public Object p(Object value) {
      // Wrapping the result means a null conversion becomes an empty Optional.
      return Optional.ofNullable(((RequestBodyConverter)this.target).p((zx5)value));
   }

   public void applyResult(Transform2D t) {
      ImageBaseEditActivity activity = (ImageBaseEditActivity)this.target;
      // The animating flag is set before the animator starts, which runs from the current preview
      // transform to t.
      activity.setAnimating(true);
      com.bramerel.process.photographics.data.graphics_item.ContainerItem item = (com.bramerel.process.photographics.data.graphics_item.ContainerItem)(((BaseEditComponent)((ImageBaseEditActivity)this.target).k).f.b);
      Transform2D previewTransform = item.getPreviewTransform();
      MediaMetadataUtils.startTransformAnimator(item, previewTransform, t, (ImageBaseEditActivity)this.target);
   }

   @Override
   public void onAdjustValueChanged(int progress, boolean fromUser, int extra) {
      switch (this.type) {
         case 3: {
            BodyAdjustFragment fragment = (BodyAdjustFragment)this.target;
            // Only user-driven changes act, and only while the item list is visible (0 is
            // View.VISIBLE).
            if (fromUser && ((FragmentBodyAdjustBinding)fragment.binding).rvAdjustItem.getVisibility() == 0) {
               int selectedPosition = fragment.itemAdapter.getSelectedPosition();
               // Bounds check so a negative or stale selection reads nothing.
               if (selectedPosition >= 0 && fragment.itemAdapter.getData() != null) {
                  if (selectedPosition < fragment.itemAdapter.getData().size()) {
                     BodyAdjustRvItem element = (BodyAdjustRvItem)fragment.itemAdapter.getData().get(selectedPosition);
                     BodyAdjustPresenter presenter = (BodyAdjustPresenter)fragment.presenter;
                     String itemId = element.mItemId;
                     fragment.o0.getPreviewRect();
                     int figureIndex = 6;
                     boolean changed = false;
                     int changedPosition = -1;
                     // Manual and muscle tools only store the id and value. Height tools refit the
                     // canvas. All other ids set one figure shape parameter.
                     switch (itemId) {
                        case "Slim_Manual":
                        case "Chest_Manual":
                        case "Head_Manual":
                        case "Muscles_Magnify":
                        case "Muscles_Muscles": {
                           presenter.adjustState.a = itemId;
                           presenter.adjustState.i = progress;
                           break;
                        }
                        case "Height_H":
                        case "Height_V": {
                           presenter.adjustState.a = itemId;
                           // Progress is divided by 400: a progress of 200 gives scale 0.5.
                           float scale = (presenter.adjustState.i = progress) / 400.0F;
                           boolean horizontal = TextUtils.equals(itemId, "Height_H");
                           MultiRoleHolder holder = presenter.renderer;
                           com.bramerel.process.photographics.data.graphics_item.ContainerItem graphicItem = presenter.graphicItem;
                           float rangeStart = presenter.adjustState.b;
                           float rangeEnd = presenter.adjustState.c;
                           Rect currentRect = (Rect)holder.second;
                           float fitRatio;
                           if (currentRect != null) {
                              // With a baseline of 1000x500, range 0.2..0.6 and scale 0.5:
                              // horizontal gives (1000 - 0.4*1000*0.5)/500 = 1.6, and vertical
                              // gives 1000/(500 + 0.4*500*0.5) = 1000/600, about 1.67.
                              if (horizontal) {
                                 fitRatio = (currentRect.width() - (rangeEnd - rangeStart) * currentRect.width() * scale) / ((Rect)holder.second).height();
                              } else {
                                 float rectHeight = currentRect.height();
                                 float stretchedHeight = (rangeEnd - rangeStart) * currentRect.height() * scale + rectHeight;
                                 fitRatio = ((Rect)holder.second).width() / stretchedHeight;
                              }
                           } else {
                              // Without a baseline rect the ratio stays 1.
                              fitRatio = 1.0F;
                           }

                           Logger2.a("BodyAdjustContral", " fitRatio " + fitRatio);
                           holder.first = h90.b((ImageSize)holder.third, fitRatio);
                           ImageSize fittedSize = h90.d((ImageSize)holder.secondary, fitRatio);
                           int width = fittedSize.a;
                           int height = fittedSize.b;
                           int max = Math.max(width, height);
                           int maxSize = cr3.f;
                           // keep the texture within the size limit while preserving the ratio
                           if (max > maxSize) {
                              // Example: with a limit of 4000 and fitRatio 1.6, the longer side
                              // becomes 4000 and the other 4000/1.6 = 2500.
                              if (fitRatio > 1.0F) {
                                 height = (int)(maxSize / fitRatio);
                                 width = maxSize;
                              } else {
                                 width = (int)(maxSize * fitRatio);
                                 height = maxSize;
                              }
                           }

                           graphicItem.i0(width, height);
                           presenter.adjustState.j = width;
                           presenter.adjustState.k = height;
                           Rect fittedRect = (Rect)holder.first;
                           // The graphic item takes the fitted rect's aspect ratio. The multiply
                           // by 1.0F forces float division.
                           presenter.graphicItem.e.e = fittedRect.width() * 1.0F / fittedRect.height();
                           if (presenter.toolManager != null) {
                              // The tool manager and handle tool are pointed at the new rect so
                              // the handles follow the resized canvas.
                              presenter.toolManager.c = fittedRect;
                              HandleTool handleTool = (HandleTool)presenter.toolManager.f;
                              if (handleTool != null) {
                                 handleTool.f = fittedRect;
                              }
                           }

                           ((BaseEditFragment)presenter.a).h2();
                           break;
                        }
                        default: {
                           // Without shape params nothing is written. The break leaves only this
                           // switch, so the shared tail below still runs.
                           if (presenter.v != null) {
                              ne6 shapeParams = presenter.v.b;
                              if (shapeParams == null) {
                                 break;
                              }

                              // figureIndex starts at 6, so Figure_Arms keeps 6. Unknown ids
                              // become -1 and write nothing.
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
                                 default:
                                    figureIndex = -1;
                                    break;
                              }

                              switch (figureIndex) {
                                 case 0:
                                    shapeParams.v = progress;
                                    break;
                                 case 1:
                                    shapeParams.t = progress;
                                    break;
                                 case 2:
                                    shapeParams.A = progress;
                                    break;
                                 case 3:
                                    shapeParams.r = progress;
                                    break;
                                 case 4:
                                    shapeParams.B = progress;
                                    break;
                                 case 5:
                                    shapeParams.E = progress;
                                    break;
                                 case 6:
                                    shapeParams.z = progress;
                                    break;
                                 case 7:
                                    shapeParams.q = progress;
                                    break;
                                 case 8:
                                    shapeParams.x = progress;
                                    break;
                                 case 9:
                                    shapeParams.u = progress;
                                    break;
                                 case 10:
                                    shapeParams.C = progress;
                                    break;
                                 case 11:
                                    shapeParams.w = progress;
                                    break;
                                 case 12:
                                    shapeParams.s = progress;
                                    break;
                                 case 13:
                                    shapeParams.D = progress;
                                    break;
                                 case 14:
                                    shapeParams.y = progress;
                                    break;
                                 default:
                                    break;
                              }

                              BodyAdjustFragment bodyView = (BodyAdjustFragment)presenter.a;
                              BodyAdjustRvItem item = bodyView.o2();
                              if (item == null) {
                                 break;
                              }

                              // Any non-zero value marks the item changed. A value of 0 marks it
                              // unchanged.
                              if (progress != 0) {
                                 changed = true;
                              }

                              // Only a flip of the flag redraws the row and calls l1.
                              if (item.mChanged != changed) {
                                 item.mChanged = changed;
                                 // changedPosition stays -1 unless the binding and adapter exist
                                 // and the group key is non-empty.
                                 if (bodyView.binding != null && bodyView.itemAdapter != null && !TextUtils.isEmpty(bodyView.currentGroupKey)) {
                                    changedPosition = bodyView.itemAdapter.getSelectedPosition();
                                 }

                                 if (bodyView.binding != null) {
                                    androidx.recyclerview.widget.m0 adapter = bodyView.itemAdapter;
                                    if (adapter != null) {
                                       adapter.notifyItemChanged(changedPosition);
                                    }
                                 }

                                 presenter.l1();
                              }
                           }
                           break;
                        }
                     }

                     // Every path, including the early breaks above, marks the handle tool and
                     // calls p().
                     if (presenter.toolManager != null) {
                        HandleTool handleTool = (HandleTool)presenter.toolManager.f;
                        if (handleTool != null) {
                           handleTool.c = true;
                        }
                     }

                     ((BaseEditFragment)presenter.a).p();
                     String clickedId;
                     // The click is logged once per change of item id, not on every progress step.
                     if ((clickedId = element.mItemId) != null && !clickedId.equals(fragment.previousGroupKey)) {
                        ErrorReporter.e(fragment.a0, "BodyClick", element.mItemId);
                        fragment.previousGroupKey = element.mItemId;
                     }
                  }
               }
            }
            return;
         }
         default: {
            CutoutOutlinePresenter presenter = (CutoutOutlinePresenter)((CutoutOutlineFragment)this.target).presenter;
            // For cutout outline, only user changes are applied.
            if (fromUser) {
               presenter.s.b = progress;
               ((BaseEditFragment)presenter.a).p();
            }
            return;
         }
      }
   }

   /**
    * Maps a stream type to a reader. Caption-capable types receive the caption formats parsed from
    * this stream's descriptors.
    */
   public Reader3 createPayloadReader(int streamType, VariantHolder esInfo) {
      String language = (String)esInfo.primary;
      Object reader = null;
      switch (streamType) {
         case 2:
         case 128:
            reader = new g85(new l33(new FlushTask(this.parseCaptionServices(esInfo))));
            break;
         case 3:
         case 4:
            reader = new g85(new vt4(language));
            break;
         case 15:
            reader = new g85(new c9(false, language));
            break;
         case 16:
            reader = new g85(
               new p33(new FlushTask(this.parseCaptionServices(esInfo)))
            );
            break;
         case 17:
            reader = new g85(new k64(language));
            break;
         case 21:
            reader = new g85(new xw1(2));
            break;
         case 27:
            reader = new g85(
               new t33(new tz5(this.parseCaptionServices(esInfo)), false, false)
            );
            break;
         case 36:
            reader = new g85(new v33(new tz5(this.parseCaptionServices(esInfo))));
            break;
         case 89:
            reader = new g85(new xw1((List)esInfo.secondary, 0));
            break;
         case 129:
         case 135:
            reader = new g85(new w3(language, 0));
            break;
         case 134:
            reader = new x46(new iu1("application/x-scte35", 28));
            break;
         case 138:
            reader = new g85(new yv1(language));
            break;
         case 172:
            reader = new g85(new w3(language, 1));
            break;
         case 257:
            reader = new x46(new iu1("application/vnd.dvb.ait", 28));
      }

      // Null for any stream type not listed above.
      return (Reader3)reader;
   }

   @Override
   public long skip(long count) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // Skips no more than the bytes left and reports the amount actually skipped.
      int skipped = (int)Math.min(buffer.remaining(), count);
      ((Buffer)buffer).position(buffer.position() + skipped);
      return (long)skipped;
   }

   public List parseCaptionServices(VariantHolder esInfo) {
      // Starts from the list held in target. It is replaced only by a tag-134 descriptor, and if
      // several appear, the last one wins.
      List services = (ImmutableList)this.target;
      ce7 data = new ce7((byte[])esInfo.tertiary);

      while (data.c() > 0) {
         int descriptorTag = data.s();
         int descriptorLength = data.s();
         // Seeking to each descriptor's end keeps the loop aligned even when a descriptor has
         // bytes that were not read.
         int nextPosition = data.b + descriptorLength;
         if (descriptorTag == 134) {
            ArrayList captionFormats = new ArrayList<>();
            services = captionFormats;
            // The low 5 bits give the service count, 0..31.
            int serviceCount = data.s() & 31;

            for (int index = 0; index < serviceCount; index++) {
               // Each service starts with a 3-byte language code.
               String language = data.q(3, mn0.c);
               int captionTypeByte = data.s();
               // The high bit selects CEA-708 or CEA-608. For 708 the low 6 bits are the channel;
               // for 608 the channel is always 1.
               boolean isDigital = (captionTypeByte & 0x80) != 0;
               String mimeType;
               int accessibilityChannel;
               if (isDigital) {
                  mimeType = "application/cea-708";
                  accessibilityChannel = captionTypeByte & 63;
               } else {
                  mimeType = "application/cea-608";
                  accessibilityChannel = 1;
               }

               byte flags = (byte)data.s();
               // One byte is skipped after the flags.
               data.F(1);
               List initializationData = null;
               if (isDigital) {
                  byte[] aspectFlag;
                  // For 708, bit 6 of the flags is kept as a one-byte initialization value of 1 or
                  // 0.
                  if ((flags & 64) != 0) {
                     aspectFlag = new byte[]{1};
                  } else {
                     aspectFlag = new byte[]{0};
                  }

                  initializationData = Collections.singletonList(aspectFlag);
               }

               io2 formatBuilder = new io2();
               formatBuilder.k = mimeType;
               formatBuilder.c = language;
               formatBuilder.C = accessibilityChannel;
               formatBuilder.m = initializationData;
               captionFormats.add(new ko2(formatBuilder));
            }
         }

         data.E(nextPosition);
      }

      return services;
   }

   public void onAudioSinkError(Exception error) {
      AppFileUtils.a("Audio sink error", error);
      // The error is always logged, but it is posted to the listener only if a handler exists.
      FilterRunner dispatcher = ((ik4)this.target).F0;
      Handler handler = (Handler)dispatcher.primary;
      if (handler != null) {
         handler.post(new DispatchRunnable2(dispatcher, error, 7));
      }
   }

   @Override
   public boolean onActionClick(int position) {
      FaceAdjustFragment fragment = (FaceAdjustFragment)this.target;
      // Always returns false after requesting the change.
      fragment.revealFromView(((FragmentFaceAdjustBinding)fragment.binding).applyCancelCantainer.groundContral.getEndIcon(), 33, true);
      return false;
   }

   /**
    * Synchronized because the deque is shared. References are cleared so pooled objects do not
    * keep b and c alive.
    */
   public synchronized void recycle(BufferInfo info) {
      info.b = null;
      info.c = null;
      ((ArrayDeque)this.target).offer(info);
   }

   public void writeGroup(int fieldNumber, Object value, y36 schema) throws IOException {
      androidx.datastore.preferences.protobuf.e output = (androidx.datastore.preferences.protobuf.e)this.target;
      androidx.datastore.preferences.protobuf.a_2 message = (androidx.datastore.preferences.protobuf.a_2)value;
      // Protobuf group encoding writes a start tag (wire type 3), then the body, then an end tag
      // (wire type 4), both with the same field number.
      output.B(fieldNumber, 3);
      schema.f(message, output.a);
      output.B(fieldNumber, 4);
   }

   /**
    * Registers this delegate on the output as `output.a`.
    */
   public MultiRoleDelegate(androidx.datastore.preferences.protobuf.e output) {
      this.type = 7;
      Preconditions2.a(output, "output");
      this.target = output;
      output.a = this;
   }

   /**
    * Type 4 holds an empty pool deque and type 12 an empty immutable list. Other types hold a
    * factory list.
    */
   public MultiRoleDelegate(int type) {
      this.type = type;
      switch (type) {
         case 4: {
            char[] chars = wc7.a;
            this.target = new ArrayDeque<>(0);
            return;
         }
         case 12: {
            cl3 sharedList = gl3.b;
            ImmutableList emptyList = ImmutableList.of();
            this.target = emptyList;
            return;
         }
         default: {
            gl5 sharedSchemaFactory = gl5.c;
            rq4 descriptorFactory;
            try {
               // Uses the descriptor-based factory when reflection can reach it. Any failure falls
               // back to sharedHelper.
               descriptorFactory = (rq4)Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
            } catch (Exception e) {
               descriptorFactory = MultiRoleDelegate.sharedHelper;
            }

            // The default proto factory is listed before the descriptor factory.
            rq4[] factories = new rq4[]{ProtoMessageInfoFactory.defaultInstance, descriptorFactory};
            MessageFactoryList composite = new MessageFactoryList();
            composite.a = factories;
            Charset charset = Preconditions2.a;
            this.target = composite;
            return;
         }
      }
   }

   public MultiRoleDelegate(ByteBuffer targetBuffer) {
      this.type = 11;
      this.target = targetBuffer;
      // This sets the byte order on the buffer itself, so it is also big-endian for anyone else
      // holding it.
      targetBuffer.order(ByteOrder.BIG_ENDIAN);
   }
}
