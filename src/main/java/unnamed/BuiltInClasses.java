// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

import java.util.Collections;

/** The ids of Kotlin's built-in classes; none are listed here (no built-ins metadata is loaded). */
public final class BuiltInClasses {
    public static final Iterable classIds = Collections.emptyList();

    private BuiltInClasses() {
    }
}
