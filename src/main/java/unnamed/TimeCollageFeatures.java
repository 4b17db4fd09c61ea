/*
 * Works out which editing features a saved project used and logs each one as an analytics event.
 * Each of the three methods receives a set of feature names filled by the caller and changes it in
 * place. Freestyle and collage read the primary ContainerItem from ServiceState and remove the
 * names of features the items do not use. Photo instead runs each toolCategories entry through a
 * consumer built over the "default" undo stack. Each method then logs every name left in the set,
 * so the caller sees the pruned set afterwards.
 */
package unnamed;

import android.content.ContextWrapper;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Pair;

public abstract class TimeCollageFeatures {
    /**
     * Feature names paired with ImageLoadUtils constants; filterPhotoFeatures passes every pair to
     * a consumer that also holds the undo stack and the feature set.
     */
    public static final Map toolCategories = kotlin.collections.MapsKt.mapOf(new Pair[]{
            new Pair("Crop", ImageLoadUtils.CODE_4),
            new Pair("Adjust", ImageLoadUtils.TAG_23),
            new Pair("Filter", ImageLoadUtils.CODE_0),
            new Pair("Retouch", ImageLoadUtils.TAG_39),
            new Pair("Face", ImageLoadUtils.TAG_40),
            new Pair("Hair", ImageLoadUtils.TAG_45),
            new Pair("Body", ImageLoadUtils.TAG_43),
            new Pair("Tattoo", ImageLoadUtils.TAG_44),
            new Pair("Effect", ImageLoadUtils.CODE_1),
            new Pair("Blur", ImageLoadUtils.TAG_42),
            new Pair("Cutout", ImageLoadUtils.CODE_3),
            new Pair("Text", ImageLoadUtils.CODE_8),
            new Pair("Sticker", ImageLoadUtils.CODE_13),
            new Pair("Remover", ImageLoadUtils.TAG_38),
            new Pair("Add", ImageLoadUtils.TAG_24),
            new Pair("Background", ImageLoadUtils.CODE_2),
            new Pair("Frame", ImageLoadUtils.CODE_5),
            new Pair("Doodle", ImageLoadUtils.TAG_18)
    });


    public static final void filterFreestyleFeatures(ContextWrapper context, Set set) {
        // Acts as a null check, so a null set throws NullPointerException even when context is
        // null.
        set.getClass();
        if (context != null) {
            // If there is no primary container, or it has no background items, nothing is pruned
            // and the caller's set is logged unchanged.
            ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(context).primary;
            if (containerItem != null) {
                List mBgItems = containerItem.mBgItems;
                if (mBgItems != null && !mBgItems.isEmpty()) {
                    // Adds a count tag, for example three background items give "Amount_3"; it is
                    // logged like any other name.
                    set.add("Amount_" + mBgItems.size());
                    boolean hasAdjust = false;
                    boolean hasText = false;
                    boolean hasFilter = false;
                    boolean hasSticker = false;
                    Iterator it = mBgItems.iterator();
                    while (it.hasNext()) {
                        EditableSticker bgItem = (EditableSticker) it.next();
                        // One item with any filter property is enough to keep "Filter".
                        if (!bgItem.filterProperty.isPropertiesEmpty()) {
                            hasFilter = true;
                        }
                        // An item counts as adjusted unless every adjustment is untouched
                        if (bgItem.filterProperty.groundProperty.isEmpty() && bgItem.filterProperty.foregroundProperty.isEmpty() && bgItem.filterProperty.backgroundProperty.isEmpty() && bgItem.filterProperty.extraProperty.title.length() == 0) {
                            // A fully untouched item skips the flag, so "Adjust" survives only if
                            // at least one item has some adjustment.
                            continue;
                        }
                        hasAdjust = true;
                    }
                    // Overlay items are scanned whatever the background items held; mBoundItems is
                    // not null-checked here.
                    Iterator it2 = containerItem.mBoundItems.iterator();
                    boolean hasDoodle = false;
                    while (it2.hasNext()) {
                        StickerItem item = (StickerItem) it2.next();
                        // Curved text counts as text, and a BitmapHolder counts as a doodle or a
                        // sticker depending on isDoodle; other item kinds set no flag.
                        if (item instanceof CurvedTextItem) {
                            hasText = true;
                        } else if (item instanceof BitmapHolder) {
                            if (((BitmapHolder) item).isDoodle) {
                                hasDoodle = true;
                            } else {
                                hasSticker = true;
                            }
                        }
                    }
                    // The loops above only remove names, so a feature the caller never put in the
                    // set is never logged, even if it was used.
                    if (!hasAdjust) set.remove("Adjust");
                    if (!hasFilter) set.remove("Filter");
                    if (!hasText) set.remove("Text");
                    if (!hasSticker) set.remove("Sticker");
                    if (!hasDoodle) set.remove("Doodle");
                }
            }
            // Each remaining name, including the Amount tag, becomes its own
            // "FreestyleSaveFeature" event.
            if (!set.isEmpty()) {
                Iterator it3 = set.iterator();
                while (it3.hasNext()) {
                    Analytics.logEvent(context, "FreestyleSaveFeature", (String) it3.next());
                }
            }
        }
    }

    /**
     * Same pruning as the freestyle case, but over the grid items in mItems and their filterChain,
     * and it also drops "add_pip" when the background holds no pips.
     */
    public static final void filterCollageFeatures(ContextWrapper context, Set set) {
        set.getClass();
        if (context != null) {
            ContainerItem containerItem = (ContainerItem) ServiceState.getInstance(context).primary;
            if (containerItem != null) {
                CopyOnWriteArrayList mItems = containerItem.mItems;
                if (mItems != null && !mItems.isEmpty()) {
                    // For example, four grid items give "Amount_4".
                    set.add("Amount_" + mItems.size());
                    PipList mBackground = containerItem.mBackground;
                    Collection pipItems = null;
                    if (mBackground != null) {
                        // A missing background, a null copy or an empty copy all count as no pips.
                        pipItems = mBackground.copyPips();
                    }
                    if (pipItems == null || pipItems.isEmpty()) {
                        set.remove("add_pip");
                    }
                    boolean hasAdjust = false;
                    Iterator it = mItems.iterator();
                    // Null check only; the iterator is not changed.
                    it.getClass();
                    boolean hasFilter = false;
                    while (it.hasNext()) {
                        GridImageItem graphicItemPiece = (GridImageItem) it.next();
                        if (!graphicItemPiece.filterChain.isPropertiesEmpty()) {
                            hasFilter = true;
                        }
                        // An item counts as adjusted unless every adjustment is untouched
                        if (graphicItemPiece.filterChain.groundProperty.isEmpty() && graphicItemPiece.filterChain.foregroundProperty.isEmpty() && graphicItemPiece.filterChain.backgroundProperty.isEmpty() && graphicItemPiece.filterChain.extraProperty.title.length() == 0) {
                        } else {
                            // Set when any of the four adjustment parts is non-empty.
                            hasAdjust = true;
                        }
                    }
                    boolean hasText = false;
                    boolean hasSticker = false;
                    boolean hasDoodle = false;
                    Iterator it2 = containerItem.mBoundItems.iterator();
                    while (it2.hasNext()) {
                        StickerItem stickerItem = (StickerItem) it2.next();
                        if (stickerItem instanceof CurvedTextItem) {
                            hasText = true;
                        } else if (stickerItem instanceof BitmapHolder) {
                            if (((BitmapHolder) stickerItem).isDoodle) {
                                hasDoodle = true;
                            } else {
                                hasSticker = true;
                            }
                        }
                    }
                    // Each flag removes its name only when no item set it; names already missing
                    // are left alone.
                    if (!hasAdjust) {
                        set.remove("Adjust");
                    }
                    if (!hasFilter) {
                        set.remove("Filter");
                    }
                    if (!hasText) {
                        set.remove("Text");
                    }
                    if (!hasSticker) {
                        set.remove("Sticker");
                    }
                    if (!hasDoodle) {
                        set.remove("Doodle");
                    }
                }
            }
            // Logged under "CollageSaveFeature", one event per name.
            if (!set.isEmpty()) {
                Iterator it3 = set.iterator();
                while (it3.hasNext()) {
                    Analytics.logEvent(context, "CollageSaveFeature", (String) it3.next());
                }
            }
        }
    }

    /**
     * Unlike the other two methods, this one does nothing when the incoming set is empty and never
     * reads the container.
     */
    public static final void filterPhotoFeatures(ContextWrapper context, Set set) {
        set.getClass();
        if (context != null) {
            if (!set.isEmpty()) {
                Stack backStack = BackForwardManager.getOrCreateInstance(context, "default").undoStack;
                // The consumer gets the undo stack of the "default" instance together with the
                // set, and receives every toolCategories entry.
                DispatchFunction action = new DispatchFunction(1, backStack, set);
                BiConsumerAdapter consumer = new BiConsumerAdapter(1, action);
                toolCategories.forEach(consumer);
                // Checked again because the consumer works on the same set object that is logged
                // below.
                if (!set.isEmpty()) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        Analytics.logEvent(context, "PhotoSaveFeature", (String) it.next());
                    }
                }
            }
        }
    }
}
