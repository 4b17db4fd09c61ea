// Stand-in for kotlin-reflect (the renderer's type lambda) internals that StorageConfigManager case visitClass names; nothing in the app creates that case.
package unnamed;

import kotlin.jvm.functions.Function1;

/** Renders one type for a joined list (kind 1: a supertype). */
public final class RendererLambda implements Function1<Object, CharSequence> {
    public final DeclarationRenderer renderer;
    public final int kind;

    public RendererLambda(DeclarationRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object type) {
        return renderer.renderType((TypeRef) type);
    }
}
