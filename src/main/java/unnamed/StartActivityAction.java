/*
 * Starts the activity built by IntentFactory.buildIntent from the held activity whenever the
 * action fires, and always reports false.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public final class StartActivityAction implements ActionCallback3 {
    public final AppCompatActivity context;

    public StartActivityAction(AppCompatActivity context) {
        this.context = context;
    }

    @Override
    public final boolean onAction() {
        Context active = context;
        active.startActivity(IntentFactory.buildIntent(active));
        return false;
    }
}
