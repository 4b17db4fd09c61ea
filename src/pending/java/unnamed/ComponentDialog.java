/*
 * A Dialog that serves as its own lifecycle owner, saved-state registry owner and back-pressed
 * dispatcher owner. Each setContentView and addContentView first tags the window's decor view with
 * this dialog under three view-tree ids, so views inside it can find these owners. onCreate
 * restores saved state and then sends ON_CREATE. onStart sends ON_RESUME, and onStop sends
 * ON_DESTROY and drops the registry, so the next start gets a new one. Back presses go through the
 * dispatcher, and callSuperOnBackPressed gives outside code access to Dialog's own back handling.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.LifecycleRegistry;

import lornenor.pictureeditor.photoeditor.R;

public class ComponentDialog extends Dialog implements LifecycleOwner, SavedStateRegistryOwner {
    public final BackPressedDispatcher onBackPressedDispatcher;
    /**
     * Created lazily and set back to null in onStop, so every use goes through a null check or
     * getLifecycle.
     */
    public LifecycleRegistry lifecycleRegistry;
    /**
     * Built in the constructor around SavedStateSupport; it supplies the registry returned by
     * getSavedStateRegistry.
     */
    public final SavedStateController savedStateRegistryController;

    public ComponentDialog(Context context, int i) {
        super(context, i);
        SavedStateSupport savedStateSupport = new SavedStateSupport(this, new SwitchedTask(29, this));
        this.savedStateRegistryController = new SavedStateController(savedStateSupport);
        this.onBackPressedDispatcher = new BackPressedDispatcher(new TaskDispatchRunnable(20, this));
    }

    // Gives the back-pressed fallback access to Dialog's own onBackPressed
    public static void callSuperOnBackPressed(ComponentDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // The owner tags must be on the decor view before the content is attached, so views in it
        // can see them.
        setViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    public final void setViewTreeOwners() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);

        Window window2 = getWindow();
        View decorView2 = window2.getDecorView();
        decorView2.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);

        Window window3 = getWindow();
        View decorView3 = window3.getDecorView();
        decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistryController.registry;
    }

    @Override
    public final void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On API 33 and above, the platform back-invoked dispatcher is handed to the dispatcher,
        // and its callback registration is refreshed with the current enabled state.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            BackPressedDispatcher dispatcher = onBackPressedDispatcher;
            dispatcher.invokedDispatcher = onBackInvokedDispatcher;
            dispatcher.updateBackInvokedCallback(dispatcher.hasEnabledCallbacks);
        }
        // Saved state is restored after super.onCreate and before ON_CREATE is sent.
        savedStateRegistryController.performRestore(bundle);
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        // The registry writes its entries into the same bundle Dialog built, and that bundle is
        // returned.
        savedStateRegistryController.performSave(bundle);
        return bundle;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        // Start goes straight to the resume event; no separate start event is sent.
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onStop() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        // The destroy event is sent at stop, and the registry is discarded before super.onStop, so
        // a later start builds a new registry.
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(View view) {
        setViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(int i) {
        setViewTreeOwners();
        super.setContentView(i);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        setViewTreeOwners();
        super.setContentView(view, layoutParams);
    }

    /**
     * Private, and reached from outside only through the static callSuperOnBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
