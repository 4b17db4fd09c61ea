/*
 * Runs the sticker stage on the GPU: supports feeds the input texture through each active sticker
 * filter in list order, each drawing into a fresh frame-sized buffer, then copies the last result
 * to the target through outputFilter. release tears down the per-sticker and shared filters and
 * clears all bookkeeping.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The sticker stage: one StickerItemFilter per bound sticker id (itemFilters), drawn in sticker
 * order (activeFilters), each over the result of the one before; lastItem is the snapshot of the
 * item the filters were built from, previousStickers bridges one update.
 */
public final class StickerFilterGroup extends PipelineStage {
    public CutoutFilter cutoutFilter;
    public StickerBlendFilter blendFilter;
    public StickerOutputFilter outputFilter;
    public final HashMap previousStickers = new HashMap<>();
    public final LinkedHashMap itemFilters = new LinkedHashMap<>();
    public final ArrayList activeFilters = new ArrayList<>();
    public VisualItem visualItem;
    public GridImageItem lastItem;
    public Object pipState;

    public StickerFilterGroup(Context context) {
        super(context);
    }

    @Override
    public boolean supports(int textureId, int framebufferId) {
        // input is the texture the next filter reads; with no active filters the stage's own input
        // goes straight to the output.
        int input = textureId;
        GlFramebuffer previous = null;
        for (Object member : this.activeFilters) {
            StickerItemFilter filter = (StickerItemFilter) member;
            GlFramebuffer buffer = FrameBufferCache.getInstance(this.context).obtainFrameBuffer(drawWidth(), drawHeight());
            // On success the previous buffer is given up and this one becomes the source; on
            // failure (no sticker texture yet) the buffer goes back and that sticker is skipped.
            if (filter.supports(input, buffer.framebufferIds[0])) {
                ModelUtils.cancelIfNotNull(previous);
                previous = buffer;
                input = buffer.textureIds[0];
            } else {
                buffer.cacheOrRelease();
            }
        }
        boolean drawn = drawWith(this.outputFilter, input, framebufferId);
        // The last intermediate buffer is kept until the output draw has read it.
        ModelUtils.cancelIfNotNull(previous);
        return drawn;
    }

    @Override
    public void release() {
        for (Object filter : this.itemFilters.values()) {
            ((StickerItemFilter) filter).release();
        }
        this.itemFilters.clear();
        this.activeFilters.clear();
        this.previousStickers.clear();
        ModelUtils.disposeIfNotNull(this.blendFilter);
        ModelUtils.disposeIfNotNull(this.outputFilter);
        this.blendFilter = null;
        this.outputFilter = null;
        this.lastItem = null;
        this.initialized = false;
        this.width = 0;
        this.height = 0;
    }
}
