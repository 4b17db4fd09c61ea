/*
 * Holds one shared default client, built by Lazies.lazy around a BitmapBlur(15).
 */
package unnamed;

public interface ClientHolder {
    ArrayBackedImmutableList defaultClient = Lazies.lazy(new BitmapBlur(15));
}
