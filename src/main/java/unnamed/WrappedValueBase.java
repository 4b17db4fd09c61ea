// Stand-in for kotlinx.coroutines internals (the box of a job's incomplete state) that WrappedValue extends; nothing in the app creates one.
package unnamed;

/** A box around one state value (the subclass holds it). */
public abstract class WrappedValueBase {
}
