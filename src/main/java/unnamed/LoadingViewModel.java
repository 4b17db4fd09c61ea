/*
 * ViewModel holding screen state that outlives recreation: a loading StateFlow starting false, a
 * pending LiveData starting null, two Dispatcher instances, an edit-page flag starting false and a
 * GestureSurface session.
 */
package unnamed;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.MutableLiveData;

public final class LoadingViewModel extends ViewModel {
    public final MutableStateFlow loading = StateFlowKt.MutableStateFlow(false);
    public final Dispatcher messages = new Dispatcher();
    public final MutableLiveData pending = new MutableLiveData(null);
    public final Dispatcher events = new Dispatcher();
    public GestureSurface session;
    /** Whether the tattoo screen shows its edit page (kept across recreation by TattooContainerPresenter). */
    public final MutableLiveData mShowEditLiveData = new MutableLiveData(Boolean.FALSE);
}
