// Stand-in for kotlin-reflect (FqName) internals that MultiTypeHolder2 case e names; nothing in the app creates that case.
package unnamed;

/** A dotted name; the root is the empty name. */
public final class vo2 {
    public final String text;

    public vo2(String text) {
        this.text = text;
    }

    public boolean isRoot() {
        return text.isEmpty();
    }

    public vo2 parent() {
        int dot = text.lastIndexOf('.');
        return new vo2(dot < 0 ? "" : text.substring(0, dot));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof vo2 && ((vo2) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
