package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VisibilityViewModel extends ViewModel {
    /**
     * Starts hidden. The state holds Boolean.FALSE until it is changed.
     */
    public final MutableStateFlow isVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
