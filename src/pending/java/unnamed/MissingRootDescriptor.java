/*
 * Stands for a root descriptor that could not be found: its name is the missing name prefixed with
 * "<missing root>:", it carries the exception that explains the absence, and it derives child
 * descriptors of this same kind. Strictness, once set, passes to every descendant.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.android.gms.internal.measurement.zzws;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootDescriptor extends BaseDescriptor implements RootDescriptor {

    public final Exception missingDescException;
    public final boolean enforceStrict;


    /**
     * The exception comes from parent, so when parent is also of this kind a whole chain of
     * derived descriptors reports the first one's exception.
     */
    public MissingRootDescriptor(final String missingDescName,
                                 final RootDescriptor parent,
                                 final zzwl parentProto,
                                 final boolean enforceStrict,
                                 final zzwq resolver) {
        super("<missing root>:".concat(missingDescName),
                (com.google.android.gms.internal.measurement.j) parent,
                zzwl.a(parentProto, com.google.android.gms.internal.measurement.k.f),
                resolver);

        this.missingDescException = parent.getException();
        this.enforceStrict = enforceStrict;
    }

    /**
     * Builds a top-level descriptor from an explicit exception; it starts out non-strict.
     */
    public MissingRootDescriptor(UUID serviceId, String missingServiceName, String fullMissingName, zzwl serviceProto,  zzvr exception, zzwq resolver) {
        super("<missing root>:".concat(fullMissingName),
                serviceId,
                missingServiceName,
                zzwl.a(serviceProto, com.google.android.gms.internal.measurement.k.f),
                resolver);
        missingDescException = exception;
        enforceStrict = false;
    }

    @Override public final zzwl getDefaultInstance() {
        return com.google.android.gms.internal.measurement.k.e;
    }

    @Override public final MissingRootDescriptor deriveWith(
            final String missingDescName,
            final zzwl parentProto,
            final boolean isResolvedOrNonRecursive,
            final zzwq resolver) {

        boolean enforceStrict = this.enforceStrict;
        if (isResolvedOrNonRecursive && !this.enforceStrict) {
            AtomicReference reference = zzvy.a;
        }
        // Strict when this one is strict or the caller passes true: (false, true) gives true,
        // (true, either) gives true, and (false, false) gives false.
        enforceStrict = (isResolvedOrNonRecursive && !this.enforceStrict) || (this.enforceStrict);
        return new MissingRootDescriptor(missingDescName, this, parentProto,
                enforceStrict,resolver);
    }

    @Override public final zzws deriveStrict(
            final String missingDescName,
            final zzwl parentProto,
            final zzwq resolver) {
        AtomicReference reference = zzvy.a;
        // Derived descriptor is always strict
        return deriveWith(  missingDescName,
                parentProto,
                true,
                        resolver);
    }

    @Override
    public final Exception getException() {
        return missingDescException;
    }
}
