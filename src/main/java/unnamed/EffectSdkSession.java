/*
 * Manages one client of a single process-wide native Effect context, using a static registry of
 * weak references to sessions. The call order is initContext, then loadItems, then the setters,
 * then render for each frame. Creating a context flags every other live session with needsRebuild,
 * because their native item ids belonged to the previous context. render sees that flag, destroys
 * and reloads its items, and replays the landmarks, face parameters, masks and skin colour it
 * saved. release destroys the items and releases the shared context only when no registered
 * session remains. Context lifecycle work is synchronized on the registry list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.garnobex.effectsdk.Effect;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

public final class EffectSdkSession {

    // region 会话注册表
    public static final CopyOnWriteArrayList<WeakReference<EffectSdkSession>> sessions =
            new CopyOnWriteArrayList<>();

    public final Context context;
    public final boolean useReshape;
    public final boolean useSkinColor;
    public final String skinColorPath;

    public boolean initialized;

    /**
     * Volatile because another session's initContext, possibly on another thread, sets this flag
     * and render reads it.
     */
    public volatile boolean needsRebuild;

    /**
     * Item ids of -1 mean no item. Only values above zero count as valid in loadItems,
     * destroyItems and isReady.
     */
    public int reshapeItem = -1;
    public int skinColorItem = -1;
    public int toolItem = -1;

    /**
     * -1 makes the next setLandmarks allocate a new cache whatever the list size is.
     */
    public int landmarkCount = -1;
    public float[][] landmarkCache;

    public List<Map<String, Float>> faceParams;
    public List<float[]> landmarks;

    public String skinColorType;
    public float skinColorIntensity;

    public Bitmap occuMask;
    public Bitmap skinSegMask;

    public final void initContext() {
        // An already-initialized session never creates a new context. The rebuild path in render
        // relies on this so it does not flag other sessions again.
        if (initialized) return;

        synchronized (sessions) {
            CollectionsKt.removeAll(sessions, new SessionReleaser(this, 1));

            // With no registered session left, any leftover context is released before a new one
            // is created.
            if (sessions.isEmpty()) {
                Effect.EffectReleaseContext();
            }

            int ret = Effect.EffectInitContext();
            // On failure initialized stays false and the session is not registered, so isReady
            // stays false and a later initContext retries.
            if (ret != 0) {
                Logger2.error("EffectSdkSession", "EffectInitContext failed: " + ret);
                return;
            }
            initialized = true;

            // 标记其他存活会话需要重建（它们的 context 已被销毁）
            ArrayList<WeakReference<EffectSdkSession>> deadRefs = new ArrayList<>();
            // Every other live session is flagged for rebuild. Cleared weak references are
            // collected here and pruned after the loop.
            for (WeakReference<EffectSdkSession> ref : sessions) {
                EffectSdkSession s = ref.get();
                if (s == null) {
                    deadRefs.add(ref);
                } else if (s == this) {
                    // 当前会话：不标记
                } else {
                    s.needsRebuild = true;
                }
            }

            sessions.removeAll(deadRefs);
            sessions.add(new WeakReference<>(this));
        }
    }

    /**
     * 加载效果包。
     */
    public final void loadItems() {
        // An item is created only when none is valid yet, so repeated loadItems calls do not
        // create duplicates. An id of zero or below from EffectCreateItem means failure.
        if (useReshape && initialized && reshapeItem <= 0) {
            byte[] data = readAsset("graphics/reshape.zip");
            if (data == null) {
                Logger2.error("EffectSdkSession", "load graphics/reshape.zip failed");
            } else {
                reshapeItem = Effect.EffectCreateItem(data);
                if (reshapeItem <= 0) {
                    Logger2.error("EffectSdkSession", "EffectCreateItem(reshape) failed: " + reshapeItem);
                } else {
                    Effect.EffectSetParamf(reshapeItem, "intensity_reshape", 1.0f);
                }
            }
        }

        if (useSkinColor) {
            String filePath = skinColorPath;
            // The skin colour package comes from a file path, not from assets. A missing or empty
            // file, or a read exception, leaves data null, so no item is created.
            if (initialized && skinColorItem <= 0) {
                byte[] data = null;
                try {
                    File f = new File(filePath);
                    if (f.exists() && f.length() > 0) {
                        data = FilesKt.readBytes(f);
                    }
                } catch (Exception e) {
                    Logger2.error("EffectSdkSession", "read file " + filePath + " failed", e);
                }
                if (data == null) {
                    Logger2.error("EffectSdkSession", "load skin color item failed: " + filePath);
                } else {
                    // If tool.zip cannot be read, toolItem keeps its previous value, which is -1
                    // after construction or destroyItems.
                    byte[] toolData = readAsset("graphics/tool.zip");
                    if (toolData != null) {
                        toolItem = Effect.EffectCreateItem(toolData);
                    }
                    skinColorItem = Effect.EffectCreateItem(data);
                    // A failure is only logged. isReady checks skinColorItem but not toolItem.
                    if (skinColorItem <= 0 || toolItem <= 0) {
                        Logger2.error("EffectSdkSession", "create skincolor items failed: skinColor=" + skinColorItem + " tool=" + toolItem);
                    }
                }
            }
        }
    }

    /**
     * 销毁所有 effectsdk item（不释放 context）。
     */
    public final void destroyItems() {
        // Only ids above zero are passed to EffectDestroyItem. All three are then reset to -1, so
        // isReady is false until loadItems runs again.
        int[] candidates = new int[]{reshapeItem, skinColorItem, toolItem};
        List<Number> list = new ArrayList<>();

        for (int item : candidates) {
            if (item > 0) {
                list.add(item);
            }
        }

        Iterator<Number> it = list.iterator();
        while (it.hasNext()) {
            Effect.EffectDestroyItem(it.next().intValue());
        }
        reshapeItem = -1;
        skinColorItem = -1;
        toolItem = -1;
    }

    public EffectSdkSession(Context context, String skinColorPath, boolean useReshape, boolean useSkinColor) {
        // The getClass() call rejects a null context. skinColorPath is not checked and is only
        // used once useSkinColor is set.
        context.getClass();
        this.context = context;
        this.useReshape = useReshape;
        this.useSkinColor = useSkinColor;
        this.skinColorPath = skinColorPath;
        this.reshapeItem = -1;
        this.skinColorItem = -1;
        this.toolItem = -1;
        this.landmarkCount = -1;
    }

    /**
     * Items are destroyed and the session is unregistered under the registry lock. The context is
     * released only if this session had initialized and no other session is registered.
     */
    public final void release() {
        synchronized (sessions) {
            destroyItems();
            CollectionsKt.removeAll(sessions, new SessionReleaser(this, 0));

            if (initialized && sessions.isEmpty()) {
                Effect.EffectReleaseContext();
            }
        }

        // The saved inputs are cleared so that a later initialization does not replay stale
        // landmarks, parameters, masks or skin colour.
        initialized = false;
        landmarkCount = -1;
        landmarkCache = null;
        faceParams = null;
        landmarks = null;
        skinColorType = null;
        occuMask = null;
        skinSegMask = null;
    }

    /**
     * @param textureId 输入纹理
     * @param width     纹理宽度
     * @param height    纹理高度
     * @return 处理后的纹理 ID，失败时返回原始 textureId
     */

    public final int render(int textureId, int width, int height) {
        // Another session created a new context, so this session's item ids are stale and must be
        // destroyed and reloaded before the saved inputs are sent again.
        if (needsRebuild) {
            needsRebuild = false;
            Logger2.error("EffectSdkSession", "rebuild: Effect context was re-created by another session");
            synchronized (sessions) {
                destroyItems();
            }
            // The shared context was already re-created, so an initialized session keeps it and
            // initContext returns early without flagging the other sessions.
            initContext();
            loadItems();

            // 重置 landmark 缓存（context 重建后数据丢失）
            landmarkCount = -1;
            landmarkCache = null;
            // 用上次保存的数据重新设置
            List<float[]> lm = landmarks;
            if (lm != null) {
                setLandmarks(lm);
            }
            List<Map<String, Float>> fp = faceParams;
            if (fp != null) {
                setFaceParams(fp);
            }
            if (occuMask != null || skinSegMask != null) {
                setMasks(occuMask, skinSegMask);
            }
            String sct = skinColorType;
            if (sct != null) {
                setSkinColor(sct, skinColorIntensity);
            }
        }

        // While not ready, the frame passes through untouched.
        if (!isReady()) return textureId;

        ArrayList<Integer> itemIds = new ArrayList<>(2);
        if (useReshape && reshapeItem > 0) {
            itemIds.add(reshapeItem);
        }
        // The skin colour item joins the render only after a non-empty type has been set. For
        // example, with reshape on and type "" only the reshape item is used.
        if (useSkinColor && skinColorItem > 0) {
            String sct = skinColorType;
            if (sct != null && sct.length() != 0) {
                itemIds.add(skinColorItem);
            }
        }

        int[] ids = CollectionsKt.toIntArray(itemIds);
        // With no applicable item, the native call is skipped and the input texture is returned.
        if (ids.length == 0) return textureId;

        int newTexId = Effect.EffectRenderTexture(
                width, height, textureId, width, height, ids
        );
        return newTexId > 0 ? newTexId : textureId;
    }
    /**
     * 设置人脸关键点（归一化坐标）。
     * 若与上次相同则跳过重绑。
     */
    public final void setLandmarks(List<float[]> landmarks) {
        landmarks.getClass();
        // The readiness check comes before the list is saved, so landmarks passed before the
        // session is ready are neither stored nor replayed on rebuild.
        if (!isReady()) return;
        this.landmarks = landmarks;
        int newLength = landmarks.size();

        // A change in face count, for example from 1 face to 2, allocates a new array of all-null
        // entries, so every face counts as changed.
        if (landmarkCount != newLength) {
            landmarkCount = newLength;
            landmarkCache = new float[newLength][];
        }

        float[][] cache = landmarkCache;
        if (cache == null) return;

        boolean changed = false;
        for (int i = 0; i < newLength; i++) {
            float[] lm = landmarks.get(i);
            float[] cached = cache[i];
            // Entries are compared by content and a copy is stored, so later changes to the
            // caller's arrays are still detected.
            if (cached == null || !Arrays.equals(cached, lm)) {
                cache[i] = Arrays.copyOf(lm, lm.length);
                changed = true;
            }
        }
        // If any face changed, every cached face is resent with its list index as the face index,
        // not only the changed ones.
        if (changed) {
            for (int i = 0; i < newLength; i++) {
                float[] lm = cache[i];
                if (lm != null) {
                    Effect.EffectSetLandmarksNormalize(i, lm);
                }
            }
        }
    }

    public final void setFaceParams(List<Map<String, Float>> faceParams) {
        faceParams.getClass();
        // As with landmarks, parameters passed before the session is ready are not saved for
        // replay.
        if (!isReady()) return;
        this.faceParams = faceParams;
        int faceId = 0;
        Iterator iteratorParam = faceParams.iterator();
        while (iteratorParam.hasNext()) {
            Object item = iteratorParam.next();
            // Face ids follow list order from 0. The negative check catches int overflow of the
            // counter.
            int currentFaceId = faceId++;

            if (currentFaceId < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            Iterator iterator = ((Map<String, Float>) item).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                float value = ((Number) entry.getValue()).floatValue();
                // Every parameter goes to the reshape item only, keyed by face id and parameter
                // name.
                Effect.EffectSetParamfWithFaceID(reshapeItem, currentFaceId, key, value);
            }
        }
    }

    public final void setMasks(Bitmap occuMask, Bitmap skinSegMask) {
        // Masks are saved before the readiness check, so a rebuild can replay masks that arrived
        // before the items were ready.
        this.occuMask = occuMask;
        this.skinSegMask = skinSegMask;
        if (!isReady()) return;

        if (occuMask != null) {
            Bitmap bm = occuMask;
            // Recycled bitmaps are skipped rather than passed to the native layer.
            if (bm.isRecycled()) {
                bm = null;
            }
            if (bm != null) {
                Effect.EffectSetOccuMask(bm);
            }
        }
        if (skinSegMask != null) {
            Bitmap bm = skinSegMask;
            if (bm.isRecycled()) {
                bm = null;
            }
            if (bm != null) {
                Effect.EffectSetSkinSegMask(bm);
            }
        }
    }

    public final void setSkinColor(String type, float intensity) {
        type.getClass();
        // Type and raw intensity are saved before any check, so render's rebuild can replay them
        // later.
        skinColorType = type;
        skinColorIntensity = intensity;
        if (!isReady()) return;
        if (skinColorItem <= 0) return;
        String t = type;
        // An empty type sends nothing, which matches render leaving the skin colour item out for
        // an empty type.
        if (t.length() == 0) return;

        Effect.EffectSetParams(skinColorItem, "type", type);
        // The intensity is passed through coerceInFloat with bounds 0 and 1. The saved
        // skinColorIntensity keeps the raw value.
        Effect.EffectSetParamf(skinColorItem, "intensity_skincolor", CommonUtils.coerceInFloat(intensity, 0.0f, 1.0f));
    }

    public final boolean isReady() {
        // Ready means the context exists and each enabled effect has a valid item. The tool item
        // is not part of this check.
        return initialized
                && (!useReshape || reshapeItem > 0)
                && (!useSkinColor || skinColorItem > 0);
    }

    /**
     * 从 assets 读取文件，返回字节数组，失败返回 null。
     */
    public final byte[] readAsset(String name) {
        try {
            InputStream in = context.getAssets().open(name);
            byte[] bytes;
            try {
                // If reading fails, closeFinally closes the stream together with the original
                // throwable and the error is rethrown. The outer catch then logs it and returns
                // null.
                in.getClass();
                
                bytes = ByteStreamsKt.readBytes(in);
            } catch (Throwable t) {  // 捕获读取异常
                try {
                    throw t;
                } catch (Throwable t2) {
                    CommonUtils.closeFinally(in, t);
                    throw t2;
                }
            }
            // On success the stream is closed before the bytes are returned.
            in.close();
            return bytes;
        } catch (Exception e) {
            Logger2.error("EffectSdkSession", "load asset " + name + " failed", e);
            return null;
        }
    }

}
