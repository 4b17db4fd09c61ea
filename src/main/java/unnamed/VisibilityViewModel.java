/*
 * ViewModel exposing one visibility flag as LiveData that starts false.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.MutableLiveData;

public final class VisibilityViewModel extends ViewModel {
    public final MutableLiveData isVisible = new MutableLiveData(Boolean.FALSE);
}
