package unnamed;

import android.os.SystemClock;

/**
 * The app-wide click guard: a click that comes within a short interval of the last accepted one
 * is refused ("canNotClick"), so a double tap cannot start an action, a dialog or an animation
 * twice. Each accepted click restarts the interval. The screens ask it under several names.
 */
public final class Animator2 {
    public static final long DEFAULT_INTERVAL = 500L;

    private static final Animator2 INSTANCE = new Animator2();

    /**
     * Elapsed realtime of the last accepted click; 0 when none was accepted since the last clear.
     */
    private long lastClickTime;

    public static Animator2 getInstance() {
        return INSTANCE;
    }

    /**
     * True when the previous accepted click is less than interval ms ago; otherwise this click is
     * accepted and recorded, and false is returned.
     */
    public synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime > 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean canNotClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isFrequentClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isClickBlocked() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isBusy() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isBlocked() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isLocked() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isRunning() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isAnimating() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public boolean isPro() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * Forgets the last click, so the next one is accepted at once.
     */
    public synchronized void clear() {
        lastClickTime = 0;
    }
}
