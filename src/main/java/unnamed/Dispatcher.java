package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * One-shot events of a view model (LoadingViewModel.messages/events, AiExpandViewModel's task and
 * restart events): each value sent is handed once to the collectors of {@link #flow}; nothing is
 * replayed to a later collector.
 */
public final class Dispatcher {
    public final MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    public final boolean emit(Object event) {
        return this.flow.tryEmit(event);
    }

    public final boolean post(Object event) {
        return this.flow.tryEmit(event);
    }

    public final boolean send(Object event) {
        return this.flow.tryEmit(event);
    }
}
