package unnamed;

/** A tattoo's opacity, 0-100. */
public final class Opacity {
    public static final Companion Companion = new Companion();
    public final int value;


    public Opacity(int value) {
        this.value = value;

    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Opacity && (((Opacity) obj).value == value);
    }

    @Override
    public int hashCode() {
        return value;
    }

    /** The class's companion, as Kotlin callers name it. */
    public static final class Companion {
    }
}
