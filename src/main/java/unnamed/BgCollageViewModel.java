package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the collage background page, shared with its colour, gradient and style panels:
 * heightOffset is how far (px) the page is scrolled down, which the panels take off their peek
 * height.
 */
public final class BgCollageViewModel extends ViewModel {
    public final MutableLiveData<Float> heightOffset = new MutableLiveData<>(0f);
}
