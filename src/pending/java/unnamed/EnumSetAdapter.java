/*
 * Builds an empty EnumSet for a declared parameterized type and wraps a completer in a cancellable
 * future. createInstance reads the first type argument and requires it to be a plain Class. A raw
 * type, or a wildcard or variable argument, throws Gson's JsonIOException.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetAdapter implements FutureResolver, ResponseParser2 {
    public final Type type;

    public EnumSetAdapter(Type type) {
        this.type = type;
    }

    @Override
    public final Object createInstance() {
        Type type = this.type;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        // For EnumSet<Color> the argument is Color.class and noneOf returns an empty set of that
        // enum. For EnumSet<? extends Color> the argument is a WildcardType, which fails.
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            Class cls = (Class) elementType;
            EnumSet noneOf = EnumSet.noneOf(cls);
            return noneOf;
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    @Override
    public final Type getType() {
        return this.type;
    }

    @Override
    public final Object deserialize(FutureCompleter completer) {
        CancellableFuture cancellableFuture = new CancellableFuture(completer);
        completer.addCancelListener(new MultiTypeHandler2(10, cancellableFuture));
        return cancellableFuture;
    }
}
