// Stand-in for library internals that Defaults.defaultConfig names (built with kind 13); nothing in the app reads that constant.
package unnamed;

public final class DefaultValue {
    public final int kind;

    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
