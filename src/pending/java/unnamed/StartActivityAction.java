package unnamed;

import android.content.Context;

public final class StartActivityAction implements ActionCallback3 {
    public final FragmentActivityBase context;

    public StartActivityAction(FragmentActivityBase context) {
        this.context = context;
    }

    /**
     * Starts the activity built for this context and always returns false.
     */
    @Override
    public final boolean launchIntent() {
        Context active = context;
        active.startActivity(IntentFactory.buildIntent(active));
        return false;
    }
}
