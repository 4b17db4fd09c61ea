package unnamed;

import android.content.Context;
import android.view.View;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Feedback on an AI result ("AiResultFeedbackHelper"): while a result is shown, the feedback
 * button is visible and opens the report dialog (ClickDispatcher4 kind 1); a result the server
 * marked (Exif UserComment) or the user reported is covered by the guideline mask.
 * callback hears every mask change (true = mask shown); listener hears a finished report.
 */
public final class ExpandFeedbackHelper {

    /** Result paths reported in this process; shared by every AI tool screen. */
    public static final class Store {
        public final Set<String> violationPaths = new HashSet<>();
    }

    private static final Store STORE = new Store();

    public final Fragment host;
    public final View feedbackView;
    public final View maskView;
    /** Info of the current function (style/type), sent with a report. */
    public final Function0<?> infoProvider;
    /** Source image path of the current result, sent with a report. */
    public final Function0<?> sourcePathProvider;
    public final Function1<? super Boolean, ?> callback;
    public final Function0<?> listener;
    public String resultPath;

    public ExpandFeedbackHelper(Fragment host, View feedbackView, View maskView,
            Function0<?> infoProvider, Function0<?> sourcePathProvider,
            Function1<? super Boolean, ?> callback, Function0<?> listener) {
        this.host = host;
        this.feedbackView = feedbackView;
        this.maskView = maskView;
        this.infoProvider = infoProvider;
        this.sourcePathProvider = sourcePathProvider;
        this.callback = callback;
        this.listener = listener;
        feedbackView.setOnClickListener(new ClickDispatcher4(1, this));
        feedbackView.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
    }

    public Store getStore() {
        return STORE;
    }

    public Context getContext() {
        return host.getContext();
    }

    /** A server-marked (Exif UserComment) or reported result. */
    public boolean isViolation(String path) {
        if (path == null || path.isEmpty()) return false;
        if (STORE.violationPaths.contains(path)) return true;
        try {
            return new ExifInterface(path).getAttribute("UserComment") != null;
        } catch (Throwable e) {
            Logger2.error("AiResultFeedbackHelper", "isServerViolation error", e);
            return false;
        }
    }

    /** Shows the feedback entry for a result, and the mask when the result is a violation. */
    public void showFeedback(String path) {
        if (path == null || path.isEmpty()) {
            hideFeedback();
            return;
        }
        resultPath = path;
        feedbackView.setVisibility(View.VISIBLE);
        setMaskVisible(isViolation(path));
    }

    /** No result shown: neither feedback entry nor mask. */
    public void hideFeedback() {
        resultPath = null;
        feedbackView.setVisibility(View.GONE);
        setMaskVisible(false);
    }

    public void showResult(String path) {
        showFeedback(path);
    }

    public void show(String path) {
        showFeedback(path);
    }

    public void showDefault() {
        hideFeedback();
    }

    public void hide() {
        hideFeedback();
    }

    /** Hides the mask only (the user goes on, e.g. recreates the result). */
    public void dismiss() {
        setMaskVisible(false);
    }

    /**
     * Shows (true) or hides the content-guideline mask over the page, e.g. when the server refuses
     * the picture as illegal content (CartonFragmentBase's failure code -10, DispatchRunnable9).
     */
    public void update(boolean violation) {
        setMaskVisible(violation);
    }

    public boolean isShowing() {
        return maskView.getVisibility() == View.VISIBLE;
    }

    public boolean isActive() {
        return isShowing();
    }

    /** A report of path was sent: it counts as a violation from now on. */
    public void onReported(String path) {
        if (path == null || path.isEmpty()) return;
        STORE.violationPaths.add(path);
        if (path.equals(resultPath)) setMaskVisible(true);
        if (listener != null) listener.invoke();
    }

    private void setMaskVisible(boolean visible) {
        boolean changed = isShowing() != visible;
        maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (changed && callback != null) callback.invoke(visible);
    }
}
