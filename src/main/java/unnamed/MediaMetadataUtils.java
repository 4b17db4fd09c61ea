/*
 * Static helpers for a photo editor. They reset, copy and compare per-operation editing state
 * between ContainerItem snapshots, animate item transforms and the bottom panel, resolve content
 * and Google Photos URIs to file paths or cached copies, and decode bitmaps sized to a target.
 * Operation codes are plain ints. applyItemReset, copyItemState and hasItemChanged each switch on
 * them separately, so a new code must be added to every method that should react to it. URI
 * resolution runs through normalizeGooglePhotosUri, then getFilePathFromUri, which falls back to
 * queryDataColumn. Image loading runs through loadScaledBitmap, decodeBitmapSample and
 * scaleBitmapToLimit, with one retry at a doubled sample size after an OutOfMemoryError.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;



import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Every member is static and the class is abstract, so it acts only as a namespace and cannot be
 * instantiated directly.
 */
public abstract class MediaMetadataUtils {
    public static final int UNKNOWN_DURATION = 0;
    public static TaskSerialExecutor firstRegistry;
    public static TaskSerialExecutor secondRegistry;
    public static Executor defaultFactory;
    public static TaskSerialExecutor thirdRegistry;
    public static Executor ioExecutor;

    public static final int[] frameSizeTable = new int[] { 2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048 };
    /**
     * Both arrays hold three entries, so an index into either must be 0 to 2.
     */
    public static final String[] mpegMimeTypes = new String[] { "audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg" };
    public static final int[] sampleRateTable = new int[] { 44100, 48000, 32000 };
    /**
     * Each of the five rate tables here holds fourteen ascending values, as does frameSizeTable,
     * so any index into them must stay within 0 to 13.
     */
    public static final int[] bitrateLayer1Table = new int[] {
            32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000
    };
    public static final int[] bitrateLayer2Table = new int[] {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000
    };
    public static final int[] bitrateLayer3Table = new int[] {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000
    };
    public static final int[] bitrateMpeg2Table = new int[] {
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000
    };
    public static final int[] lowSampleRateBitrateTable = new int[] {
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000
    };


    /**
     * Holds the four combinations of the Camera and GCamera prefixes with the MotionPhoto and
     * MicroVideo names. Its order matches motionPhotoTimestampKeys index by index, so entry i here
     * pairs with entry i there.
     */
    public static final String[] motionPhotoKeys = new String[] {
            "Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"
    };
    public static final String[] motionPhotoTimestampKeys = new String[] {
            "Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs",
            "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs"
    };


    /**
     * Only two entries, one per prefix, unlike the four-entry arrays above.
     */
    public static final String[] microVideoOffsetKeys = new String[] { "Camera:MicroVideoOffset", "GCamera:MicroVideoOffset" };

    /**
     * Reads a single attribute from the platform Animation_Activity style and returns its resource
     * id, or -1 when that style does not set the attribute.
     */
    public static int getStyleResourceId(Context context, int styleAttr) {
        // The attribute array has one element, so index 0 below refers to styleAttr.
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{styleAttr});
        int value = typedArray.getResourceId(0, -1);
        // The TypedArray must be recycled after reading, so the value is copied out first.
        typedArray.recycle();
        return value;
    }

    /**
     * Clears the part of the edited grid item that belongs to the given operation code. Codes with
     * no case, such as 4 or 6, change nothing.
     */
    public static void applyItemReset(int operation, ContainerItem editedItem) {
        // This early return covers every case, including code 5, which only touches editedItem:
        // with no grid item being edited, code 5 does nothing either.
        GridImageItem currentGridItem = editedItem.getEditingGridItem();
        if (currentGridItem == null) {
            return;
        }
        switch (operation) {
            case 0:
                // Rotation, flipState and both flip flags are cleared together so the flags stay
                // in step with the flip state.
                currentGridItem.mRotation90 = 0;
                currentGridItem.flipState.reset();
                currentGridItem.mIsVFlip = false;
                currentGridItem.mIsHFlip = false;
                break;
            case 1: {
                FilterProperty filterChain = currentGridItem.filterChain;
                if (filterChain != null) {
                    filterChain.reset();
                }
                break;
            }
            case 2: {
                FilterProperty filterChain = currentGridItem.filterChain;
                if (filterChain != null) {
                    filterChain.reset();
                }
                break;
            }
            case 3:
                currentGridItem.mosaicSettings.reset();
                break;
            case 5:
                editedItem.applyModeToStyle();
                break;
            case 10: {
                // Copies the texture size from the editing grid item to the container. If that
                // lookup yields null, an exception is recorded and the size is left as it was, but
                // the frame url and id below are still cleared.
                BaseItem beforeIt = editedItem.getEditingGridItem();
                if (beforeIt == null) {
                    Analytics.recordException(new Exception("resetFrameProperty"), null, "");
                } else {
                    editedItem.mDealTextureWidth = beforeIt.mDealTextureWidth;
                    editedItem.mDealTextureHeight = beforeIt.mDealTextureHeight;
                }
                FrameProperty frameProperty = currentGridItem.colorSettings;
                // Cleared to empty strings, not null.
                frameProperty.url = "";
                frameProperty.id = "";
                break;
            }
            case 11:
                currentGridItem.stickerStyle.reset();
                // The outline goes with the cut: an apply drew it into the picture, a cancel
                // leaves the picture as it was before the cut, with none.
                currentGridItem.stickerStyle.save(new ColorPoint());
                break;
            case 12:
                currentGridItem.clear();
                break;
            case 34:
                currentGridItem.mosaicSettings.reset();
                break;
            case 30: {
                // AI beauty's face changes are in the applied picture: the face stage lets its
                // faces go (FilterPipeline clears a config with a pending release).
                TaskGroup frameConfig = currentGridItem.frameConfig;
                if (frameConfig != null) {
                    frameConfig.pendingRelease = true;
                }
                break;
            }
            case 33:
                // Face adjust's reshape is in the applied picture, or cancelled: the face stage
                // lets the face go (FilterPipeline adds no stage for a face model pending release).
                if (currentGridItem.gridStyle != null) {
                    currentGridItem.gridStyle.pendingRelease = true;
                }
                break;
            case 39: {
                CropParams maskConfig = currentGridItem.maskConfig;
                if (maskConfig != null) {
                    maskConfig.reset();
                }
                break;
            }
            case 46: {
                Track2 blendConfig = currentGridItem.blendConfig;
                if (blendConfig != null) {
                    LinkedHashMap cache = BlendRegistry.CACHE;
                    blendConfig.reset();
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Copies an operation's result from the derived snapshot back onto the original. This only
     * happens when the original has collage mode and both snapshots hold the same number of items;
     * otherwise nothing is copied at all, including for code 27.
     */
    public static void copyItemState(ContainerItem originalState, ContainerItem derivedState, int operationType) {
        if (derivedState == null) {
            return;
        }

        if (!originalState.hasCollageMode() || originalState.mItems.size() != derivedState.mItems.size()) {
            return;
        }

        switch (operationType) {
            case 1:
            case 2:
                if (originalState.isCollageMode()) {
                    // Items are paired by mItemId, not by position, so reordered lists still
                    // match. If several derived items share an id, the last one in the list wins.
                    for (int i = 0; i < originalState.mItems.size(); i++) {
                        GridImageItem srcItem = (GridImageItem) originalState.mItems.get(i);
                        // The unchecked cast means any element that is not a GridImageItem throws
                        // ClassCastException during iteration.
                        for (GridImageItem desItem : (Iterable<GridImageItem>) derivedState.mItems) {
                            if (desItem.mItemId == srcItem.mItemId) {
                                srcItem.filterChain = desItem.filterChain;
                            }
                        }
                    }
                } else if (originalState.isSceneMode()) {
                    // In scene mode the background stickers are paired by mBoundId instead, and
                    // their filterProperty is copied.
                    for (int i = 0; i < originalState.mBgItems.size(); i++) {
                        EditableSticker srcItem = originalState.mBgItems.get(i);
                        for (EditableSticker desItem : derivedState.mBgItems) {
                            if (desItem.mBoundId == srcItem.mBoundId) {
                                srcItem.filterProperty = desItem.filterProperty;
                            }
                        }
                    }
                }
                break;
            case 5: {
                // The style reference is shared after this assignment, so later changes to it show
                // in both snapshots.
                originalState.mStyle = derivedState.mStyle;
                if (originalState.isSceneMode()) {
                    SelfBackground item = originalState.mStyle;
                    // A gradient background of type 2 whose name starts with "SelfBg_Pridavio"
                    // uses shape as an index into mBgItems. If the index is past the end, it goes
                    // back to 0. For example, with three background items a shape of 3 becomes 0,
                    // while 2 is kept.
                    if (item.gradientType == 2 && item.name.startsWith("SelfBg_Pridavio")
                            && originalState.mStyle.shape >= originalState.mBgItems.size()) {
                        originalState.mStyle.shape = 0;
                    }
                }
                break;
            }
            default:
                break;
        }
        // Operation 27 is handled here, after the switch that ignores it. mStyleIndex is passed
        // through setBgLayerIndex.
        if (operationType == 27) {
            originalState.mFlipped = derivedState.mFlipped;
            originalState.setBgLayerIndex(derivedState.mStyleIndex);
            originalState.mLayerCount = derivedState.mLayerCount;
        }
    }

    /**
     * Reports whether any grid item moved, scaled, rotated or, for codes 1 and 2, changed filters.
     * A null final frame or a different item count gives false, not true, and items are compared
     * by position.
     */
    public static boolean hasItemChanged(ContainerItem initialFrame, ContainerItem finalFrame, int operationType) {
        if (finalFrame == null ||
                initialFrame.mItems.size() != finalFrame.mItems.size()) {
            return false;
        }

        for (int i = 0; i < initialFrame.mItems.size(); i++) {
            GridImageItem initialBaseItem = (GridImageItem) initialFrame.mItems.get(i);
            GridImageItem finalBaseItem = (GridImageItem) finalFrame.mItems.get(i);
            // The negated conjunction treats an item as changed as soon as any one of the seven
            // values differs by 0.005 or more. For example, a scale of 1.000 against 1.004 counts
            // as unchanged, while 1.006 counts as changed.
            if (!(Math.abs(initialBaseItem.mSrcTranslateX - finalBaseItem.mSrcTranslateX) < 0.005f &&
                    Math.abs(initialBaseItem.mSrcTranslateY - finalBaseItem.mSrcTranslateY) < 0.005f &&
                    Math.abs(initialBaseItem.scaleFactor - finalBaseItem.scaleFactor) < 0.005f &&
                    Math.abs(initialBaseItem.mTranslateX - finalBaseItem.mTranslateX) < 0.005f &&
                    Math.abs(initialBaseItem.mTranslateY - finalBaseItem.mTranslateY) < 0.005f &&
                    Math.abs(initialBaseItem.mScale - finalBaseItem.mScale) < 0.005f &&
                    Math.abs(initialBaseItem.mRotateAngle - finalBaseItem.mRotateAngle) < 0.005f)
            ) {
                return true;
            }
            switch (operationType)
            {
                // For code 1, an equal filter chain continues to the next item, so every item is
                // checked.
                case 1:
                    if (!initialBaseItem.filterChain.equals(finalBaseItem.filterChain)) {
                        return true;
                    }
                    break;

                // For code 2, the result is returned from the first item whose transform matched:
                // the answer is whether its ground, foreground or background property differs, and
                // later items are not reached.
                case 2:
                    return !(initialBaseItem.filterChain.groundProperty.isSameAs(
                            finalBaseItem.filterChain.groundProperty) &&
                            initialBaseItem.filterChain.foregroundProperty.isSameAs(
                                    finalBaseItem.filterChain.foregroundProperty)
                            && initialBaseItem.filterChain.backgroundProperty.isSameAs(
                            finalBaseItem.filterChain.backgroundProperty));
            }
        }
        return false;
    }


    /**
     * Copies the URI's content into a new file in the cache directory and returns its absolute
     * path, or null when copying fails or no name could be built. An IOException from creating the
     * file propagates to the caller.
     */
    public static String copyUriToCache(Context context, Uri uri) throws IOException {

        String value = uri.toString();

        // The value == null test can never pass after toString, but an empty string still leads to
        // the warning and null below.
        if (value == null || value.length() == 0) {
            value = null;
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(value.getBytes());
                byte[] digestBytes = digest.digest();
                StringBuilder hexString = new StringBuilder();

                for (byte aByte : digestBytes) {
                    // Masking with 255 turns the signed byte into 0 to 255. For example, byte -1
                    // gives "ff", and 10 gives "a", which is padded to "0a".
                    String hex = Integer.toHexString(255 & aByte);
                    if (hex.length() == 1) {
                        hexString.append('0');
                    }
                    hexString.append(hex);
                }
                // The 16-byte digest gives 32 hex characters. Characters 8 to 23 are kept, so the
                // file name prefix is always 16 characters long.
                value = hexString.toString().substring(8, 24);
            } catch (NoSuchAlgorithmException nsae) {
                value = value.replaceAll(":", "_")
                        .replaceAll("//", "_")
                        .replaceAll("/", "_")
                        .replaceAll("=", "_")
                        .replaceAll(",", "_")
                        .replaceAll("&", "_")
                        .replaceAll("\\?", "_");
                // Keeps only the tail. For example, a 250-character string loses its first 50
                // characters.
                if (value.length() > 200) {
                    value = value.substring(value.length() - 200);
                }
            }
        }

        if (!TextUtils.isEmpty(value)) {
            // createTempFile adds a generated part to the prefix and needs a prefix of at least
            // three characters. Each call creates a new file, even for the same URI.
            File cacheFile = File.createTempFile(value, "cloud", context.getCacheDir());
            return CommonUtilsKt.copyUriToFile(context, uri, cacheFile.getAbsolutePath()) ? cacheFile.getAbsolutePath() : null;
        } else {
            DebugLog.warn("md5Value is empty");
        }
        return null;
    }

    /**
     * Runs progress from 0 to 100 over 300 ms. The per-frame work goes to AnimationUpdateListener
     * and the end handling to AnimationListener3. The animator is returned so the caller can
     * cancel it.
     */
    public static ValueAnimator createProgressAnimator(BaseItem container,
                                                       final Transform2D endValues,
                                                       final Transform2D startValues,
                                                       final Callback3 enterCallback,
                                                       final FaceLandmarks motionInfo) {
        ValueAnimator progressObj = ValueAnimator.ofFloat(0, 100F);
        progressObj.setDuration(300);
        progressObj.start();
        progressObj.addUpdateListener(new AnimationUpdateListener(container, endValues, startValues, enterCallback, motionInfo));
        progressObj.addListener(new AnimationListener3(enterCallback, motionInfo));
        return progressObj;
    }

    public static void startTransformAnimator(BaseItem container,
                                              final Transform2D endValues,
                                              final Transform2D result,
                                              final BooleanListener finishCallback) {
        // With no target transform there is nothing to animate, so the callback is told true at
        // once.
        if (endValues == null) {
            if (finishCallback != null) {
                finishCallback.onValueChanged(true);
            }
            return;
        }

        ValueAnimator progressObj = ValueAnimator.ofFloat(0, 100F);
        progressObj.setDuration(300);
        progressObj.start();
        progressObj.addUpdateListener(new AnimationUpdateListener3(container, endValues, result, finishCallback));
        progressObj.addListener(new FragmentAnimationListener(1, finishCallback));
    }

    /**
     * The editor's bottom-panel animation (ImageBaseEditActivity.onEvent(OpenCloseFragmentEvent)):
     * while the progress runs 0 to 100 over 300 ms, the picture's bottom offset moves from the
     * current panel height to the new one (updateBottomOffset, as RestoreFragmentEvent sets it at
     * once) and, when resetMatrix is set and the picture is moved or zoomed (start is not null),
     * the picture goes back to its plain place. At the end the new height is kept and the
     * activity finishes the animation: the banner and, if asked, the toolbar come back only when
     * a panel closes.
     */
    public static void startPanelAnimation(ValueAnimator anim, ContainerItem item, int panelHeight, int currentPanelHeight,
                                           ImageBaseEditActivity activity, Transform2D start, boolean open,
                                           boolean showToolbar, boolean resetMatrix) {
        // No translation and a scale of 1 is the plain place the picture returns to.
        final Transform2D end = new Transform2D(0f, 0f, 1f);
        anim.setDuration(300);
        anim.addUpdateListener(animation -> {
            float progress = (Float) animation.getAnimatedValue();
            // The offset is interpolated linearly. For example, going from a current height of 200
            // to a panel height of 500, progress 50 gives 200 + 300 * 0.5 = 350.
            activity.updateBottomOffset(progress, currentPanelHeight + (panelHeight - currentPanelHeight) * progress / 100f);
            // When item or start is null, only the bottom offset animates.
            if (resetMatrix && item != null && start != null) {
                interpolateTransform(item, progress, start, end);
            }
        });
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The new height is stored only at the end, so while the animation runs,
                // bottomPanelHeight still holds the old height.
                activity.bottomPanelHeight = panelHeight;
                activity.onAnimationFinished(!open, showToolbar);
            }
        });
        // Started after both listeners are attached, so they receive the first frame.
        anim.start();
    }

    /**
     * Linear interpolation of translation and scale, with progress in 0 to 100; rotation is left
     * untouched. For example, tx going from 40 to 0 at progress 25 gives 40 + 0.25 * -40 = 30, and
     * scale going from 2 to 1 gives 1.75.
     */
    public static void interpolateTransform(BaseItem containerItem,
                                             final float progress,
                                             final Transform2D startMatrix,
                                             final Transform2D endMatrix) {
        final float deltaTranslateX = (endMatrix.tx - startMatrix.tx);
        final float deltaTranslateY = (endMatrix.ty - startMatrix.ty);
        final float deltaScale = (endMatrix.scale - startMatrix.scale);

        containerItem.mTranslateX = startMatrix.tx + progress / 100F * deltaTranslateX;
        containerItem.mTranslateY = startMatrix.ty + progress / 100F * deltaTranslateY;
        containerItem.mScale = startMatrix.scale + progress / 100F * deltaScale;
    }


    /** 处理谷歌相册获取文件 */
    private static final String GOOGLE_PHOTOS_CONTENT_ADDRESS = "content://com.google.android.apps.photos.contentprovider";
    private static final String CONTENT_ADDRESS_PREFIX = "content://media";
    private static final String FILE_ADDRESS_PREFIX = "file:///";

    public static String normalizeGooglePhotosUri(String uri) {
        boolean isGooglePhotosContentAddress = uri.startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS);

        if (!isGooglePhotosContentAddress) {
            return uri;
        }

        // If the URI is for photosContent, parse the address and return
        // the inner media URI
        String photosUri = Uri.decode(uri);

        int mediaStartIndex = photosUri.lastIndexOf(CONTENT_ADDRESS_PREFIX);
        if (mediaStartIndex < 0 || mediaStartIndex > photosUri.length()) {
            mediaStartIndex = photosUri.lastIndexOf(FILE_ADDRESS_PREFIX);
        }

        if (mediaStartIndex < 0 || mediaStartIndex >= photosUri.length()) {
            return uri;
        }

        final String mediaUri = photosUri.substring(mediaStartIndex);
        final String[] termsToRemove = {"/ACTUAL", "/NO_TRANSFORM", "/ORIGINAL"};
        for (String term : termsToRemove) {
            int derivativePartIndex = mediaUri.lastIndexOf(term);
            if (derivativePartIndex > 0 && derivativePartIndex < mediaUri.length()) {
                return mediaUri.substring(0, derivativePartIndex);
            }
        }
        return uri;
    }

    public static Uri normalizeUri(Uri uri) {
        boolean isGooglePhotosContentAddress = uri.toString().startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS);

        if (isGooglePhotosContentAddress) {
            String googlePhotosUri = uri.toString();
            boolean isGooglePhotosContentMediaUri = googlePhotosUri.startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS) &&
                    (Uri.decode(googlePhotosUri).lastIndexOf("/content://media") >= 0);

            if (!isGooglePhotosContentMediaUri) {
                return null;
            }
            return Uri.parse(normalizeGooglePhotosUri(uri.toString()));
        }

        return uri;
    }

    /**
     * Resolves a URI to a local path. Google Photos wrappers are undone first. Then file URIs and
     * bare paths, document URIs by provider, and any other URI through a _data query are handled
     * in turn. Every candidate must pass isValidFilePath, or null is returned.
     */
    public static String getFilePathFromUri(ContextWrapper wrapper, Uri inputUri) {

        Uri uri = Uri.parse(normalizeGooglePhotosUri(inputUri.toString()));
        String path = uri.toString();

        // A bare "/..." string has no scheme, so uriToFilePath returns its path as well.
        if (path != null && (path.startsWith("file://") || path.startsWith("/"))) {
            return uriToFilePath(uri);
        }

        boolean isGooglePhotosContentAddress = uri.toString().startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS);

        if (isGooglePhotosContentAddress) {
            String googlePhotosUri = uri.toString();
            boolean isGooglePhotosContentMediaUri = googlePhotosUri.startsWith(GOOGLE_PHOTOS_CONTENT_ADDRESS) &&
                    Uri.decode(googlePhotosUri).lastIndexOf("/content://media") < 0;

            if (isGooglePhotosContentMediaUri) {
                return null;
            }
        }

        String data = null;
        if (DocumentsContract.isDocumentUri(wrapper, uri)) {
            // External storage document ids have the form "volume:relative". For example,
            // "primary:DCIM/a.jpg" maps to the external storage root plus "/DCIM/a.jpg".
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    data = Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    // Other volumes are found by probing each entry under /storage for the
                    // relative path. The first entry where that file exists wins.
                    File storageDir = new File("/" + "storage");
                    final File[] files = storageDir.listFiles();
                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            if (new File(files[i].getAbsolutePath(), split[1]).exists()) {
                                data = files[i].getAbsolutePath() + "/" + split[1];
                                break;
                            }
                        }
                    }
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {//下载
                String id = DocumentsContract.getDocumentId(uri);
                // A downloads document id that is not numeric leaves the path null.
                try {
                    // Download ids are appended as a numeric id to the public downloads URI, and
                    // the _data column is read from it.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    data = queryDataColumn(wrapper, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // The path stays null.
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {//图片、媒体
                // Media document ids have the form "type:id". The part after the colon is looked
                // up by _id in the external images table.
                String[] arr = DocumentsContract.getDocumentId(uri).split(":");
                String[] selectionArgs = new String[]{arr[1]};
                data = queryDataColumn(wrapper, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", selectionArgs);
            } else {
                try {
                    String docId = DocumentsContract.getDocumentId(uri);
                    // For any other document provider, the raw document id is taken as the path
                    // and is then checked by isValidFilePath.
                    data = docId;
                } catch (Exception e) {
                    // The path stays null.
                }
            }
        } else {
            //其他协议
            Cursor cursor = null;
            try {
                cursor = wrapper.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    int column_index;
                    // A missing row or a missing _data column leaves the path null rather than
                    // throwing.
                    if (cursor.moveToFirst() && (column_index = cursor.getColumnIndex("_data")) >= 0 && column_index < cursor.getColumnCount()) {
                        path = cursor.getString(column_index);
                    } else {
                        path = null;
                    }
                    data = path;
                    cursor.close();
                }
            } catch (Exception e) {
                // The path stays null.
            }
        }

        if (!CommonUtilsKt.isValidFilePath(data)) {
            return null;
        }

        return data;
    }

    public static String uriToFilePath(Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if ("file".equals(scheme)) {
            data = uri.getPath();
        }
        return data;
    }

    public static Uri pathToUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static Uri pathToFileUri(String filePath) {
        return Uri.fromFile(new File(filePath));
    }

    /**
     * Returns the _data value of the first row, or null. Any exception, including the one thrown
     * for an empty cursor or a missing column, is swallowed, and the cursor is closed afterwards
     * in every case.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String columnDataString = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null) {
                // The result of moveToFirst is not checked. On an empty cursor getString throws,
                // the exception is caught, and null is returned.
                cursor.moveToFirst();
                columnDataString = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } catch (Exception e) {
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
        return columnDataString;
    }

    /**
     * Decides from the source size, the decoded size times sampleSize, whether the bitmap exceeds
     * the longer target side, and if so scales it toward that side. The input bitmap is recycled
     * whenever a different bitmap replaces it, so callers must use only the returned one.
     */
    public static Bitmap scaleBitmapToLimit(int width, int height, Bitmap bitmap, int sampleSize) {
        int actualBitmapWidth = bitmap.getWidth();
        int actualBitmapHeight = bitmap.getHeight();
        int targetMaxSize = Math.max(width, height);
        // Example: a 1000 px wide decode at sample size 2 stands for 2000 px, which exceeds a 1080
        // target, so it is scaled even though 1000 is below 1080.
        int bitmapMax = Math.max(actualBitmapHeight * sampleSize, actualBitmapWidth * sampleSize);

        if (bitmapMax > targetMaxSize) {
            // 等比缩放
            Bitmap scaleBitmap = ImageUtils.scaleBitmapToSize(bitmap, targetMaxSize);
            if(scaleBitmap!=bitmap) {
                ImageUtils.recycleBitmap(bitmap);
            }
            bitmap = scaleBitmap;
        }

        // Make the width even.
        int scaleWidth = bitmap.getWidth();
        if (scaleWidth % 2 != 0) {
            // An odd width above 2 loses its rightmost column, for example 1081 becomes 1080,
            // because the bitmap is drawn at the origin onto a narrower canvas. A width of 1 grows
            // to 2, and the added column is left undrawn.
            if (scaleWidth > 2) {
                scaleWidth--;
            } else {
                scaleWidth++;
            }
            Bitmap alignBitmap = Bitmap.createBitmap(scaleWidth, bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(alignBitmap);
            canvas.drawBitmap(bitmap, new Matrix(), null);
            // If the aligned copy is not valid, the odd-width bitmap is kept and returned.
            if (ImageUtils.isBitmapValid(alignBitmap)) {
                ImageUtils.recycleBitmap(bitmap);
                bitmap = alignBitmap;
            }
        }

        return bitmap;
    }

    /**
     * Decodes the file at path scaled for a target of width by height. Failure paths here return
     * the initial ImageResult(7, false) without a bitmap, and an OutOfMemoryError during the retry
     * propagates.
     */
    public static ImageResult loadScaledBitmap(Context context, String path, int width, int height, boolean isVideo) {

        Uri uri = pathToFileUri(path);

        ImageResult imgResult = new ImageResult(7, false);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only flag is reset before decoding; the image size comes from
        // ImageUtils.getImageSize instead.
        options.inJustDecodeBounds = true;
        ImageSize imageSize = ImageUtils.getImageSize(context, path);
        if (imageSize != null) {
            int originalHeight = imageSize.height;
            int originalWidth = imageSize.width;
            int sampleSize;

            Logger2.log(3, "ItemImageLoader",
                    "imageUri=" + uri.toString() + ", mOriginalImageHeight=" + originalHeight + ", mOriginalImageWidth=" + originalWidth);

            if (originalHeight < 0 || originalWidth < 0) {
                return imgResult;
            }

            // Small targets are enlarged to a 540 px longer side.
            int minNode = 540;
            // Small targets keep their aspect ratio. For example, 400x300 gives a scale of 1.333,
            // so the target becomes 540x405. A portrait 200x300 target becomes 360x540.
            if (Math.max(width, height) < minNode) {
                float scale = width * 1.0f / height;
                if (scale > 1) {
                    height = (int) (minNode / scale);
                    width = minNode;
                } else {
                    width = (int) (minNode * scale);
                    height = minNode;
                }
            }

            sampleSize = ImageUtils.calculateSampleSize(width, height, originalWidth, originalHeight);

            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;

            Bitmap bitmap = null;
            try {
                bitmap = decodeBitmapSample(context, uri, options, isVideo);
                if (bitmap != null) {
                    bitmap = scaleBitmapToLimit(width, height, bitmap, options.inSampleSize);
                } else  {
                    return imgResult;
                }
            } catch (OutOfMemoryError e) {
                Logger2.log("ItemImageLoader", "OutOfMemoryError in doFilter, uri=" + uri + ",sampleSize=" + options.inSampleSize);
                ImageUtils.recycleBitmap(bitmap);
                System.gc();
                options.inSampleSize = options.inSampleSize * 2;
                Logger2.log("ItemImageLoader", "OutOfMemoryError in doFilter, uri=" + uri + ",decrease sampleSize=" + options.inSampleSize + ",then retry doFilter");
                bitmap = decodeBitmapSample(context, uri, options, isVideo);
                if (bitmap != null) {
                    bitmap = scaleBitmapToLimit(width, height, bitmap, options.inSampleSize);

                } else {
                    Logger2.log("ItemImageLoader", "again create bitmap failed, bitmap == null");
                    return imgResult;
                }

                Logger2.log("ItemImageLoader", "OutOfMemoryError in doFilter, uri=" + uri + ",after retry doFilter, bitmap is null?" + (bitmap == null));
            }

            imgResult.bitmap = bitmap;
        }

        return imgResult;
    }

    /**
     * Decodes through ImageUtils.loadBitmapWithRetries. For video frames whose source's longer
     * side, decoded size times sample size, is under 1024, the bitmap is enlarged so its longer
     * side is 1024. For example, 640x360 at sample size 1 gives a ratio of 1.778 and becomes
     * 1024x576.
     */
    public static Bitmap decodeBitmapSample(Context context, Uri uri, BitmapFactory.Options options, final boolean isVideo) {

        Bitmap bitmap = ImageUtils.loadBitmapWithRetries(context, uri, options, 1);

        if (bitmap == null) {
            return null;
        }

        int bitmapMax = Math.max(bitmap.getWidth() * options.inSampleSize, bitmap.getHeight() * options.inSampleSize);
        if (isVideo && bitmapMax < 1024) {
            final float radio = (float) bitmap.getWidth() / bitmap.getHeight();
            final int maxLength = 1024;
            int scaleWidth;
            int scaleHeight;
            if (radio > 1) {
                scaleHeight = Math.round((float) maxLength / radio);
                scaleWidth = maxLength;

            } else {
                scaleWidth = Math.round((float) maxLength * radio);
                scaleHeight = maxLength;
            }

            Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
            // The original is recycled only when a separate scaled bitmap was returned.
            if (resizeBitmap != bitmap) {
                ImageUtils.recycleBitmap(bitmap);
            }
            return resizeBitmap;
        }
        return bitmap;
    }

    /**
     * Decodes the image file at path, sampled down by a power of two until it fits within
     * reqWidth x reqHeight; first is the sample size used, second the bitmap (null when the
     * file could not be read). mutable: the bitmap may be drawn on.
     */
    public static android.util.Pair<Integer, Bitmap> decodeBitmap(Context context, String path, int reqWidth, int reqHeight,
                                                                  boolean mutable) {
        if (TextUtils.isEmpty(path)) {
            return new android.util.Pair<>(1, null);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        // Doubles the sample size while either dimension halved again would still reach the
        // request. For example, 4000x3000 with a 1000x1000 request stops at 4, because 4000/8 and
        // 3000/8 are both below 1000, and decodes at 1000x750. A request with a side of 0 or less,
        // or an unreadable file, leaves the sample size at 1.
        while (reqWidth > 0 && reqHeight > 0
                && (bounds.outWidth / (sampleSize * 2) >= reqWidth || bounds.outHeight / (sampleSize * 2) >= reqHeight)) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inMutable = mutable;
        return new android.util.Pair<>(sampleSize, BitmapFactory.decodeFile(path, options));
    }

    /**
     * Decodes the image at path within maxWidth x maxHeight (subsampled by the smaller bound) for the
     * pip and remove pages (TaskRunnable 22/23); value is null when decoding fails. The last flag
     * is passed on by the callers (remove page true, pip false) but plain files need no decryption.
     */
    public static LoadedBitmap loadBitmap(ContextWrapper context, String path, int maxWidth, int maxHeight, boolean fromRemovePage) {
        // Only the smaller bound is passed on. For example, 1080x1920 gives 1080.
        return new LoadedBitmap(ImageLoadUtils.decodeBitmapFromFile(Math.min(maxWidth, maxHeight), context, path, false));
    }
}
