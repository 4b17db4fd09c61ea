/*
 * Turns type objects into strings, with the behaviour chosen by kind. Kind 0 takes a type
 * projection and renders it as "*" for a star projection. Otherwise it renders the type, prefixed
 * by the projection kind when that kind is not INVARIANT. Any other kind takes a KotlinType and
 * returns its rendered string directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TypeRenderer implements Function1 {
    public final int kind;

    public final TypeStringRenderer renderer;

    public TypeRenderer(TypeStringRenderer renderer, int n) {
        this.kind = n;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final TypeStringRenderer typeStringRenderer = this.renderer;
        switch (kind) {
            case 0: {
                final TypeProjection projection = (TypeProjection) o;
                // getClass() serves as a null check, throwing NullPointerException on a null
                // argument.
                projection.getClass();
                String s;
                if (projection.isStar()) {
                    s = "*";
                } else {
                    final KotlinType type = projection.getType();
                    type.getClass();
                    s = typeStringRenderer.renderType(type);
                    if (projection.getKind() != ClassifierType.INVARIANT) {
                        // The prefix is the kind's string form followed by a space, placed before
                        // the rendered type.
                        s = projection.getKind() + " " + s;
                    }
                }
                return s;
            }
            default: {
                final KotlinType type = (KotlinType) o;
                type.getClass();
                return typeStringRenderer.renderType(type);
            }
        }
    }
}
