package unnamed;

import com.bravonex.pridavio.ui.adapter.recyclerview.ColorAdapter;

/**
 * The colour page StorageConfigManager's picker cases name: a presenter, the colour list adapter,
 * and a UI refresh. Written from those callers only.
 */
public class ColorFragment {
    public Object presenter;
    public ColorAdapter colorAdapter;
    public boolean uiEnabled;

    /** Records the enabled state the picker hands back when it closes. */
    public void updateUi(boolean enabled) {
        uiEnabled = enabled;
    }
}
