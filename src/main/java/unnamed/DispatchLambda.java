/*
 * Implements a Kotlin no-argument function whose single switch on the fixed kind builds a value on
 * each call; nothing is cached here.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * The first value of a lazy, chosen by kind: 28 - LazyHolder2's serializer (sealed; its one
 * subclass is ScaleValue).
 */
public final class DispatchLambda implements Function0 {
    public final int kind;

    public DispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28:
                // The subclass and serializer arrays pair up by index, so ScaleValue is written
                // with ScaleValueSerializer under the serial name given first.
                return new SealedClassSerializer("unnamed.LazyHolder2",
                        Reflection.getOrCreateKotlinClass(LazyHolder2.class),
                        new KClass[]{Reflection.getOrCreateKotlinClass(ScaleValue.class)},
                        new KSerializer[]{ScaleValueSerializer.INSTANCE},
                        new Annotation[0]);
            // Any kind other than 28 returns null rather than failing.
            default:
                return null;
        }
    }
}
