package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The edit screens' view model (image editor and single tools): it carries the render events of
 * the picture, mRenderReadyEvent (the first frame is ready) and mSetRendererFinishEvent (the
 * renderer has been set up), both false until posted true.
 */
public class RenderViewModel extends ViewModel {
    public final MutableLiveData<Boolean> mRenderReadyEvent = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> mSetRendererFinishEvent = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Runs action each time the render-ready event turns true while owner is at least started.
     */
    public final void observeReady(LifecycleOwner owner, Runnable action) {
        this.mRenderReadyEvent.observe(owner, ready -> {
            if (Boolean.TRUE.equals(ready)) {
                action.run();
            }
        });
    }
}
