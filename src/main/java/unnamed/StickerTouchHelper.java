package unnamed;

/**
 * Set on a RemoveState when the brush works on a sticker (the tattoo eraser): the delegate is the
 * page that holds the sticker (TattooEditEraserFragment), through which BrushTouchHandler maps
 * touches into the sticker's own space.
 */
public final class StickerTouchHelper {
    public Object delegate;

    public StickerTouchHelper(Object delegate) {
        this.delegate = delegate;
    }
}
