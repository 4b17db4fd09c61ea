/*
 * Routes callbacks to one of several screens or services: action picks how accept casts both the
 * incoming value and the stored target, and onBitmapLoaded and onResult both forward to accept.
 * Bitmap actions process frames before handing them on. The save action reports whether a
 * watermark was used and returns results to the view, and the font actions deliver paths or
 * results to waiting listeners.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.android.billingclient.api.BillingResult;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.tools.ResultBean;
import com.bravonex.pridavio.databinding.FragmentColorDropBinding;

import androidx.collection.SimpleArrayMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ResultDispatcher2 implements ResultCallback, BitmapCallback {
	public final int action;
	public final Object target;

	public ResultDispatcher2(int action, Object target) {
		this.action = action;
        this.target = target;
	}
	@Override
	public final void accept(Object input) {
		// Any action outside 0 to 8 falls to the default branch, which treats input as a
		// BillingResult.
		switch(action) {
			case 0: {
				Bitmap bitmap = (Bitmap) input;
				((BitmapCallback) this.target).onBitmapLoaded(bitmap);
				return;
			}
			case 1: {
				Bitmap bitmap = (Bitmap) input;
				CameraPreviewController controller = (CameraPreviewController) this.target;
				Logger2.log(controller.getTag(), "bitmap " + bitmap.getWidth());
				// An invalid bitmap gives a null flipped image, and that null also skips rotation.
				boolean valid = ImageUtils.isBitmapValid(bitmap);
				Bitmap rotated = null;
				Bitmap flipped;
				if (!valid) {
					flipped = null;
				} else {
					Matrix flipMatrix = new Matrix();
					// Scaling y by -1 mirrors the frame top to bottom; the source bitmap is
					// recycled once the flipped copy exists.
					flipMatrix.postScale(1.0F, -1.0F);
					flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), flipMatrix, true);
				}
				ImageUtils.recycleBitmap(bitmap);
				int rotation = controller.orientation;
				// only 90 and 270 degree rotations are applied; other values keep the flipped bitmap
				rotate: {
					int degrees;
					if (rotation == 270) {
						degrees = -90;
					} else {
						if (rotation != 90) {
							break rotate;
						}
						degrees = 90;
					}
					if (flipped != null && degrees % 90 == 0) {
						int targetWidth;
						int targetHeight;
						// For plus or minus 90 degrees width and height swap. Example: orientation
						// 270 gives -90, and a 640x480 frame becomes 480x640.
						if (degrees % 180 != 0) {
							targetWidth = flipped.getHeight();
							targetHeight = flipped.getWidth();
						} else {
							targetWidth = flipped.getWidth();
							targetHeight = flipped.getHeight();
						}

						Matrix rotateMatrix = new Matrix();
						// The frame is moved so its centre sits at the origin, rotated, then moved
						// so its centre lands at the middle of the swapped size. For 640x480 that
						// is (-320,-240) then (240,320), which keeps every pixel on the canvas.
						rotateMatrix.postTranslate(-flipped.getWidth() / 2.0F, -flipped.getHeight() / 2.0F);
						rotateMatrix.postRotate(degrees);
						rotateMatrix.postTranslate(targetWidth / 2.0F, targetHeight / 2.0F);
						rotated = ImageUtils.applyMatrix(flipped, rotateMatrix);
					}
					// The flipped copy is recycled and replaced by the rotated one, which is null
					// when flipped was null.
					ImageUtils.recycleBitmap(flipped);
					flipped = rotated;
				}
				// The render task runs on the io scheduler and its results are observed on the
				// main thread; LambdaObserver takes the first callback for items, the second for
				// errors, the loader action on completion and a no-op on subscribe.
				RenderTask task = new RenderTask(5, controller, flipped);
				io.reactivex.Observable source = new RxSourceAdapter(1, task)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
				CameraLoadCallback firstConsumer = new CameraLoadCallback(controller, 1);
				CameraLoadCallback secondConsumer = new CameraLoadCallback(controller, 2);
				MultiDispatcher loaderAction = ImageLoadUtils.sLibraryLoader;
				source.subscribe(new LambdaObserver(firstConsumer, secondConsumer, loaderAction, Functions.emptyConsumer()));
				return;
			}
			case 2: {
				List results = (List) input;
				ResultSaveFragment fragment = (ResultSaveFragment) this.target;
				Analytics.logUserAction(fragment.hostContext, "SaveClick");
				ResultSavePresenter presenter = fragment.presenter;
				Objects.requireNonNull(presenter);
				// Both mappings run synchronously on the calling thread through blockingGet, each
				// over the full results list.
				RxSourceAdapter firstSource = RxSource.fromList(results);
				MultiFunctionAdapter firstMapper = new MultiFunctionAdapter(20);
				List firstMapped = (List) new MappedSource(firstSource, firstMapper, 1).toList().blockingGet();
				RxSourceAdapter secondSource = RxSource.fromList(results);
				MultiFunctionAdapter secondMapper = new MultiFunctionAdapter(21);
				List secondMapped = (List) new MappedSource(secondSource, secondMapper, 1).toList().blockingGet();
				// The loop stops at the first bean whose path differs from its no-watermark path
				// and logs true; an empty list, or one where every pair matches, logs false. Every
				// path then clears busy and sends both mapped lists to the view.
				if (!results.isEmpty()) {
					Iterator iterator = results.iterator();
					ResultBean bean;
					do {
						if (!iterator.hasNext()) {
							Analytics.logEvent("saveAIGCShowWatermark_false");
							presenter.busy = false;
							((ResultSaveFragment) (ResultSaveView) presenter.view).onSaveResults(firstMapped, secondMapped);
							return;
						}
						bean = (ResultBean) iterator.next();
					} while (Objects.equals(bean.getPath(), bean.getNoWatermarkPath()));
					Analytics.logEvent("saveAIGCShowWatermark_true");
					presenter.busy = false;
					((ResultSaveFragment) (ResultSaveView) presenter.view).onSaveResults(firstMapped, secondMapped);
					return;
				}
				Analytics.logEvent("saveAIGCShowWatermark_false");
				presenter.busy = false;
				((ResultSaveFragment) (ResultSaveView) presenter.view).onSaveResults(firstMapped, secondMapped);
				return;
			}
			case 3: {
				Bitmap bitmap = (Bitmap) input;
				ColorPickerFragment2 colorPicker = (ColorPickerFragment2) this.target;
				// The UI flag is cleared whether or not the bitmap is valid; an invalid bitmap is
				// dropped.
				colorPicker.setUiFlag(4, false);
				if (ImageUtils.isBitmapValid(bitmap))
					colorPicker.binding.viewColordrop.setProperty(bitmap);
				return;
			}
			case 4: {
				String fontPath = (String) input;
				FontManagerFragment fontManagerFragment = (FontManagerFragment) this.target;
				// A font arriving after the fragment has finished is ignored; otherwise the path
				// is passed as a one-element list.
				if (!fontManagerFragment.finished) {
					ArrayList singleFont = new ArrayList<>();
					singleFont.add(fontPath);
					fontManagerFragment.importFonts(singleFont);
				}
				return;
			}
			case 5: {
				FontResult result = (FontResult) input;
				// A null result is replaced by a FontResult built with -3, so the target never
				// receives null.
				FontResult checked = result == null ? new FontResult(-3) : result;
				((ServiceState) this.target).onFontResult(checked);
				return;
			}
			case 6: {
				FontResult fontResult = (FontResult) input;
				ArrayList list;
				// The waiters for this key are taken and removed under the lock, so one dispatch
				// reaches each list once; the callbacks run after the lock is released. With no
				// waiters nothing is called.
				synchronized (FontCache.lock) {
					SimpleArrayMap pendingMap = FontCache.pending;
					list = (ArrayList) pendingMap.get((String) this.target);
					if (list == null) {
						return;
					}
					pendingMap.remove((String) this.target);
				}

				for (int i = 0; i < list.size(); i++) {
					((ResultCallback) list.get(i)).accept(fontResult);
				}
				return;
			}
			case 7: {
				String fontPath = (String) input;
				FontListFragment fontListFragment = (FontListFragment) this.target;
				if (!fontListFragment.finished) {
					ArrayList singleFont = new ArrayList<>();
					singleFont.add(fontPath);
					// Unlike action 4, this action also needs the binding to exist before it
					// applies the font.
					if (fontListFragment.binding != null) {
						fontListFragment.applyFonts(singleFont, false);
					}
				}
				return;
			}
			case 8: {
				BillingResult result1 = (BillingResult) input;
				// A fresh list is built for each dispatch.
				((TypedHolder2) this.target).dispatchResults(result1, new ArrayList());
				return;
			}
			default: {
				BillingResult loadResult = (BillingResult) input;
				((AppConfigProvider) this.target).onAcknowledgePurchaseResponse(loadResult);
				return;
			}
		}
	}

	/** The frame read back from a renderer (case 3: the colour picker's capture) goes to accept. */
	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		accept(bitmap);
	}

	/**
	 * resultCode is not used; only userData reaches accept.
	 */
	@Override
	public final void onResult(int resultCode, Object userData) {
		accept(userData);
	}
}
