/*
 * Runnable that runs one of two actions on a SelectImageFragment, picked by the action code.
 * Action 0 shows or hides the preview hint overlay and, if the overlay is shown and not yet
 * animated, posts a pulse of its bubble 200 ms later. Any other code calls popBackStackToFragment
 * for LoadingFragment while modelLoadingFragment is set.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.bravonex.pridavio.databinding.LayoutFragementSelectImageBinding;
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import java.util.Iterator;

public final class PreviewHintTask implements Runnable {
    public final int action;
    public final SelectImageFragment fragment;

    public PreviewHintTask(SelectImageFragment selectedItemsStore, int i) {
        this.action = i;
        this.fragment = selectedItemsStore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // i is the show flag: it starts at 1 and is cleared when a check below fails.
        int i = 1;
        switch (this.action) {
            case 0:
                SelectImageFragment selectedItemsStore = this.fragment;
                // Returns early unless both isAdded() and isUiActive() hold and both binding
                // and imageAdapter are set.
                if (selectedItemsStore.isAdded()) {
                    if (!selectedItemsStore.isUiActive()) {
                        return;
                    }
                    if (selectedItemsStore.binding != null && selectedItemsStore.imageAdapter != null) {
                        int i2 = selectedItemsStore.mMediaType;
                        // Only media type 0 can show the hint, and never after the dismissed
                        // preference has been set to true.
                        if (i2 != 0 || Preferences.getBoolean("gallery_preview_hint_dismissed", false)) {
                            i = 0;
                        } else {
                            // Keeps i at 1 on the first item that is disabled and has a non-empty
                            // path, and sets it to 0 when there is none: [enabled, disabled with
                            // path] shows the hint, while [disabled with empty path] hides it.
                            Iterator<SortableItem> it = selectedItemsStore.imageAdapter.getData().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    i = 0;
                                    break;
                                }
                                SortableItem next = it.next();
                                if (!next.enabled && !TextUtils.isEmpty(next.path)) {
                                    break;
                                }
                            }
                        }
                        selectedItemsStore.binding.previewHintOverlay.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
                        if (i != 0 && !selectedItemsStore.hintAnimated) {
                            View view = selectedItemsStore.binding.previewHintBubble;
                            // View.postDelayed runs the pulse on the UI thread after 200 ms.
                            view.postDelayed(() -> selectedItemsStore.pulsePreviewHint(view), 200L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                SelectImageFragment selectedItemsStore2 = this.fragment;
                if (selectedItemsStore2.modelLoadingFragment != null) {
                    AppUtils3.popBackStackToFragment(selectedItemsStore2.host, LoadingFragment.class);
                    return;
                }
                return;
        }
    }
}
