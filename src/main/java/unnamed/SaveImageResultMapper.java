package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Combines the copies of a multi-picture save (SaveImageFragment.saveImages): the saved output
 * paths in order, failed copies (empty paths) left out. SaveResultHandler compares the count with
 * the pictures asked for.
 */
public final class SaveImageResultMapper implements Function<Object[], List<String>> {
    public final SaveImageFragment presenter;
    public final int checkMode;
    public final boolean retry;

    public SaveImageResultMapper(SaveImageFragment presenter, int checkMode, boolean retry) {
        this.presenter = presenter;
        this.checkMode = checkMode;
        this.retry = retry;
    }

    @Override
    public List<String> apply(Object[] results) {
        ArrayList<String> saved = new ArrayList<>();
        for (Object result : results) {
            if (result instanceof String && !TextUtils.isEmpty((String) result)) {
                saved.add((String) result);
            }
        }
        return saved;
    }
}
