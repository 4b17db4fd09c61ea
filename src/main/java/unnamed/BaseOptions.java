// Stand-in for ExoPlayer internals (its track selection parameters, which RenderOptions extends and RequestConfig builds); nothing in the app creates them.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Immutable options: a copy of the builder's fields when built (RequestConfig.build, RenderOptions). */
public class BaseOptions {
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;
    public final int maxDuration;
    public final int minDuration;
    public final boolean autoScale;
    public final boolean autoRotate;
    /**
     * Reference fields may be null; equals compares them with Objects.equals, so two nulls count
     * as equal.
     */
    public final Lazies placeholder;
    public final Lazies errorImage;
    public final Lazies fallbackImage;
    public final int minPriority;
    public final int maxPriority;
    public final Lazies diskStrategy;
    public final StableKey priority;
    /**
     * Kept by reference, but as a Guava ImmutableList its contents cannot change afterwards.
     */
    public final com.google.common.collect.ImmutableList transformation;
    public final boolean enabled;
    public final int retryCount;
    /**
     * entries and flags are built in the constructor, so they are never null and reject writes
     * through these options.
     */
    public final Map entries;
    public final Set flags;

    /**
     * The builder's entries and flags must be non-null, since the HashMap and HashSet copy
     * constructors throw on null; every other field is taken over as the builder holds it.
     */
    public BaseOptions(RequestConfig builder) {
        this.minWidth = builder.minWidth;
        this.minHeight = builder.minHeight;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.maxDuration = builder.maxDuration;
        this.minDuration = builder.minDuration;
        this.autoScale = builder.autoScale;
        this.autoRotate = builder.autoRotate;
        this.placeholder = builder.placeholder;
        this.errorImage = builder.errorImage;
        this.fallbackImage = builder.fallbackImage;
        this.minPriority = builder.minPriority;
        this.maxPriority = builder.maxPriority;
        this.diskStrategy = builder.diskStrategy;
        this.priority = builder.priority;
        this.transformation = builder.transformation;
        this.enabled = builder.enabled;
        this.retryCount = builder.retryCount;
        // Copies, so later edits of the builder leave these options untouched.
        this.entries = Collections.unmodifiableMap(new HashMap(builder.entries));
        this.flags = Collections.unmodifiableSet(new HashSet(builder.flags));
    }

    /** A builder seeded from these options, to copy and edit them. */
    public RequestConfig build() {
        // The builder is made with 0, then seeded by copyFrom from these options; each call
        // returns a new builder for the caller to edit.
        RequestConfig builder = new RequestConfig(0);
        builder.copyFrom(this);
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance such as
        // RenderOptions never equals a plain BaseOptions with the same values, which keeps equals
        // symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseOptions other = (BaseOptions) obj;
        // All 20 fields are compared: primitives with ==, nullable references with Objects.equals,
        // and entries and flags with equals directly because the constructor guarantees they
        // exist.
        return minWidth == other.minWidth && minHeight == other.minHeight && maxWidth == other.maxWidth
                && maxHeight == other.maxHeight && maxDuration == other.maxDuration && minDuration == other.minDuration
                && autoScale == other.autoScale && autoRotate == other.autoRotate
                && Objects.equals(placeholder, other.placeholder) && Objects.equals(errorImage, other.errorImage)
                && Objects.equals(fallbackImage, other.fallbackImage) && minPriority == other.minPriority
                && maxPriority == other.maxPriority && Objects.equals(diskStrategy, other.diskStrategy)
                && Objects.equals(priority, other.priority) && Objects.equals(transformation, other.transformation)
                && enabled == other.enabled && retryCount == other.retryCount
                && entries.equals(other.entries) && flags.equals(other.flags);
    }

    @Override
    public int hashCode() {
        // Hashes the same 20 fields that equals compares, so equal options always give equal hash
        // codes; the primitives are boxed for Objects.hash.
        return Objects.hash(minWidth, minHeight, maxWidth, maxHeight, maxDuration, minDuration, autoScale, autoRotate,
                placeholder, errorImage, fallbackImage, minPriority, maxPriority, diskStrategy, priority, transformation,
                enabled, retryCount, entries, flags);
    }
}
