package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Ej;
import com.inmobi.media.J3;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.function.Function;
import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.CancellableContinuation;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Player;

/**
 * 通用 Runnable 容器，统一多种回调实现。
 * <p>
 * 根据 {@code kind} 字段选择不同的执行路径，
 * 保留原始 lambda 捕获的参数引用。
 */
public final class DispatchRunnable8 implements Runnable {

	/**
	 * Picks the branch in run(). Any value not listed, including 29 and up, takes the default
	 * branch. target and payload must have the types that branch casts to, or run() throws
	 * ClassCastException.
	 */
	public final int kind;
	public final Object target;
	public final Object payload;

	public DispatchRunnable8(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0: {
				ResourceManager manager = (ResourceManager) target;
				VideoSize videoSize = (VideoSize) payload;
				((VideoSinkWrapper) manager.secondary).listener.onVideoSizeChanged(videoSize);
				return;
			}
			case 1: {
				Callable task = (Callable) target;
				ImageEditorHolder holder = (ImageEditorHolder) payload;
				ResultFuture future = (SettableResultFuture) holder.target;
				try {
					future.setValue(task.call());
				} catch (Exception ex) {
					// Only Exceptions reach the future. An Error thrown by call() propagates out
					// of run().
					future.setError(ex);
				}
				return;
			}
			case 2: {
				PerfConfigHolder resolver = (PerfConfigHolder) target;
				Context context = (Context) payload;
				// Opens the preferences once, lazily, in mode 0 (MODE_PRIVATE). A null context
				// leaves the field null for a later call.
				if (resolver.sharedPreferences == null && context != null) {
					resolver.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
				}
				return;
			}
			case 3: {
				// doodle：把 bounds 应用到 view，然后注册 editPropertyChangeListener
				DoodleFragment frag = (DoodleFragment) target;
				Rect showRect = (Rect) payload;

				DoodleView view = (DoodleView) frag.doodleModel.view;
				int editWidth = frag.canvasContainer.getWidth();
				int editHeight = frag.canvasContainer.getHeight();

				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
				// Margins place the view over showRect inside the container. With a 1080x1920
				// container and rect (100,200,980,1700) this gives top 200, bottom 220, start 100,
				// end 100, width 880 and height 1500.
				params.topMargin = showRect.top;
				params.height = showRect.height();
				params.bottomMargin = editHeight - showRect.bottom;
				params.setMarginStart(showRect.left);
				params.width = showRect.width();
				params.gravity = Gravity.CENTER;
				params.setMarginEnd(editWidth - showRect.right);
				view.setLayoutParams(params);

				// The listener is registered only after the view has its new bounds.
				frag.editor.setEditPropertyChangeListener(new EditGestureListener(frag, 3));
				return;
			}
			case 4: {
				Ej logic = (Ej) target;
				String key = (String) payload;
				Ej.d(logic, key);
				return;
			}
			case 5: {
				PlayerImpl player = (PlayerImpl) target;
				Accumulator token = (Accumulator) payload;
				// Updates from several tokens are batched. The timeline and position work below
				// runs only once pendingOps falls back to zero.
				player.pendingOps -= token.total;
				if (token.hasFirstCount) {
					player.firstCount = token.firstCount;
					player.hasFirst = true;
				}
				if (token.hasSecondCount) {
					player.secondCount = token.secondCount;
				}
				if (player.pendingOps == 0) {
					boolean positionDiscontinuity;
					long positionDiscontinuityPositionMs;
					Timeline prevTimeline = player.playbackInfo.timeline;
					Timeline newTimeline = token.listener.timeline;
					// Moving from a non-empty to an empty timeline drops any pending seek target
					// (window -1, position 0).
					if (!prevTimeline.isEmpty() && newTimeline.isEmpty()) {
						player.pendingWindowIndex = -1;
						player.pendingPositionUs = 0;
					}
					if (!newTimeline.isEmpty()) {
						List timelines = Arrays.asList(((ConcatenatedTimeline) newTimeline).timelines);
						// Each child timeline is paired with the playback state at the same index,
						// so both counts must match.
						Assertions.check(timelines.size() == player.playbackStates.size());
						for (int i = 0; i < timelines.size(); i++) {
							ValueHolder4 holder = (ValueHolder4) player.playbackStates.get(i);
							holder.valueType = (Timeline) timelines.get(i);
						}
					}
					// A discontinuity is reported only if a token set hasFirst since the last
					// update and the period or position changed.
					if (player.hasFirst) {
						boolean playingMediaPeriodChanged =
								!token.listener.periodId.equals(player.playbackInfo.periodId)
										|| token.listener.contentPositionUs != player.playbackInfo.positionUs;
						// Compute the discontinuity position.
						positionDiscontinuity = playingMediaPeriodChanged;
						if (positionDiscontinuity) {
							if (newTimeline.isEmpty() || token.listener.periodId.isAd()) {
								positionDiscontinuityPositionMs = token.listener.contentPositionUs;
							} else {
								PlaybackInfo2 playbackInfo = token.listener;
								PeriodIdentity playingPeriodId = playbackInfo.periodId;
								long windowPositionUs = playbackInfo.contentPositionUs;
								Object periodUid = playingPeriodId.periodUid;
								TimelineWindow window = player.window;
								newTimeline.getWindowByUid(periodUid, window);
								positionDiscontinuityPositionMs = windowPositionUs + window.durationUs;
							}
						} else {
							// Long.MIN_VALUE + 1 marks that no discontinuity position applies.
							positionDiscontinuityPositionMs = -9223372036854775807L;
						}
					} else {
						positionDiscontinuity = false;
						positionDiscontinuityPositionMs = -9223372036854775807L;
					}
					// Cleared before the update so the next batch starts without a pending first
					// count.
					player.hasFirst = false;
					player.updatePlaybackInfo(
							token.listener,
							1,
							player.secondCount,
							positionDiscontinuity,
							player.firstCount,
							positionDiscontinuityPositionMs);
				}
				return;
			}
			case 6: {
				Player controller = (Player) target;
				ByteAccumulator token = (ByteAccumulator) payload;
				// Same batching as kind 5. Work waits until pendingCount returns to zero, and
				// hasPendingLength is cleared before updatePlaybackInfo.
				controller.pendingCount -= token.offset;
				if (token.flushed) {
					controller.pendingLength = token.length;
					controller.hasPendingLength = true;
				}
				if (controller.pendingCount == 0) {
					boolean positionDiscontinuity;
					long positionDiscontinuityPositionMs;
					BaseTimeline prevTimeline = controller.playbackInfo.timeline;
					BaseTimeline newTimeline = ((ByteSource) token.buffer).timeline;
					if (!prevTimeline.isEmpty() && newTimeline.isEmpty()) {
						controller.pendingWindowIndex = -1;
						controller.pendingPositionUs = 0;
					}
					if (!newTimeline.isEmpty()) {
						List timelines = Arrays.asList(((ConcatenatedTimeline2) newTimeline).children);
						ClassIds.checkState(timelines.size() == controller.playbackStates.size());
						for (int i = 0; i < timelines.size(); i++) {
							ContentWrapper holder = (ContentWrapper) controller.playbackStates.get(i);
							holder.target = (BaseTimeline) timelines.get(i);
						}
					}
					if (controller.hasPendingLength) {
						ByteSource source = ((ByteSource) token.buffer);
						boolean playingMediaPeriodChanged =
								!source.periodId.equals(controller.playbackInfo.periodId)
										|| source.contentPositionUs != controller.playbackInfo.positionUs;
						// Compute the discontinuity position.
						positionDiscontinuity = playingMediaPeriodChanged;
						if (positionDiscontinuity) {
							if (newTimeline.isEmpty() || source.periodId.isAd()) {
								positionDiscontinuityPositionMs = source.contentPositionUs;
							} else {
								MediaPeriodId playingPeriodId = source.periodId;
								long windowPositionUs = source.contentPositionUs;
								Object periodUid = playingPeriodId.periodUid;
								TimelineWindow2 window = controller.window;
								newTimeline.getWindowByUid(periodUid, window);
								positionDiscontinuityPositionMs = windowPositionUs + window.durationUs;
							}
						} else {
							positionDiscontinuityPositionMs = -9223372036854775807L;
						}
					} else {
						positionDiscontinuity = false;
						positionDiscontinuityPositionMs = -9223372036854775807L;
					}
					controller.hasPendingLength = false;
					controller.updatePlaybackInfo(
							((ByteSource) token.buffer),
							1,
							positionDiscontinuity,
							controller.pendingLength,
							positionDiscontinuityPositionMs,
							-1,
							false);
				}
				return;
			}
			case 7: {
				File file = (File) target;
				HashMap<String, String> pairs = (HashMap<String, String>) payload;
				FilePreferences.a(file, pairs);
				return;
			}
			case 8: {
				AppUtils3.popBackStackToFragment((AppCompatActivity) target, (Class) payload);
				return;
			}
			case 9: {
				AppUtils3.removeFragmentInstance((AppCompatActivity) target, (PresenterView2) payload);
				return;
			}
			case 10: {
				Runnable first = (Runnable) target;
				Runnable second = (Runnable) payload;
				// Either runnable may be null. first always runs before second.
				if (first != null) first.run();
				if (second != null) second.run();
				return;
			}
			case 11: {
				// Records the image resolution and file size on the task params.
				CacheIndexStore processor = (CacheIndexStore) this.target;
				String path = (String) this.payload;
				CloudAITaskParams params = (CloudAITaskParams) processor.buffer;
				File file = new File(path);
				ImageSize imageSize = ImageUtils.getImageSize(((CloudAiTaskOperator) processor.target).application, path);
				// Resolution is stored as "width*height", e.g. "1080*1920", or "" when no size is
				// read. Size is bytes/1000 with integer division, e.g. 2,500,000 bytes gives
				// "2500". A missing file has length 0 and gives "0".
				params.setResolution(imageSize != null ? (imageSize.width + "*" + imageSize.height) : "");
				params.setResSize(String.valueOf(file.length() / 1000));
				return;
			}
			case 12: {
				CancellableContinuation cc = (CancellableContinuation) target;
				LifecycleChecker value = (LifecycleChecker) payload;
				cc.resume(value);
				return;
			}
			case 13: {
				ImageBaseEditActivity activity = (ImageBaseEditActivity) this.target;
				Function function = (Function) this.payload;
				function.apply((((ActivityEditBinding) activity.binding).surfaceview.getMGlCoroutineScope()));
				return;
			}
			case 14:{
				ImageBaseEditActivity activity = (ImageBaseEditActivity) target;
				String params = (String) payload;
				ImageTextureRender render = activity.pipeline;
				if (render != null) {
					TextureInfo texture = ((BaseEditComponent) activity.provider).loadTexture(params);
					render.renderState.texture = texture;
					activity.refreshRenderSurface();
				}
				return;
			}
			case 15: {
				// delegate to ImageBaseEditActivity.runOnRenderThread(runnable)
				((ImageBaseEditActivity) target).runOnRenderThread((Runnable) payload);
				return;
			}
			case 16: {
				// delegate call openFunction(clickData)
				(((AiImagePresenter) target)).openFunction((ImageBottomFunctionData) payload);
				return;
			}
			case 17: {
				ImageRemovePresenter presenter = (ImageRemovePresenter) this.target;
				SingleCreateEmitter emitter = (SingleCreateEmitter) this.payload;
				try {
					Stack saveStack = (Stack) BackForwardManager.getOrCreateInstance(presenter.context, "default").undoStack;
					ApplyCommand saveItem = (ApplyCommand) saveStack.peek();
					// Blocks this thread, polling every 50 ms, while the top save command reports
					// status 1. Status 2 ends with an error.
					while (saveItem.state.status == 1) {
						try {
							Thread.sleep(50L);
						} catch (InterruptedException ignored) {
						}
					}
					if (saveItem.state.status == 2) {
						//保存出错
						emitter.tryOnError(new IllegalStateException("ImageRemovePresenter load file Save2DiskState error"));
						return;
					}
					String maskPath=presenter.imageItem.path;
					LoadResult loadResult = BitmapLoader.loadScaledBitmap(presenter.context, maskPath, presenter.maxTextureSize, presenter.maxTextureSize, true);
					Bitmap maskBitmap=(Bitmap)loadResult.value;
					if(maskBitmap==null&&!emitter.isDisposed()){
						emitter.tryOnError(new NullPointerException("loadBitmap is null path=" + maskPath));
						return;
					}
					// The original is capped by the longer screen side as well as the texture
					// limit. A 4096 limit on a 1080x2400 screen gives 2400.
					int maxSize = Math.min(presenter.maxTextureSize, Math.max(presenter.context.getResources().getDisplayMetrics().widthPixels, presenter.context.getResources().getDisplayMetrics().heightPixels));
					LoadResult orgLoadResult = BitmapLoader.loadScaledBitmap(presenter.context, presenter.originalPath, maxSize, maxSize, true);
					Bitmap originalBitmap=(Bitmap)orgLoadResult.value;
					if(originalBitmap==null&&!emitter.isDisposed()){
						emitter.tryOnError(new NullPointerException("loadBitmap is null path=" + presenter.originalPath));
						return;
					}
					ModelUtils.recycleIfReady(presenter.imageItem.texture);
					presenter.imageItem.texture=new TextureInfo();
					presenter.imageItem.texture.loadBitmap(originalBitmap);
					// The original bitmap is recycled once uploaded into the new texture; the old
					// texture is released first.
					ImageUtils.recycleBitmap(originalBitmap);
					if(presenter.removeState.bitmapRef!=null){
						Bitmap preBitmap=presenter.removeState.bitmapRef.get();
						// The previous mask bitmap is recycled before its soft reference is
						// replaced.
						ImageUtils.recycleBitmap(preBitmap);
					}
					presenter.removeState.bitmapRef =new SoftReference<>(maskBitmap);
					ImageSize imageSize=new ImageSize(maskBitmap.getWidth(),maskBitmap.getHeight());
					// Emits the mask's size, not the original's.
					emitter.onSuccess(imageSize);
				}catch (Throwable e){
					emitter.tryOnError(e);
				}
				return;
			}
			case 18: {
				ImageViewUtils.b((ImageView) target, (Bitmap) payload);
				return;
			}
			case 19: {
				InMobiBanner.a((InMobiBanner) target, (Supplier) payload);
				return;
			}
			case 20: {
				J3.a((com.inmobi.media.s3) target, (J3) payload);
				return;
			}
			case 21: {
				JobInfoSchedulerService service = (JobInfoSchedulerService) target;
				JobParameters params = (JobParameters) payload;
				// false tells the scheduler not to reschedule the job.
				service.jobFinished(params, false);
				break;
			}
			case 22: {
				TaskSerialExecutor executor = (TaskSerialExecutor) target;
				Runnable command = (Runnable) payload;
				Semaphore lock = (Semaphore) executor.lock;

				try {
					command.run();
				} finally {
					lock.release();
					executor.drainQueue();
				}
				break;
			}
			case 23: {
				MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) target, (Long) payload);
				break;
			}
			case 24: {
				MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) target, (MaxAd) payload);
				break;
			}
			case 25: {
				MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) target, (com.applovin.impl.g3) payload);
				break;
			}
			case 26: { // onTrackChange
				PlaybackEventHandler.onTrackChange((PlaybackEventHandler) target, (TrackChangeEvent) payload);
				break;
			}
			case 27: { // onNetworkEvent
				PlaybackEventHandler.onNetworkEvent((PlaybackEventHandler) target, (NetworkEvent) payload);
				break;
			}
			case 28: { // onPlaybackError
				PlaybackEventHandler.onPlaybackError((PlaybackEventHandler) target, (PlaybackErrorEvent) payload);
				break;
			}
			// Also reached by every kind value not matched above.
			default: { // onPlaybackMetrics
				PlaybackEventHandler.onPlaybackMetrics((PlaybackEventHandler) target, (PlaybackMetrics) payload);
				break;
			}
			}
	}
}
