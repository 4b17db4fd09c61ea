/*
 * Runs one of many background jobs picked by kind, so a single Callable class can be handed to an
 * executor. The jobs load or scale images, build blur items, segment a thumbnail, save bitmaps as
 * PNG, resolve a shared URI to a readable path, check a mask, or create a token. What first and
 * second hold depends on kind, and call casts them to match, so a mismatched pair fails with
 * ClassCastException. Kinds with no case yield null.
 */
package unnamed;

import a.bd.jniutils.TokenUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import androidx.core.util.Pair;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;

public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Fixes kind 18. Second goes into the JSON as "pkg" and first as "code".
     */
    public MultiTaskCallable(final String second, final String first) {
        this.kind = 18;
        this.second = second;
        this.first = first;
    }

    /**
     * The caller must give first and second the types that the case for kind casts them to.
     */
    public MultiTaskCallable(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        Object loadThumb = null;
        switch (this.kind) {
            // Kinds 1, 5 and 14, and any other value without a case, return null.
            default:
                return null;
            case 0:
                // Second serves both as the source and as the cache key. Kind 6 does the same for
                // a different presenter type.
                return ImageLoadUtils.loadBitmapCached(((CartonPresenter) this.first).context, (String) this.second, false, (String) this.second, true);
            case 2:
                return ImageLoadUtils.loadSource(2, ((BasePresenter) this.first).context, (String) this.second, false);
            case 3:
                return ((DispatchHolder) this.first).loadBitmap(512, (String) this.second);
            case 4:
                return MattingHelper.getInstance(((AbstractEditPresenter) this.first).context).segment(((GridImageItem) this.second).mThumbBitmap);
            case 6:
                return ImageLoadUtils.loadBitmapCached(((HeadshotPresenter) this.first).context, (String) this.second, false, (String) this.second, true);
            case 7:
                return CommonUtils.initTestBlurItem(((ImageBgStylePresenter2) this.first).context, new BgPath((String) this.second), (String) this.second);
            case 8:
                // Kind 8 receives a ready BgPath, while kind 9 builds one from a string.
                return CommonUtils.initBitmapBlurItem(((BaseItem) this.first).mThumbBitmap, (BgPath) this.second);
            case 9:
                return CommonUtils.initBitmapBlurItem(((BaseItem) this.first).mThumbBitmap, new BgPath((String) this.second));
            case 10:
                final BlurEffectPresenter blurEffectPresenter = (BlurEffectPresenter) this.first;
                // PNG is lossless, so the quality value 95 has no effect on the written image.
                return ImageUtils.saveBitmapToDisk((Bitmap) this.second, Bitmap.CompressFormat.PNG, blurEffectPresenter.savePath, 95);
            case 11:
                // Kinds 11, 17 and 19 make the same 512-size load from a cutout shape's source URL
                // and local type. They differ only in the presenter that supplies the context.
                return ImageLoadUtils.loadBitmap(((ImageCutoutPresenter) this.first).context, ((CutoutShapeItem) this.second).getmSourceUrl(), false, true, ((CutoutShapeItem) this.second).getmLocalType(), 512);
            case 12:
                final BaseEditFunctionPresenter presenter = (BaseEditFunctionPresenter) this.first;
                final EditableSticker item = (EditableSticker) this.second;
                final DisposableContainer loadTask = presenter.loadTask;
                // True only while the presenter's load task exists and is not disposed, and the
                // item has either a valid bitmap or a mask file under its name.
                if (loadTask != null && !loadTask.disposed) {
                    if (item.isBitmapValid() || AppUtils2.hasMaskFile(item.name)) {
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            case 13:
                final ImageRemovePresenter imageRemovePresenter = (ImageRemovePresenter) this.first;
                // The image is scaled to fit within maxTextureSize in both width and height.
                final Bitmap bitmap = MediaMetadataUtils.loadScaledBitmap(imageRemovePresenter.context, (String) this.second, imageRemovePresenter.maxTextureSize, imageRemovePresenter.maxTextureSize, true).bitmap;
                // An invalid result is logged, and the method returns null.
                if (ImageUtils.isBitmapValid(bitmap)) {
                    loadThumb = bitmap;
                } else {
                    Logger2.error("ImageRemovePresenter", "AI Remove result bitmap is null: " + (String) this.second);
                }
                return loadThumb;
            case 15:
                final ShareUriTask shareUriTask = (ShareUriTask) this.first;
                final String uriString = (String) this.second;
                final ContextWrapper contextWrapper = shareUriTask.context;
                final Uri uri = Uri.parse(uriString);
                String value = null;
                // A failed lookup is swallowed and leaves value null, which then triggers the copy
                // below.
                try {
                    value = MediaMetadataUtils.getFilePathFromUri(contextWrapper, uri);
                }
                catch (Exception ex) {}
                // Fall back when the direct path is missing or unreadable
                if (value == null || !CommonUtilsKt.isValidFilePath(value) || (!TextUtils.isEmpty((CharSequence) value) ? !new File(value).canRead() : true)) {
                    try {
                        // If the copy into the cache also throws, the earlier value stays and is
                        // checked once more below.
                        value = MediaMetadataUtils.copyUriToCache(contextWrapper, uri);
                    }
                    catch (Exception ex) {}
                }
                // Callers therefore get either a path that passes isValidFilePath or null.
                if (!CommonUtilsKt.isValidFilePath(value)) {
                    value = null;
                }
                return value;
            case 16:
                return ImageUtils.saveBitmapToDisk((Bitmap) this.second, Bitmap.CompressFormat.PNG, ((AiCutoutPresenter) this.first).aiMaskPath, 100);
            case 17:
                return ImageLoadUtils.loadBitmap(((AiCutoutPresenter) this.first).context, ((CutoutShapeItem) this.second).getmSourceUrl(), false, true, ((CutoutShapeItem) this.second).getmLocalType(), 512);
            case 18:
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("app", "Pridavio");
                jsonObject.put("pkg", this.second);
                jsonObject.put("code", this.first);
                final String string = jsonObject.toString();
                try {
                    // The token helper receives the serialized JSON text, not the object.
                    final Pair token = TokenUtils.INSTANCE.createToken(com.bravonex.pridavio.AppApplication.defaultSettings.context, string);
                    if (token != null) {
                        return new Pair(token.first, token.second);
                    }
                    // Both a null token and any Throwable fall back to the raw JSON string paired
                    // with 0L, so callers always receive a Pair.
                    return new Pair(string, 0L);
                }
                catch (Throwable t) {
                    return new Pair(string, 0L);
                }
            case 19:
                return ImageLoadUtils.loadBitmap(((PipCutoutPresenter) this.first).context, ((CutoutShapeItem) this.second).getmSourceUrl(), false, true, ((CutoutShapeItem) this.second).getmLocalType(), 512);
            case 20:
                final PipCutoutPresenter pipCutoutPresenter = (PipCutoutPresenter) this.first;
                return ImageUtils.saveBitmapToDisk((Bitmap) this.second, Bitmap.CompressFormat.PNG, pipCutoutPresenter.aiMaskPath, 100);
        }
    }
}
