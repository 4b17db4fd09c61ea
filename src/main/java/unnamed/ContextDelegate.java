/*
 * Groups several small callbacks in one class, with the kind field fixed at construction choosing
 * what each one does. As a path transformer it sends an image through ImageResizeTask with a limit
 * argument of 4096, or, for kind 18, writes an upright copy of an EXIF-rotated image into a temp
 * folder and returns that path. As an object supplier it returns a model readiness check chosen by
 * kind. As a consumer it stores a Boolean as MattingHelper readiness, and as an SDK init listener
 * it flushes pending ad configuration and then signals that ads are ready.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.downloadItem.FaceLandmarksModelItem;
import com.bravonex.pridavio.data.itembean.downloadItem.GenderModelItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinColorEffectItem;
import com.bravonex.pridavio.data.itembean.downloadItem.SkinToneModelItem;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;
import io.reactivex.functions.Consumer;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

/**
 * Every entry point reads only kind and context, so one instance can serve repeated calls of the
 * same behaviour.
 */
public final class ContextDelegate implements AppLovinSdk.SdkInitializationListener, ObjectSupplier, StringTransformer, Consumer {
    /**
     * Selects the branch in transform and get; the AdLog constructor fixes it at 18, so instances
     * built that way take the orientation branch in transform.
     */
    public final int kind;
    public final Context context;

    /**
     * The owner argument is not kept; only the context is stored.
     */
    public ContextDelegate(AdLog owner, Context context) {
        this.kind = 18;
        this.context = context;
    }

    public ContextDelegate(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public void accept(Object obj) {
        Context context2 = this.context;
        Boolean bool = (Boolean) obj;
        MattingHelper a2 = MattingHelper.getInstance(context2);
        // The assignment both stores the flag on the shared helper and tests it, so false clears
        // readiness without calling init, and init runs only when the flag is true.
        if (a2.ready = bool.booleanValue()) {
            a2.init(context2);
        }
    }

    @Override
    public String transform(String str) {
        switch (this.kind) {
            case 17:
                try {
                    // Kind 17, kind 19 and the default branch all take this resize path: a null
                    // result or any thrown error leaves the input path as it was, and errors are
                    // only reported to analytics.
                    ResizeResult decode = new ImageResizeTask(str, 4096).run(this.context);
                    if (decode != null) {
                        str = decode.path;
                    }
                } catch (Throwable throwable) {
                    Analytics.recordException(throwable, null, "");
                }
                return str;
            case 18:
                Context context = this.context;
                // Null or empty paths come back unchanged.
                if (str == null || str.length() == 0) {
                    return str;
                }
                int exifOrientation = ImageUtils.getExifOrientation(str);
                // Orientation 1 is already upright and 0 is undefined in EXIF terms, so both skip
                // the copy and return the input path.
                if (exifOrientation == 1 || exifOrientation == 0) {
                    return str;
                }
                Bitmap bitmap = null;
                try {
                    File sourceFile = new File(str);
                    // The lowercased suffix decides the output format later: "png" writes PNG, and
                    // anything else, including the "jpg" fallback for a missing suffix, writes
                    // JPEG.
                    String extension = CommonUtilsKt.getFileSuffix(sourceFile).toLowerCase(Locale.ROOT);
                    if (extension.length() == 0) {
                        extension = "jpg";
                    }
                    String destinationDir = AppFileUtils.getTempDir(context).concat("/resizeImage/");
                    CommonUtilsKt.recreateDirectory(destinationDir);
                    // The name comes from the source file's MD5, so the same source maps to the
                    // same copy, e.g. <md5>_oriented.jpg for a .JPG file; when that file already
                    // exists it is returned without decoding.
                    String destinationPath = destinationDir + Collector.computeFileMd5(sourceFile) + "_oriented." + extension;
                    if (CommonUtilsKt.isValidFilePath(destinationPath)) {
                        // An oriented copy already exists
                        LinkedHashMap entries = ImageCache.entries;
                        return destinationPath;
                    }
                    bitmap = ImageUtils.loadBitmap(context, MediaMetadataUtils.pathToUri(str), new BitmapFactory.Options());
                    // The path is switched only when the bitmap is valid, the save at quality 100
                    // succeeds and the file is confirmed on disk; any other outcome returns the
                    // original path.
                    if (ImageUtils.isBitmapValid(bitmap) &&
                            ImageUtils.saveBitmapToDisk(bitmap,
                                    extension.equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                                    destinationPath, 100) && CommonUtilsKt.isValidFilePath(destinationPath)) {
                        Logger2.log(3, "HairChangeOperator", "normalizeOrientation: " + str + " -> " + destinationPath);
                        str = destinationPath;
                    }
                } catch (Throwable throwable) {
                    Analytics.recordException(throwable, null, "");
                } finally {
                    // Runs on every exit, including the early return and the exception path, where
                    // the bitmap may still be null.
                    ImageUtils.recycleBitmap(bitmap);
                }
                return str;
            case 19:
                try {
                    ResizeResult decode = new ImageResizeTask(str, 4096).run(this.context);
                    if (decode != null) {
                        str = decode.path;
                    }
                } catch (Throwable throwable) {
                    Analytics.recordException(throwable, null, "");
                }
                return str;
            default:
                try {
                    ResizeResult decode = new ImageResizeTask(str, 4096).run(this.context);
                    if (decode != null) {
                        str = decode.path;
                    }
                } catch (Throwable throwable) {
                    Analytics.recordException(throwable, null, "");
                }
                return str;
        }
    }

    @Override
    public Object get() {
        Context context = this.context;
        // Kinds 1-15 each load a specific model. Any other kind loads the default model.
        // Each hands back that model's readiness check, a Single of Boolean as ModelUtils gives it.
        switch (this.kind) {
            case 1:
                return ModelUtils.buffingModels(context);
            case 2:
                return ModelUtils.beautySkinModel(context);
            case 3:
                return ModelUtils.ckptModels(context);
            case 4:
                return ModelUtils.depthEstimateModel(context);
            case 5:
                // Kinds 5, 6, 7, 9, 10 and 11 build the check from a downloaded model file path
                // instead of a dedicated ModelUtils helper.
                return ModelUtils.fromModelPath(GenderModelItem.getModelPath(context));
            case 6:
                return ModelUtils.fromModelPath(FaceLandmarksModelItem.getModelPath(context, "face_det_picture.model"));
            case 7:
                return ModelUtils.fromModelPath(FaceLandmarksModelItem.getModelPath(context, "face_lmks2.model"));
            case 8:
                return ModelUtils.teethRepairModel(context);
            case 9:
                return ModelUtils.fromModelPath(SkinToneModelItem.getModelPath(context, "face_skin_seg_v2.model"));
            case 10:
                return ModelUtils.fromModelPath(SkinToneModelItem.getModelPath(context, "skin_v3_3.0.0.model"));
            case 11:
                return ModelUtils.fromModelPath(SkinColorEffectItem.getFilePath(context));
            case 12:
                return ModelUtils.doubleChinModel(context);
            case 13:
                return ModelUtils.faceModels(context);
            case 14:
                return ModelUtils.portraitMattingModel(context);
            case 15:
                return ModelUtils.inpaintModel(context);
            default:
                return ModelUtils.autoAdjustModel(context);
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Context context2 = this.context;
        // Runs after SDK init succeeds: pending ad configuration is flushed first, then the
        // success is logged, then AdInitHelper is told the SDK is ready, with an empty string
        // argument.
        AdConfig2.DEFAULT.flushPending(context2);
        AdLogger.getInstance().getClass();
        AdLogger.log("AppLovinSdk init success");
        AdInitHelper.onSdkReady(context2, "");
    }
}
