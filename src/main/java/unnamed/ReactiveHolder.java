package unnamed;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.EmptyList;

public final class ReactiveHolder extends ViewModel {
    /**
     * Holds one BooleanState built from the shared empty list.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
}
