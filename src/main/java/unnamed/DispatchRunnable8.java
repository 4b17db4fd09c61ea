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
import com.inmobi.media.Ej;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.ImageBottomFunctionData;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.net.service.data.CloudAITaskParams;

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
import io.reactivex.SingleEmitter;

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
				// ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
				return;
			}
			case 1: {
				Callable task = (Callable) target;
				ImageEditorHolder holder = (ImageEditorHolder) payload;
				ResultFuture future = (ResultFuture) holder.target;
				try {
					future.set(task.call());
				} catch (Exception ex) {
					// Only Exceptions reach the future. An Error thrown by call() propagates out
					// of run().
					future.setException(ex);
				}
				return;
			}
			case 2: {
				// Firebase Performance internals, not reachable from outside it; nothing in the app creates this kind.
				return;
			}
			case 3: {
				// doodle：把 bounds 应用到 view，然后注册 editPropertyChangeListener
				DoodleFragment frag = (DoodleFragment) target;
				Rect showRect = (Rect) payload;

				DoodleView view = frag.doodleModel.view;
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
				frag.touchControlView.setEditPropertyChangeListener(new EditGestureListener(frag, 3));
				return;
			}
			case 4: {
				Ej logic = (Ej) target;
				String key = (String) payload;
				Ej.d(logic, key);
				return;
			}
			case 5: {
				// ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
				return;
			}
			case 6: {
				// ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
				return;
			}
			case 7: {
				// Vungle SDK internals, not reachable from outside it; nothing in the app creates this kind.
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
				cc.resumeWith(value);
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
				ImageTextureRender render = activity.mRenderer;
				if (render != null) {
					TextureInfo texture = ((BaseEditComponent) activity.presenter).loadTexture(params);
					render.textureState.texture = texture;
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
				SingleEmitter emitter = (SingleEmitter) this.payload;
				try {
					Stack saveStack = BackForwardManager.getOrCreateInstance(presenter.context, "default").undoStack;
					ApplyCommand saveItem = (ApplyCommand) saveStack.peek();
					// Blocks this thread, polling every 50 ms, while the top save command reports
					// status 1. Status 2 ends with an error.
					while (saveItem.item.mRevision == 1) {
						try {
							Thread.sleep(50L);
						} catch (InterruptedException interrupted) {
							Thread.currentThread().interrupt();
							emitter.tryOnError(interrupted);
							return;
						}
					}
					if (saveItem.item.mRevision == 2) {
						//保存出错
						emitter.tryOnError(new IllegalStateException("ImageRemovePresenter load file Save2DiskState error"));
						return;
					}
					String maskPath=presenter.imageItem.imagePath;
					LoadResult loadResult = BitmapLoader.loadScaledBitmap(presenter.context, maskPath, presenter.maxTextureSize, presenter.maxTextureSize, true);
					Bitmap maskBitmap=(Bitmap)loadResult.value;
					if(maskBitmap==null){
						emitter.tryOnError(new NullPointerException("loadBitmap is null path=" + maskPath));
						return;
					}
					// The original is capped by the longer screen side as well as the texture
					// limit. A 4096 limit on a 1080x2400 screen gives 2400.
					int maxSize = Math.min(presenter.maxTextureSize, Math.max(presenter.context.getResources().getDisplayMetrics().widthPixels, presenter.context.getResources().getDisplayMetrics().heightPixels));
					LoadResult orgLoadResult = BitmapLoader.loadScaledBitmap(presenter.context, presenter.originalPath, maxSize, maxSize, true);
					Bitmap originalBitmap=(Bitmap)orgLoadResult.value;
					if(originalBitmap==null){
						emitter.tryOnError(new NullPointerException("loadBitmap is null path=" + presenter.originalPath));
						return;
					}
					ModelUtils.recycleIfReady(presenter.imageItem.currentTexture);
					presenter.imageItem.currentTexture=new TextureInfo();
					presenter.imageItem.currentTexture.loadBitmap(originalBitmap);
					// The original bitmap is recycled once uploaded into the new texture; the old
					// texture is released first.
					ImageUtils.recycleBitmap(originalBitmap);
					if(presenter.removeState.maskBitmapCache!=null){
						Bitmap preBitmap=presenter.removeState.maskBitmapCache.get();
						// The previous mask bitmap is recycled before its soft reference is
						// replaced.
						ImageUtils.recycleBitmap(preBitmap);
					}
					presenter.removeState.maskBitmapCache =new SoftReference<>(maskBitmap);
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
				// InMobi SDK internals, not reachable from outside it; nothing in the app creates this kind.
				return;
			}
			case 20: {
				// InMobi SDK internals, not reachable from outside it; nothing in the app creates this kind.
				return;
			}
			case 21: {
				// Firebase transport internals, not reachable from outside it; nothing in the app creates this kind.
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
				// ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
				break;
			}
			case 27: { // onNetworkEvent
				// ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
				break;
			}
			case 28: { // onPlaybackError
				// ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
				break;
			}
			// Also reached by every kind value not matched above.
			default: { // onPlaybackMetrics
				// ExoPlayer internals, not reachable from outside it; nothing in the app creates this kind.
				break;
			}
			}
	}

	/**
	 * Case 17's names for the scaled load it does: MediaMetadataUtils.loadScaledBitmap (as
	 * MultiTaskCallable loads the remove tool's bitmaps), its bitmap handed back as value (null when
	 * the size could not be read or the decode failed).
	 */
	static final class BitmapLoader {
		static LoadResult loadScaledBitmap(Context context, String path, int width, int height, boolean isVideo) {
			return new LoadResult(MediaMetadataUtils.loadScaledBitmap(context, path, width, height, isVideo).bitmap);
		}
	}

	/** The loaded bitmap (case 17 casts value to Bitmap). */
	static final class LoadResult {
		final Object value;

		LoadResult(Object value) {
			this.value = value;
		}
	}
}
