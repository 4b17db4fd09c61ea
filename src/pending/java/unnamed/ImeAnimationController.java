package unnamed;

import android.os.Build;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ImeAnimationController {
    public static final MutableStateFlow IME_HEIGHT_KEY = StateFlowKt.MutableStateFlow(Preferences.getInt("ime_height_Key", 0));
    /**
     * 250 is the fallback passed in for the duration key. The field is static and non-final, so it
     * can be reassigned globally.
     */
    public static long IME_ANIMATION_DURATION_KEY = Preferences.getLong("ime_Animation_Duration_Key", 250L);

    public final MutableValue insetsState;
    public final Dispatcher insetsEvents;
    public int visibilityCounter;

    public ImeAnimationController() {
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsState insets;
        // From API 30 the starting insets have type 8 set to empty. Older releases use the default
        // state unchanged.
        if (sdk >= 30) {
            WindowInsetsState base = WindowInsetsState.DEFAULT;
            InsetsBuilder builder;
            if (sdk >= 34) {
                builder = new InsetsBuilderApi34(base);
            } else if (sdk >= 30) {
                builder = new InsetsBuilderApi30(base);
            } else if (sdk >= 29) {
                builder = new InsetsBuilderApi29(base);
            } else {
                builder = new InsetsBuilderLegacy(base);
            }
            builder.setInsets(8, InsetsValues.EMPTY);
            insets = builder.build();
            insets.getClass();
        } else {
            insets = WindowInsetsState.DEFAULT;
            insets.getClass();
        }
        this.insetsState = new MutableValue(insets);
        // The dispatcher is built with OverflowPolicy.DROP_OLDEST, so old events are discarded
        // when it is full.
        this.insetsEvents = Assertions.create(0, 100, OverflowPolicy.DROP_OLDEST);
    }
}
