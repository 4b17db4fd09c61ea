package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The eraser history of one tattoo (TextSticker.effectConfig). effects holds the brush stamps
 * mapped into the tattoo (TransformState entries, appended stroke by stroke); intensity is the index
 * of the last applied entry (-1: none); type is the first entry drawn with the tattoo's style on
 * (-1: none); mode is the index a stroke started from until onReset turns it into an undo
 * checkpoint (null between strokes); colors holds those checkpoints (the undo stack), offsets the
 * undone actions (the redo stack); version changes whenever entries are dropped, so the renderer
 * redraws the mask from scratch.
 */
public final class EffectConfig {
    public List effects = new ArrayList();
    public int type = -1;
    public Integer mode;
    public int intensity = -1;
    public List colors = new ArrayList();
    public List offsets = new ArrayList();
    public long version;

    /** The only form the callers use (2 each time); what the argument selected is lost. */
    public EffectConfig(int flags) {
    }
}
