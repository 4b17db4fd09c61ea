package unnamed;

import java.util.ArrayList;

/**
 * The listeners an analytics event is handed to. The app registers none, so an event read here
 * reaches no one (CameraResultPresenter.trackCancel).
 */
public final class AnalyticsEvents {
    public static final ArrayList listeners = new ArrayList();

    private AnalyticsEvents() {
    }
}
