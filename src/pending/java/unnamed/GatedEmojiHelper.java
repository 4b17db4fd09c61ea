/*
 * Wraps an EmojiHelper and forwards to it only while EmojiRegistry.instance is non-null. Otherwise
 * setInteractive does nothing and applyInputFilters returns the filters unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class GatedEmojiHelper extends SerializationHelper {
    public final EmojiHelper helper;

    public GatedEmojiHelper(TextView textView) {
        this.helper = new EmojiHelper(textView);
    }

    @Override
    public final void setInteractive(boolean interactive) {
        Object instance = EmojiRegistry.instance;
        if (instance != null) {
            this.helper.setInteractive(interactive);
        }
    }

    @Override
    public final void setSelectedState(boolean selected) {
        EmojiHelper helper = this.helper;
        Object instance = EmojiRegistry.instance;
        if (instance != null) {
            helper.setSelectedState(selected);
        } else {
            // Without the registry the selected state is still written to the helper's field
            // directly, so the value is kept even though the helper's setter is skipped.
            helper.selectedState = selected;
        }
    }

    @Override
    public final InputFilter[] applyInputFilters(InputFilter[] filters) {
        Object instance = EmojiRegistry.instance;
        return instance == null ? filters : this.helper.applyInputFilters(filters);
    }
}
