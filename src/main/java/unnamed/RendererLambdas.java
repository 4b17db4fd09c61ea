// Stand-in for kotlin-reflect (the renderer's constant lambdas) internals that StorageConfigManager case visitConstructor names; nothing in the app creates that case.
package unnamed;

import kotlin.jvm.functions.Function1;

/** EMPTY_STRING writes "" for each element (the delegation call's placeholders). */
public final class RendererLambdas {
    public static final Function1<Object, CharSequence> EMPTY_STRING = element -> "";

    private RendererLambdas() {
    }
}
