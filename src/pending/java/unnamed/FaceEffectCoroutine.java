/*
 * Suspend lambda with two behaviours, chosen by variant, which is fixed by the constructor that
 * built it. Variant 0 initialises the shared DoubleChinHolder from its model path when needed and
 * runs one DoubleChin forward pass that reads the source bitmap, matrix and mask and writes into
 * the result bitmap. Once initialisation has succeeded, it releases the native instance in a
 * finally block. Variant 1 makes sure the FaceDetectManager's detector has been initialised,
 * counts the task, decodes the item's image downsampled toward 800x800, and checks it for a face.
 * It records the answer on the SortableItem and in SelectImagePresenter.resultCache. create copies
 * the captured slots into a fresh instance, and invoke runs that instance's invokeSuspend straight
 * away.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.algo.doubleChin.DoubleChin;
import com.android.algo.doubleChin.DoubleChinParam;
import com.android.algo.facedt.FaceResult;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.beauty.ForwardResult;

import java.util.concurrent.ConcurrentHashMap;

public final class FaceEffectCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * 0 for the double-chin constructor and 1 for the face-detection one; create, invoke and
     * invokeSuspend all switch on it, and any non-zero value takes the face-detection path.
     */
    public final int variant;
    /**
     * These five untyped slots are shared by both variants, and every reader must cast them
     * according to variant; for example, handle holds the float[] matrix in variant 0 but the
     * SortableItem in variant 1.
     */
    public final Object data;
    public final Object tag;
    public final Object handle;
    public final Object arg3;
    public final Object arg4;

    public FaceEffectCoroutine(AiBeautyPretreatmentHelper helper, Bitmap srcBitmap, float[] matrix,
                Bitmap maskBitmap, Bitmap resultBitmap, Continuation2 completion) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, completion);
        this.variant = 0;
        this.data = helper;
        this.tag = srcBitmap;
        this.handle = matrix;
        this.arg3 = maskBitmap;
        this.arg4 = resultBitmap;
    }

    /**
     * The slot order differs from the other constructor: the item goes into handle, the counter
     * into arg3 and the presenter into arg4, and create must repeat exactly this mapping.
     */
    public FaceEffectCoroutine(FaceDetectSession session, FaceDetectManager manager, FaceTaskCounter counter,
                SelectImagePresenter presenter, SortableItem item, Continuation2 completion) {
        super(2, completion);
        this.variant = 1;
        this.data = session;
        this.tag = manager;
        this.arg3 = counter;
        this.arg4 = presenter;
        this.handle = item;
    }

    @Override
    public final Continuation2 create(
        Object value,
        Continuation2 completion
    ) {
        // The incoming value is ignored; the casts restore each slot's type for the matching
        // constructor, and only completion is new.
        return switch (variant) {
            case 0 -> new FaceEffectCoroutine(
                (AiBeautyPretreatmentHelper) data, (Bitmap) tag, (float[]) handle,
                (Bitmap) arg3, (Bitmap) arg4, completion
            );
            default -> new FaceEffectCoroutine(
                (FaceDetectSession) data, (FaceDetectManager) tag, (FaceTaskCounter) arg3,
                (SelectImagePresenter) arg4, (SortableItem) handle, completion
            );
        };
    }

    @Override
    public final Object invoke(
        Object value,
        Object value1
    ) {
        // Both branches are identical: value must be a CoroutineScope2 and value1 a Continuation2,
        // or the casts throw, and the new instance's body is run at once with Unit as the resumed
        // value.
        return switch (variant) {
            case 0 -> ((FaceEffectCoroutine) create(
                (CoroutineScope2) value, (Continuation2) value1)
            ).invokeSuspend(UnitObject.INSTANCE);
            default -> ((FaceEffectCoroutine) create(
                (CoroutineScope2) value, (Continuation2) value1)
            ).invokeSuspend(UnitObject.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(
        Object value
    ) {
        // Only a failed initialisation in variant 0 sets this to false; in variant 1 it is never
        // changed and only feeds the cache value written at the end.
        boolean ok = true;
        switch (variant) {
            case 0: {
                ResultHelper.throwOnFailure(value);
                DoubleChinHolder holder = DoubleChinHolder.getInstance();
                AiBeautyPretreatmentHelper helper = (AiBeautyPretreatmentHelper) this.data;
                Context context = helper.appContext;
                // Lazily initialise the double chin library from the configured model path
                if (!holder.initialized) {
                    // A null or empty model path marks initialisation as failed without touching
                    // the library.
                    if (!TextUtils.isEmpty((String) holder.modelPath)) {
                        String modelPath = (String) holder.modelPath;
                        boolean initResult;
                        // A missing model file is logged and treated as a failed init, so
                        // DoubleChin.init is not called.
                        if (!FileChecker.exists(modelPath)) {
                            Logger2.log("DoubleChinLib", "initDoubleChinLib: modelPath is not exists");
                            initResult = false;
                        } else {
                            // The key file name, its digest and the certificate name are passed
                            // unchanged to DoubleChin.init together with the model path.
                            DoubleChinParam param = new DoubleChinParam();
                            param.modelPath = modelPath;
                            param.publicKeyName = "check/openssl_pub.key";
                            param.publicKeyMd5 = "bec17ab3f328e833accd10200cdcfa23";
                            param.cerName = "check/cer.cer";
                            // An existing DoubleChin object in the holder is reused; a new one is
                            // created only when the slot is empty.
                            if ((DoubleChin) holder.doubleChin == null) {
                                holder.doubleChin = new DoubleChin();
                            }
                            initResult = ((DoubleChin) holder.doubleChin).init(context, param);
                            Logger2.log("DoubleChinLib", "initDoubleChinLib: result = " + initResult);
                        }
                        if (!initResult) {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                    // The flag is set to the outcome here, but the finally block below clears it
                    // again after every forward pass, so each run initialises anew.
                    holder.initialized = ok;
                }
                // result is assigned only inside the ok branch.
                ForwardResult result = null;
                if (ok) {
                    try {
                        Bitmap srcBitmap = (Bitmap) this.tag;
                        float[] matrix = (float[]) this.handle;
                        Bitmap maskBitmap = (Bitmap) this.arg3;
                        Bitmap resultBitmap = (Bitmap) this.arg4;
                        DoubleChin doubleChin = (DoubleChin) holder.doubleChin;
                        boolean forwardResult;
                        // A null instance after a successful init counts as a failed pass instead
                        // of throwing.
                        if (doubleChin == null) {
                            Logger2.log("DoubleChinLib", "forwardDoubleChin: mDoubleChin is null");
                            forwardResult = false;
                        } else {
                            forwardResult = doubleChin.forward(srcBitmap, matrix, maskBitmap, resultBitmap);
                            Logger2.log("DoubleChinLib", "forwardDoubleChin: result = " + forwardResult);
                        }
                        // Maps the boolean onto a ForwardResult code: 0 for success and -1 for
                        // failure.
                        result = new ForwardResult(forwardResult ? 0 : -1);
                        AiBeautyPretreatmentHelper.checkResultValid(helper, result, "faceDoubleChinForward");
                    } finally {
                        Logger2.log("DoubleChinLib", "release");
                        DoubleChin releasing = (DoubleChin) holder.doubleChin;
                        if (releasing != null) {
                            releasing.release();
                            holder.doubleChin = null;
                        }
                        holder.initialized = false;
                    }
                } else {
                    // When initialisation fails, the pass is skipped and throwIllegalState is
                    // called with this message.
                    MultiFunctionAdapter.throwIllegalState("faceDoubleChinForward init error");
                }

                return result;
            }
            default: {
                ResultHelper.throwOnFailure(value);
                FaceDetectSession session = (FaceDetectSession) this.data;

                // Sets the session start time only on the first task that finds it unset, that is,
                // zero or negative.
                if (session.startTime <= 0L) {
                    session.startTime = System.currentTimeMillis();
                }

                FaceDetectManager mgr = (FaceDetectManager) this.tag;
                // Double-checked initialisation: the unlocked test skips the lock on the common
                // path, and the second test inside the lock stops two tasks from both calling
                // init. detectorInitialized becomes true whatever init returned, so a failed init
                // is not retried here.
                if (!mgr.detectorInitialized) {
                    synchronized (mgr) {
                        if (!mgr.detectorInitialized) {
                            long startTime = System.currentTimeMillis();
                            FaceDetectConfig config = mgr.buildDetectConfig();
                            boolean initResult = mgr.faceDetect.init(mgr.context, config);
                            mgr.detectorInitialized = true;
                            Logger2.logAtLevel(4, "FaceDetectManager",
                                    "initFaceDetect: " + initResult + ",time = "
                                    + (System.currentTimeMillis() - startTime));
                        }
                    }
                }
                FaceTaskCounter ctr = (FaceTaskCounter) this.arg3;
                // Adds one to the shared task counter for this item.
                ctr.count = ctr.count + 1;
                SortableItem mHandle = (SortableItem) this.handle;
                FaceDetectManager mgr1 = (FaceDetectManager) this.tag;
                // Static map shared through the class and keyed by each item's key.
                ConcurrentHashMap resultCache = SelectImagePresenter.resultCache;
                String path = mHandle.path;
                // The first decode only reads the image's size, so calculateSampleSize can choose
                // inSampleSize from the real dimensions and the 800x800 target before the second
                // decode loads the downsampled pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = ImageUtils.calculateSampleSize(
                    800, 800, options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                Bitmap sampledBitmap = BitmapFactory.decodeFile(path, options);
                // If the bitmap cannot be decoded or is not valid, detection is skipped and the
                // item is marked as having no face.
                if (ImageUtils.isBitmapValid(sampledBitmap)) {
                    int hasFace;
                    // Detection runs under the manager's lock, so the shared detector analyses one
                    // image at a time, and setDetectParams(true) is applied before each detection.
                    synchronized (mgr1) {
                        System.currentTimeMillis();
                        mgr1.setDetectParams(true);
                        // Any config other than ARGB_8888, including a null config, is converted
                        // to an immutable ARGB_8888 copy, and the original is recycled.
                        if (!Bitmap.Config.ARGB_8888.equals(sampledBitmap.getConfig())) {
                            Bitmap converted = sampledBitmap.copy(Bitmap.Config.ARGB_8888, false);
                            ImageUtils.recycleBitmap(sampledBitmap);
                            sampledBitmap = converted;
                        }

                        // Without an initialised detector, the image counts as having no face.
                        if (!mgr1.detectorInitialized) {
                            Logger2.log("FaceDetectManager", "checkHasFaceQuick: sdk not init");
                            hasFace = 0;
                        } else {
                            FaceResult faceResult = mgr1.faceDetect.detect(sampledBitmap);
                            ImageUtils.recycleBitmap(sampledBitmap);
                            // 1 only when detect returns a non-null result with at least one face;
                            // otherwise 0.
                            hasFace = faceResult != null && faceResult.faceNum >= 1 ? 1 : 0;
                        }
                    }

                    // Inverts the flag: endOffset 0 means a face was found and 1 means none was.
                    mHandle.endOffset = hasFace ^ 1;
                } else {
                    mHandle.endOffset = 1;
                }

                // Caches true for an item with a face (endOffset 0) and false otherwise, because
                // ok is still true on this path.
                resultCache.put(mHandle.key, mHandle.endOffset != 0 ? false : ok);
                mHandle.startOffset = ((SortableItem) this.handle).startOffset;
                return mHandle;
            }
        }
    }
}
