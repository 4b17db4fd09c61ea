/*
 * Four constants; their declaration order fixes ordinals 0 through 3.
 */
package unnamed;

public enum FilterMode {
    IncludeAll,
    IncludeAny,
    ExcludeAll,
    ExcludeAny;

    private FilterMode() {
    }
}
