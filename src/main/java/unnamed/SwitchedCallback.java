// Stand-in for a library's shared switch callback internals that StorageConfigManager case SHARED_CALLBACK names; nothing in the app creates that case.
package unnamed;

/** A callback that switches on its kind. */
public final class SwitchedCallback {
    public final int kind;

    public SwitchedCallback(int kind) {
        this.kind = kind;
    }
}
