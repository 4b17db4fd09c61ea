/*
 * Mutable settings object holding the colour-stage fields described below, plus list, position and
 * rank fields exposed through ViewInfoProvider. copy duplicates the stage settings into a fresh
 * instance, reset returns them to the no-image state, and validate and isDefault test them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import kotlin.collections.EmptyList;

public final class Track2 implements ViewInfoProvider {
    public int level;
    public int count;
    public BackgroundType state = BackgroundType.NONE;
    public TrackMode mode;
    public float speed;
    public int index;
    public List pending;
    public long startTime;
    public String label;
    public int retries;
    public JSONArray jsonData;
    public List items;
    public int[] values;
    public int rank;
    public boolean enabled;

    public Track2() {
        this.mode = TrackMode.DEFAULT;
        this.speed = 1.0f;
        this.index = -1;
        this.pending = EmptyList.INSTANCE;
        // nanoTime has no fixed origin, so startTime only means something when compared with
        // another nanoTime reading.
        this.startTime = System.nanoTime();
        this.label = "";
        this.retries = -1;
        this.jsonData = new JSONArray();
        // items starts as the same list as pending, but copy and reset replace only pending, so
        // the two can diverge.
        this.items = this.pending;
        this.values = new int[0];
        this.enabled = true;
    }

    @Override
    public boolean isVisible() {
        return this.items.isEmpty();
    }

    /**
     * getCount returns level, getIndex returns count and getSize returns rank.
     */
    @Override
    public int getCount() {
        return this.level;
    }

    @Override
    public List getItems() {
        return this.items;
    }

    @Override
    public int getIndex() {
        return this.count;
    }

    @Override
    public boolean isReady() {
        return this.items.size() <= 1;
    }

    @Override
    public int getSize() {
        return this.rank;
    }

    /**
     * pending becomes a new ArrayList, so list edits on either object stay separate; items, label,
     * jsonData, values, level, count, rank and enabled keep new-instance defaults.
     */
    public final Track2 copy() {
        Track2 copy = new Track2();
        copy.state = this.state;
        copy.mode = this.mode;
        copy.speed = this.speed;
        copy.index = this.index;
        ArrayList pendingCopy = new ArrayList<>(this.pending);
        List list = pendingCopy;
        copy.pending = list;
        copy.startTime = this.startTime;
        copy.retries = this.retries;
        copy.blendMode = this.blendMode;
        copy.strength = this.strength;
        copy.sourceId = this.sourceId;
        return copy;
    }

    /**
     * Returns false only when state is AI, pending is non-empty and retries is above zero. For
     * example, AI with one path and retries 50 gives false, while retries -1 gives true.
     */
    public final boolean validate() {
        boolean flag = true;
        if (this.state != BackgroundType.NONE && !this.pending.isEmpty()) {
            if (this.state != BackgroundType.AI) {
                if (ClassIds.mapRange(-100.0f, 0.0f, this.speed, 0) == 0.0f && this.index != -1) {
                    int i = this.index;
                    ClassIds.mapRange(0.0f, 0.3f, 1.0f, i);
                }
            } else if (this.retries > 0) {
                flag = this.pending.isEmpty();
            }
        }
        return flag;
    }

    /**
     * speed becomes 0, not the constructor's 1; blendMode, strength, sourceId, items and label are
     * left as they were.
     */
    public final void reset() {
        this.state = BackgroundType.NONE;
        this.mode = TrackMode.DEFAULT;
        this.speed = 0.0f;
        this.retries = -1;
        this.index = -1;
        this.pending = EmptyList.INSTANCE;
        this.startTime = System.nanoTime();
    }

    // As the picture's blend config (FilterPipeline's colour stage): state is the kind of image
    // (LUT, bitmap or AI background), pending its paths (the first is used) and retries its
    // strength in percent; besides, how it is blended, a LUT's strength (0..1) and the id of the
    // source it was made from.
    public int blendMode;
    public float strength = 1.0f;
    public long sourceId;

    /** No colour image set: the stage is left out. */
    public final boolean isDefault() {
        return state == BackgroundType.NONE || pending == null || pending.isEmpty();
    }
}
