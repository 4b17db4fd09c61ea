/*
 * Holds image request settings: the no-arg constructor sets every size bound, sample size, timeout
 * and quality to Integer.MAX_VALUE and every list field to one empty ImmutableList, and setSize
 * replaces the sample dimensions and returns this for chaining.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public class RequestOptions {
    public int sampleWidth;
    public int sampleHeight;
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;
    public final ImmutableSet transform;
    public ImmutableList drawable;
    public final ImmutableList fallback;
    public final ImmutableList placeholder;
    public boolean fixed;
    public final int errorResId;
    public final int timeoutMs;
    public final int retryCount;
    public final ScaleType scaleType;
    public final int quality;
    public final boolean crop;
    public final boolean cache;
    public final boolean retina;
    public final ImmutableList defaultDrawable;
    public int rotation;

    /**
     * fixed is already true after construction, so this only restores it if a caller has cleared
     * the public field.
     */
    public RequestOptions setSize(int n, int n2) {
        this.sampleWidth = n;
        this.sampleHeight = n2;
        this.fixed = true;
        return this;
    }

    public RequestOptions() {
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        this.minWidth = Integer.MAX_VALUE;
        this.minHeight = Integer.MAX_VALUE;
        this.sampleWidth = Integer.MAX_VALUE;
        this.sampleHeight = Integer.MAX_VALUE;
        this.fixed = true;
        Object object = Lazies.defaultFactory;
        this.placeholder = ImmutableList.of();
        this.errorResId = 0;
        this.fallback = this.placeholder;
        this.retryCount = 0;
        // 0x7FFFFFFF equals Integer.MAX_VALUE, matching the other int defaults.
        this.timeoutMs = 0x7FFFFFFF;
        this.quality = Integer.MAX_VALUE;
        this.defaultDrawable = this.fallback;
        // placeholder, fallback, defaultDrawable and drawable all refer to the same list object;
        // only drawable is non-final and can be repointed.
        this.drawable = this.defaultDrawable;
        this.rotation = 0;
        this.crop = false;
        this.cache = false;
        this.retina = false;
        this.scaleType = ScaleType.DEFAULT;
        int n = ImmutableSet.count;
        this.transform = EmptySets.EMPTY_SET;
    }
}
