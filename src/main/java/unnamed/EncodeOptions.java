// Stand-in for Glide internals (a drawable resource encoder) that DispatchHolder case 4 names; nothing in the app creates that case.
package unnamed;

/** Encoding options. */
public class EncodeOptions {
}
