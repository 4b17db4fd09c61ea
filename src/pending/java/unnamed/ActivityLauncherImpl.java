/*
 * Launches an activity-result request through a registry, using the request code the registry
 * stores for this launcher's key. The key is added to the registry's launched list before the
 * registry call and removed again if that call throws, so a failed launch does not leave it
 * listed. Kind 0 and every other kind run identical steps.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityLauncherImpl extends ResultLauncher {
    public final LauncherRegistry registry;
    public final ResultContract contract;
    public final String key;
    public final int kind;

    public ActivityLauncherImpl(LauncherRegistry registry, String key, ResultContract contract, int i) {
        super();
        this.kind = i;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch2(Object obj, LaunchOptions options) {
        switch (this.kind) {
            case 0:
                ResultContract contract = this.contract;
                ArrayList pendingResults = this.registry.launchedKeys;
                Object orDefault = this.registry.keyToRequestCode.get(this.key);
                // A missing request code means the key was never registered; the failure helper
                // gets the contract and the input to build its message.
                if (orDefault != null) {
                    int intValue = ((Number) orDefault).intValue();
                    pendingResults.add(this.key);
                    try {
                        this.registry.onLaunch(intValue, contract, obj, options);
                        return;
                    } catch (Exception e) {
                        // Undoes the launched mark before rethrowing the same exception.
                        pendingResults.remove(this.key);
                        throw e;
                    }
                } else {
                    ErrorHelper.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
            default:
                ResultContract contract2 = this.contract;
                ArrayList pendingResults2 = this.registry.launchedKeys;
                Object orDefault2 = this.registry.keyToRequestCode.get(this.key);
                if (orDefault2 != null) {
                    int intValue2 = ((Number) orDefault2).intValue();
                    pendingResults2.add(this.key);
                    try {
                        this.registry.onLaunch(intValue2, contract2, obj, options);
                        return;
                    } catch (Exception e2) {
                        pendingResults2.remove(this.key);
                        throw e2;
                    }
                } else {
                    ErrorHelper.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract2, " and input ", obj, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
        }
    }

    /**
     * Delegates removal of this key to the registry.
     */
    public void unregister() {
        this.registry.unregister(this.key);
    }
}
