// Stand-in for kotlinx.coroutines internals (a named marker symbol) that AppHelpers' job-state constants name.
package unnamed;

/** A marker object known by its name. */
public final class NamedSymbol {
    public final String name;
    public final int kind;

    public NamedSymbol(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}
