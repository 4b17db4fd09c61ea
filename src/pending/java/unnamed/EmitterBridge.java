/*
 * Merges Flow and Emitter, redeclaring emit with an Object value and continuation.
 */
package unnamed;

public interface EmitterBridge extends Flow, Emitter {
	@Override
	Object emit(Object value, Continuation2 continuation);
}
