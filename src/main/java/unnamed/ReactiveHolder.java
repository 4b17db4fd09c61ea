package unnamed;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.EmptyList;

public final class ReactiveHolder extends ViewModel {
    /**
     * Holds one BooleanState built from the shared empty list: the cutout background groups the
     * group page loaded (CutoutBgPresenter.onGroupsLoaded), which each pattern page observes.
     */
    public final MutableLiveData state = new MutableLiveData(EmptyList.INSTANCE);
}
