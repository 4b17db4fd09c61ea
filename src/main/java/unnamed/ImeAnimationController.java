/*
 * Holds soft-keyboard state for sharing between components. Two static fields seed a saved
 * keyboard height and an animation duration from Preferences. Each instance starts with an insets
 * state in LiveData and an event flow for later insets updates.
 */
package unnamed;

import android.os.Build;
import androidx.lifecycle.MutableLiveData;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ImeAnimationController {
    /**
     * Starts from the stored preference, or 0 when none is stored.
     */
    public static final MutableLiveData IME_HEIGHT_KEY = new MutableLiveData(Preferences.getInt("ime_height_Key", 0));
    /**
     * Defaults to 250 when the preference is absent; the field is not final, so other code can
     * replace it.
     */
    public static long IME_ANIMATION_DURATION_KEY = Preferences.getLong("ime_Animation_Duration_Key", 250L);

    public final MutableLiveData insetsState;
    public final MutableSharedFlow insetsEvents;
    public int visibilityCounter;

    public ImeAnimationController() {
        WindowInsetsCompat insets;
        // From API 30 the starting insets have the IME type set to empty. Older releases use the
        // default state unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets = new WindowInsetsCompat.Builder(WindowInsetsCompat.CONSUMED).setInsets(WindowInsetsCompat.Type.ime(), Insets.NONE).build();
        } else {
            insets = WindowInsetsCompat.CONSUMED;
        }
        this.insetsState = new MutableLiveData(insets);
        // No replay and room for 100 buffered events; when the buffer is full the oldest event is
        // dropped, so emitting never suspends.
        this.insetsEvents = SharedFlowKt.MutableSharedFlow(0, 100, BufferOverflow.DROP_OLDEST);
    }
}
