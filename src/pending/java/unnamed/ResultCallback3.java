/*
 * Combines BaseCallback with Kotlin's one-argument Function1 without adding members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ResultCallback3 extends BaseCallback, Function1 {
}
