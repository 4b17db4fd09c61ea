package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Combines ReadableValue and Function0 without adding members.
 */
public interface ValueProvider2 extends ReadableValue, Function0 {
}
