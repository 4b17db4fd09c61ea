// Stand-in for kotlin-reflect internals (ReflectProperties.Val) that LazySoftValue and ReflectKClass's class data name; nothing in the app creates one.
package unnamed;

/** A value computed on demand (LazySoftValue's initializer and the value it hands out). */
public interface Supplier extends kotlin.jvm.functions.Function0 {
    Object invoke();
}
