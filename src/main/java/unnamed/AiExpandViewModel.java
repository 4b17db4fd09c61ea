/*
 * Holds the AI expand screen's state. The record chain and the list of restartable expand infos
 * live in stores built on the SavedStateHandle, alongside a UI state flow and two event
 * dispatchers. hasExpandResult, isModified and hasMatchingExpandInfo compare the chain's result,
 * initial and editing transforms by equivalence. applyEditingProperty writes the chain back to its
 * store, empties the restart list once the editing frame leaves the initial one, and can emit an
 * expand-task event.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Reflection;
import com.bravonex.pridavio.data.itembean.expand.AiExpandUiState;
import com.bravonex.pridavio.data.itembean.expand.ExpandInfo;
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;

import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AiExpandViewModel extends ViewModel {
    public final SavedStateStore chainStore;
    /**
     * Event stream that applyEditingProperty emits to when bit 2 of its event type is set.
     */
    public final Dispatcher expandTaskEvents;
    public final MutableStateFlow uiStateLiveData;
    public final SavedStateStore canRestartStore;
    public final Dispatcher restartEvents;
    public boolean hasPendingChain;
    public boolean hasStartedExpandTask;

    public AiExpandViewModel(SavedStateHandle savedStateHandle) {
        super();
        ExpandStoreDefaults chainFactory = new ExpandStoreDefaults(4);
        String qualifiedName = Reflection.getOrCreateKotlinClass(ExpandRecordChain.class).getQualifiedName();
        // The chain is stored under its Kotlin class's qualified name, falling back to the class's
        // toString when that name is null.
        String chainKey = qualifiedName == null
                ? Reflection.getOrCreateKotlinClass(ExpandRecordChain.class).toString()
                : qualifiedName;
        SavedStateStore chainHolder = new SavedStateStore(
            ExpandRecordChain.Companion.serializer(), savedStateHandle,
            chainKey,
            chainFactory);
        chainStore = chainHolder;

        // The restart list is serialized as a list of ExpandInfo under the fixed key
        // "mCanRestartPropertyLiveData".
        SavedStateStore canRestart = new SavedStateStore(new ListSerializerAdapter(ExpandInfo.Companion.serializer(), 0),
            savedStateHandle, "mCanRestartPropertyLiveData",
            new ExpandStoreDefaults(5));
        canRestartStore = canRestart;

        uiStateLiveData = StateFlowKt.MutableStateFlow(new AiExpandUiState(false));
        expandTaskEvents = Collector.create();
        restartEvents = Collector.create();
        // Read from preferences under the key "has_stared_expand_task", exactly as spelled.
        hasStartedExpandTask = Preferences.getBoolean("has_stared_expand_task");
    }


    /** Whether the start button may run (ExpandFragment.updateStartButton writes it). */
    public boolean canStart;
    /** Page state of the expand screen; 0 is the editing state. */
    public final MutableLiveData<Integer> stateStore = new MutableLiveData<>(0);
    /** Set once the current result has been saved. */
    public boolean saved;

    /** The current record has an expand result and its editing property has not moved away from it. */
    public final boolean hasExpandResult(ExpandRecordChain chain) {
        // A null chain, or a chain without a result property, gives false.
        ImageTransform property = chain == null ? null : chain.getMProperty();
        return property != null && property.isEquivalent(chain.getMEditingProperty());
    }

    /** ExpandActionListener's name for hasExpandResult. */
    public final boolean hasResult(ExpandRecordChain chain) {
        return hasExpandResult(chain);
    }

    /** ExpandActionListener's name for chainStore. */
    public final SavedStateStore getRecordChain() {
        return chainStore;
    }

    /** The frame was changed and not expanded: the editing property left the record's first one and is not its result's frame. */
    public final boolean isModified() {
        ExpandRecordChain chain = (ExpandRecordChain) chainStore.getValue();
        // With no result and the editing frame still at the initial one this is false; moving the
        // frame makes it true.
        return chain != null && !hasExpandResult(chain) && !chain.getMInitProperty().isEquivalent(chain.getMEditingProperty());
    }

    public final boolean isSaved() {
        return saved;
    }

    public final boolean hasMatchingExpandInfo(ExpandRecordChain chain) {
        Iterable iterable = (Iterable) canRestartStore.getValue();
        // An empty collection skips the loop. Any other iterable is scanned until a match is
        // found.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (ExpandInfo info : (Iterable<ExpandInfo>) iterable) {
                // A match needs all three: the same result, the same initial frame, and an editing
                // frame back at that initial frame.
                if (info.getMProperty().isEquivalent(chain.getMProperty())
                        && info.getMInitProperty().isEquivalent(chain.getMInitProperty())
                        && info.getMInitProperty().isEquivalent(chain.getMEditingProperty())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void applyEditingProperty(AiExpandViewModel viewModel, int eventType) {
        // Only bit 2 decides: event types 2 and 3 emit, while 0 and 1 do not.
        boolean notify = (eventType & 2) != 0;

        MutableStateFlow chainStore = viewModel.chainStore;
        ExpandRecordChain chain = (ExpandRecordChain) chainStore.getValue();
        // The editing property is written from the store's current chain, and the same chain is
        // set into the store again.
        chain.setMEditingProperty(((ExpandRecordChain) chainStore.getValue()).getMEditingProperty());
        chainStore.setValue(chain);

        MutableStateFlow canRestartStore = viewModel.canRestartStore;
        // Once the editing frame differs from the initial one, the restart list is replaced by an
        // empty list; a list that is already empty is left alone.
        if (!((List) canRestartStore.getValue()).isEmpty()) {
            ExpandRecordChain chain2 = (ExpandRecordChain) chainStore.getValue();
            if (!chain2.getMInitProperty().isEquivalent(chain2.getMEditingProperty())) {
                canRestartStore.setValue(EmptyList.INSTANCE);
            }
        }

        if (notify) {
            viewModel.expandTaskEvents.emit(UnitObject.instance);
        }
    }
}
