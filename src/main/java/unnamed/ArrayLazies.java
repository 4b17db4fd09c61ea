// Stand-in for ExoPlayer internals (the empty list its track selection parameters start from) that RequestConfig names; nothing in the app creates them.
package unnamed;

/** The empty Lazies every list field of RequestConfig starts at. */
public final class ArrayLazies extends Lazies {
    public static final ArrayLazies EMPTY = new ArrayLazies();

    private ArrayLazies() {
    }
}
