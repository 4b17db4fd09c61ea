/*
 * Wraps platform WindowInsets and converts the system-gesture, mandatory-system-gesture and
 * tappable-element insets to InsetValues on first request, caching each in a field. Both
 * constructors start with empty caches, so a copy converts again from its platform insets instead
 * of sharing converted values.
 */
package unnamed;

import android.view.WindowInsets;

public class CachingWindowInsets extends PlatformWindowInsets {
    public InsetValues mandatorySystemGestureInsets;
    public InsetValues systemGestureInsets;
    public InsetValues tappableElementInsets;

    public CachingWindowInsets(WindowInsetsWrapper windowInsetsWrapper, WindowInsets windowInsets) {
        super(windowInsetsWrapper, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    public CachingWindowInsets(WindowInsetsWrapper windowInsetsWrapper, CachingWindowInsets cachingWindowInsets) {
        super(windowInsetsWrapper, cachingWindowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            // A null field means not yet computed, so the conversion runs only on the first call
            // per instance.
            this.mandatorySystemGestureInsets = InsetValues.of(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public InsetValues getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetValues.of(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public InsetValues getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetValues.of(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public WindowInsetsWrapper inset(int i, int i2, int i3, int i4) {
        // The result is built from the platform's own inset call and wrapped fresh, with no view
        // given, so it carries none of this instance's cached values.
        return WindowInsetsWrapper.wrap(null, this.platformInsets.inset(i, i2, i3, i4));
    }

    @Override
    public void setStableInsets(InsetValues insetValues) {
    }
}
