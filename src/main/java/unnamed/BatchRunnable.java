package unnamed;

import java.util.List;

/**
 * Frees the items a collage or grid reload dropped (BaseEditFunctionPresenter, on the graphics
 * executor): kind 1 releases GridImageItems' textures and bitmaps, kind 2 recycles
 * EditableStickers' textures and bitmaps.
 */
public final class BatchRunnable implements Runnable {
    public final int kind;
    public final List items;

    public BatchRunnable(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void run() {
        for (Object item : this.items) {
            switch (this.kind) {
                case 1:
                    ((GridImageItem) item).releaseTextures();
                    break;
                default:
                    ((EditableSticker) item).recycle();
                    break;
            }
        }
    }
}
