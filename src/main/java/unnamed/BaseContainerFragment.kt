package unnamed

import android.os.Bundle
import android.view.View

abstract class BaseContainerFragment<T, V, P : PresenterBase2> :
    BaseEditFragment<T, V, P>() where T : HasRootView, V : OutlineHost {

    // The side padding the container pages keep, 80 dp; set in onViewCreated.
    var paddingSize = 0

    open fun isContainerFragment(): Boolean {
        // True only for TattooContainerFragment among subclasses: it overrides this to answer true
        // (so that this base does not name it; nothing calls this yet).
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, as 80 dp in this device's pixels.
        paddingSize = DensityUtils.dpToPx(localeContext, 80.0f)
    }
}
