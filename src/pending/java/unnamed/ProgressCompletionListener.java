/*
 * Keeps an AnimatedLayer's complete flag matching whether its progress is exactly 1.0.
 */
package unnamed;

public final class ProgressCompletionListener implements Updatable {
    public final AnimatedLayer owner;

    public ProgressCompletionListener(AnimatedLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdate() {
        AnimatedLayer owner = this.owner;
        // Exact float comparison, so 0.999 counts as not complete.
        boolean equal = owner.progress.getValue() == 1.0f;
        // Redraws only when the flag actually flips.
        if (equal != owner.complete) {
            owner.complete = equal;
            owner.drawable.invalidateSelf();
        }
    }
}
