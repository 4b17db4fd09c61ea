package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.promotion.PromotionConfig;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfigMode;
import com.bravonex.pridavio.widget.normal.MarqueeTextView;

/**
 * The holiday promotion of this run: the remote config the home page read, and the mode parsed
 * from its downloaded resources. A promotion is on once both are there and its countdown (the end
 * time, in milliseconds) lies ahead.
 */
public final class PromotionConfigHolder {
    public static volatile PromotionConfig config;
    public static volatile PromotionConfigMode configMode;

    public static boolean isPromotionEnabled() {
        PromotionConfigMode mode = configMode;
        return config != null && mode != null && mode.getCountdown() > System.currentTimeMillis();
    }

    /**
     * A promotion was read and its end time has passed; with no promotion there is none to end.
     */
    public static boolean isPromotionEnded() {
        PromotionConfigMode mode = configMode;
        return mode != null && mode.getCountdown() <= System.currentTimeMillis();
    }

    /**
     * The promotion dialog is due: the promotion is on, it has a dialog, and the dialog was not
     * shown yet at the current count of opens.
     */
    public static boolean isPromotionShowing() {
        return isPromotionEnabled() && configMode.getDialogConfig() != null
                && Preferences.getInt("promotion_dialog_last_shown_times", 0) != Preferences.getInt("promotion_open_times", 0);
    }

    /**
     * Shows the promotion's home tag with the time left in the marquee, in the promotion's
     * colours; false when there is no tag or no time left.
     */
    public static boolean canShowMarquee(MarqueeTextView marquee) {
        PromotionConfig current = config;
        PromotionConfigMode mode = configMode;
        if (current == null || mode == null || TextUtils.isEmpty(current.tag)) {
            return false;
        }
        long remaining = mode.getCountdown() - System.currentTimeMillis();
        if (remaining <= 0L) {
            return false;
        }
        if (!TextUtils.isEmpty(mode.getProIconTimeDownTextColor())) {
            marquee.setTextColor(mode.getProIconTimeDownTextColor());
        }
        marquee.startCountdown(remaining, current.tag);
        return true;
    }
}
