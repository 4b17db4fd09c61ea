/*
 * Forwards to a wrapped Transformer3, and the mode fixed at construction changes a few answers. In
 * mode 0 it reports live, forwards supportsSeek, and post-processes build results with
 * AppFileUtils.projectType. In any other mode supportsSeek and isLive come from the superclass and
 * build returns the delegate's result unchanged. normalize, isNoOp and adjust forward to the
 * delegate in every mode, because both of their switch branches do the same thing.
 */
package unnamed;

public final class DelegatingFilter extends Transformer3 {
    public final int mode;

    public final Transformer3 delegate;

    @Override
    public boolean supportsSeek() {
        // Only mode 0 asks the delegate; other modes use the superclass answer.
        switch (mode) {
            case 0:
                return delegate.supportsSeek();
            default:
                return super.supportsSeek();
        }
    }

    @Override
    public boolean isLive() {
        switch (mode) {
            case 0:
                return true;
            default:
                return super.isLive();
        }
    }

    @Override
    public final ItemCollection2 normalize(ItemCollection2 itemCollection2) {
        switch (mode) {
            default:
                // getClass() makes a null argument throw NullPointerException before the delegate
                // is called.
                itemCollection2.getClass();
                return delegate.normalize(itemCollection2);
            case 1:
                itemCollection2.getClass();
                return delegate.normalize(itemCollection2);
        }
    }

    @Override
    public final TypeProjection build(KotlinType kotlinType) {
        switch (mode) {
            case 0:
                TypeProjection build = delegate.build(kotlinType);
                // A null result from the delegate is passed back as null, without projection.
                if (build == null) {
                    return null;
                }
                // The projection gets the type's declaration descriptor when that is a
                // TypeParameter, and null otherwise.
                ClassifierDescriptor descriptor = kotlinType.getConstructor().getDeclarationDescriptor();
                return AppFileUtils.projectType(build, descriptor instanceof TypeParameter ? (TypeParameter) descriptor : null);
            default:
                return delegate.build(kotlinType);
        }
    }

    @Override
    public final boolean isNoOp() {
        switch (mode) {
            default:
                return delegate.isNoOp();
            case 1:
                return delegate.isNoOp();
        }
    }

    @Override
    public final KotlinType adjust(KotlinType kotlinType, ClassifierType classifierType) {
        switch (mode) {
            default:
                // Both arguments are dereferenced, so a null in either throws NullPointerException
                // before delegation.
                kotlinType.getClass();
                classifierType.getClass();
                return delegate.adjust(kotlinType, classifierType);
            case 1:
                kotlinType.getClass();
                classifierType.getClass();
                return delegate.adjust(kotlinType, classifierType);
        }
    }

    public DelegatingFilter(Transformer3 transformer3, int i) {
        this.mode = i;
        // Every mode stores the delegate the same way; only mode affects later behaviour.
        switch (i) {
            default:
                this.delegate = transformer3;
                return;
            case 1:
                this.delegate = transformer3;
                return;
        }
    }
}
