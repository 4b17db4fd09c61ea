/*
 * Function reference singleton for Emitter.emit with arity 3: invoke takes the emitter as
 * receiver, then the value and the continuation, and forwards them to emit.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class EmitReference extends FunctionReferenceBase implements TriFunction {
    public static final EmitReference INSTANCE = new EmitReference(3, Emitter.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments of the wrong types fail with ClassCastException.
        return ((Emitter) p0).emit(p1, (Continuation) p2);
    }

    public EmitReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
