/*
 * Base for components tracked by their host. Construction increments the host's A counter.
 * initialize calls the subclass hook doInitialize, and ensureInitialized throws until the
 * initialized flag is set.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzic;

public abstract class InitializableComponent extends HostedComponent {

    public boolean initialized;

    public InitializableComponent(zzic host) {
        super(host);
        zzic hostInstance = (zzic) this.host;
        hostInstance.A++;
    }

    public final void ensureInitialized() {
        if(this.initialized) {
            return;
        }
        MultiFunctionAdapter.throwIllegalState("Not initialized");
    }

    public final void initialize() {
        if(!this.initialized) {
            // The flag and the host's C counter are updated only when doInitialize returns false.
            // A true result leaves the component uninitialised, so initialize may be called again.
            if(!this.doInitialize()) {
                ((zzic)this.host).C.incrementAndGet();
                this.initialized = true;
            }
            return;
        }

        // Any call after a successful initialisation throws.
        MultiFunctionAdapter.throwIllegalState("Can\'t initialize twice");
    }

    public abstract boolean doInitialize();
}
