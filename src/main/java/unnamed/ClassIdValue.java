// Stand-in for kotlin-reflect internals (a declaration name) that MultiRoleHolder case 4 names; nothing in the app creates that case.
package unnamed;

public final class ClassIdValue {
    public final String name;
    public final boolean special;

    public ClassIdValue(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    public static ClassIdValue identifier(String name) {
        return new ClassIdValue(name, false);
    }

    public static ClassIdValue special(String name) {
        return new ClassIdValue(name, true);
    }

    /** A plain identifier: not empty, not special ("<...>") and without '.', '/' or '\\'. */
    public static boolean isValidIdentifier(String name) {
        if (name == null || name.isEmpty() || name.startsWith("<")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '.' || c == '/' || c == '\\') {
                return false;
            }
        }
        return true;
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassIdValue && ((ClassIdValue) o).special == special && ((ClassIdValue) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
