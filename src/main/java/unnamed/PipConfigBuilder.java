/*
 * Builds RenderOptions by extending RequestConfig with seven boolean switches, a sparse array of
 * per-key maps and a sparse boolean array. It starts either from defaults or as a copy of an
 * existing RenderOptions. Each setter override returns this, and build passes the builder to the
 * RenderOptions constructor.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PipConfigBuilder extends RequestConfig {

    public final SparseArray nestedMaps;
    public final SparseBooleanArray flags2;
    public final boolean enableSwipe;
    public final boolean enableTap;
    public final boolean enableSound;
    public final boolean enableTrim;
    public final boolean enableFade;
    public final boolean enableMute;
    public final boolean enableLoop;

    /**
     * Defaults: every switch is on and both sparse collections are empty.
     */
    public PipConfigBuilder() {
        nestedMaps = new SparseArray<>();
        flags2 = new SparseBooleanArray();
        enableSwipe = true;
        enableTap = true;
        enableSound = true;
        enableTrim = true;
        enableFade = true;
        enableMute = true;
        enableLoop = true;
    }

    public PipConfigBuilder(RenderOptions options) {
        super(0);
        // Base fields come from copyFrom. The switches are then copied one to one but under
        // different names; for example, enableSwipe takes useCache and enableLoop takes reverse.
        copyFrom(options);
        this.enableSwipe = options.useCache;
        this.enableTap = options.useFilter;
        this.enableSound = options.useMipmap;
        this.enableTrim = options.trackTouch;
        this.enableFade = options.allowSkip;
        this.enableMute = options.loopEnabled;
        this.enableLoop = options.reverse;

        SparseArray map = options.attributeMaps;
        SparseArray selectionOverridesClone = new SparseArray<>();
        // Deep-copies the per-key maps
        for (int i = 0; i < map.size(); i++) {
            // Each value is copied into a new HashMap, so changing a map here leaves
            // options.attributeMaps untouched, though the maps' key and value objects are shared.
            selectionOverridesClone.put(
                    map.keyAt(i), new HashMap<>((Map) map.valueAt(i)));
        }
        this.nestedMaps = selectionOverridesClone;
        this.flags2 = options.selectionFlags.clone();
    }

    @Override
    public final RequestConfig setNoRetries() {
        // Stores -3 as the retry count and, like the other overrides, returns this so calls can be
        // chained.
        retryCount = -3;
        return this;
    }

    @Override
    public final RequestConfig disable() {
        this.enabled = false;
        return this;
    }

    @Override
    public final RequestConfig setFlag(int flag, boolean push) {
        super.setFlag(flag, push);
        return this;
    }

    @Override
    public final RequestConfig setAllowedPaths(String[] patterns) {
        super.setAllowedPaths(patterns);
        return this;
    }

    @Override
    public final RequestConfig removeEntriesFor(int flag) {
        super.removeEntriesFor(flag);
        return this;
    }

    @Override
    public final RequestConfig addEntry(IndexedSelection2 entry) {
        super.addEntry(entry);
        return this;
    }

    public final void replaceTags(Set<Integer> set) {
        // Clearing first makes the tags match set exactly instead of adding to the ones already
        // held.
        this.flags.clear();
        this.flags.addAll(set);
    }

    @Override
    public final RequestConfig reset() {
        super.reset();
        return this;
    }

    @Override
    public final BaseOptions build() {
        return new RenderOptions(this);
    }
}
