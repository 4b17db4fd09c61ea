package unnamed;

/**
 * Receives item state, touch, scroll, add, remove and binding events.
 */
public interface ItemCallback {
    void onItemStateChanged(BaseItem baseItem, boolean z, int i);
    boolean onItemTouched(BaseItem baseItem, float f, float f2);
    void onScrolled(float f, float f2);
    /**
     * The only optional callback; implementers may ignore swaps.
     */
    default void onItemSwapped(BaseItem baseItem, BaseItem otherItem) {}
    void onItemAdded(BaseItem baseItem);
    void onItemRemoved(BaseItem baseItem);
    void onCleared();
    void onItemFocused(BaseItem baseItem);
    void onItemBound(BaseItem baseItem, GridImageItem gridImageItem);
    void onItemChecked(BaseItem baseItem, boolean z);

    /** A tap picked this pip (ElementTouchHandler): it is handled as the item's focus (the editor selects it and opens the pip page). */
    default void selectSticker(EditableSticker sticker) {
        onItemFocused(sticker);
    }
}
