/*
 * Acts as several RxJava callbacks for a PipCutoutPresenter, choosing what to do by mode. accept
 * dispatches on mode to handle mask bitmaps, a loaded sticker, a shape list, a boolean flag and
 * errors, updating presenter fields and its view. subscribe runs mode-2 work through
 * GraphicsContextManager and hands it the emitter. Mode 6 chains the next step: it builds a mode-2
 * Single on the io scheduler, observed on the main thread, with mode 3 for success and mode 4 for
 * errors. onBitmapLoaded saves the bitmap as a sticker.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

import com.bramerel.baseutils.utils.ImageUtils;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class PipCutoutCallback implements Consumer, BitmapCallback, SingleOnSubscribe {

	public final int mode;
	public final PipCutoutPresenter presenter;

	public PipCutoutCallback(PipCutoutPresenter presenter, int mode) {
		this.mode = mode;
		this.presenter = presenter;
	}

	@Override
	public void onBitmapLoaded(Bitmap inputBitmap) {
		PipCutoutPresenter presenter = this.presenter;

	    try {
	        presenter.saveStickerBitmap(17, inputBitmap);
	    } catch (Exception e) {
	        // If saving throws, a result of three nulls is posted instead, so the caller still
	        // gets a reply.
	        presenter.postCaptureResult(null, null, null);
	    }
	}

	@Override
	public void accept(Object t) {
		PipCutoutPresenter b = presenter;
		// Mode 2 has no case here and falls to default, as does every other unlisted mode.
		switch(mode) {
			case 0:
				b.onMaskCreated((Bitmap) t);
				break;

			case 1: {
				Throwable error = (Throwable) t;
		        // The error is dropped; a null mask is passed on as the failure signal.
		        b.onMaskCreated(null);
				break;
			}

			case 3: {
				EditableSticker sticker = (EditableSticker) t;
	            b.graphicItem.mIndexCounter = 2;
	            b.graphicItem.mEditingBgItem = sticker;
	            b.container = sticker;
	            // The loaded sticker becomes the presenter's editing item and container, and its
	            // cutout property the active controller.
	            b.cutoutController = sticker.cutoutProperty;

	            Object view = b.view;
	            CutoutFragment fragment = (CutoutFragment) view;
	            fragment.resetEraserProgress();
	            ((BaseEditFragment) view).setItemVisible(4, false);

	            boolean pending = b.pending;
	            // Builds the mask only when a mask is pending and position 0 is selected;
	            // otherwise the list scrolls, with the pending flag passed along.
	            if (pending && fragment.selectedPosition == 0) {
	            	b.createMaskBitmap();
	            } else {
	               fragment.scrollToSelected(pending);
	            }
				break;
			}

			case 4: {
				Throwable error = (Throwable) t;
	            ((BaseEditFragment) b.view).setItemVisible(4, false);
	            b.onItemSelected(17);
	            Logger2.error(error, "PipCutoutPresenter");
				break;
			}

			case 5:
				Logger2.error((Throwable) t, "PipCutoutPresenter");
	            ((CutoutFragment) b.view).setEraserHintVisible(false);
				break;

			case 6: {
				List shapeList = (List) t;
	            ((CutoutFragment) b.view).setShapeList(shapeList);

	            // Mode 2 supplies the subscribe work, mode 3 handles success and mode 4 handles
	            // errors.
	            PipCutoutCallback buildTask = new PipCutoutCallback(b, 2);
	            Single buildSingle = Single.create(buildTask);
	            Single single = buildSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

	            PipCutoutCallback onSuccess = new PipCutoutCallback(b, 3);
	            PipCutoutCallback onError = new PipCutoutCallback(b, 4);
	            CallbackPairObserver observer = new CallbackPairObserver(onSuccess, onError);

	            single.subscribe(observer);
	            // Keeping the observer lets the presenter dispose the thumbnail load later.
	            b.loadThumbDisposable = observer;
				break;
			}

			case 7: {
				Throwable throwable = (Throwable) t;
	            ArrayHelper.logFailure(" initPaperData ", "PipCutoutPresenter", throwable);
	            ((BaseEditFragment) b.view).setItemVisible(4, false);
				break;
			}

			case 8:
	            // Unboxing a null value would throw NullPointerException; false clears the saved
	            // AI mask path.
	            if (!(Boolean) t) {
	            	b.aiMaskPath = null;
	            }
				break;

			case 10: {
				Bitmap maskBitmap = (Bitmap) t;

	            Logger2.debug("test-ai", "loadSavedMask success and showProgressView false");
	            ((BaseEditFragment) b.view).showLoading(false);

	            boolean validBitmap;
	            // An invalid bitmap only hides the loading view and leaves the current mask
	            // unchanged.
	            if (ImageUtils.isBitmapValid(maskBitmap)) {
	            	validBitmap = true;
				} else {
					validBitmap = false;
				}

	            if (validBitmap) {
	            	Logger2.debug("test-ai", "loadSavedMask success and onCreateMaskSuccess");
	                b.setMaskBitmap(maskBitmap);
	            }
				break;
			}

			default:
	            Logger2.debug("test-ai", "loadSavedMask fail and createMaskBitmap");
	            // Falls back to building the mask from scratch using the presenter's aiSelected
	            // value.
	            b.createMaskBitmapInternal(b.aiSelected);
		}
	}

	@Override
	public void subscribe(SingleEmitter emitter) {
		// Assigning the presenter here means PipCutoutPresenter is an ActivityHolder; its context
		// picks the manager instance.
		ActivityHolder activityHolder = presenter;
		GraphicsContextManager manager = GraphicsContextManager.getInstance(activityHolder.context);
		manager.execute(new DispatchRunnable5(24, activityHolder, emitter));
	}
}
