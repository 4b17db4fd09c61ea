/*
 * Invokes a reflected constructor, placing the stored instance ahead of the caller's values; kind
 * picks both the parameter types given to ReflectionCaller and the argument list built in call.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ConstructorMethod extends ReflectionCaller implements ArgumentCaller {
    public final int kind;
    public final Object instance;

    public ConstructorMethod(Constructor constructor, Object instance, int kind) {
        // Kind 1 reports every generic parameter type; otherwise two or fewer parameters report
        // none, and longer lists are cut from 1 to length - 1, matching the leading instance and
        // trailing null that call adds for kind 0.
        super(constructor, constructor.getDeclaringClass(), null, kind == 1 ? constructor.getGenericParameterTypes() : constructor.getGenericParameterTypes().length <= 2 ? new Type[0] : (Type[]) ArrayRanges.copyOfRange(1, (constructor.getGenericParameterTypes().length - 1), constructor.getGenericParameterTypes()));
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object call(Object[] values) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        int kind = this.kind;
        Object instance = this.instance;
        Member constructor = this.member;
        // values must be non-null, and checkArguments runs before any constructor call.
        values.getClass();
        switch (kind) {
            // Kind 0 passes instance, then the values, then a trailing null.
            case 0:
                checkArguments(values);

                Constructor declaredConstructor = (Constructor) constructor;
                OpacitySeekListener opacitySeekListener = new OpacitySeekListener(3);
                opacitySeekListener.add(instance);

                opacitySeekListener.addSpread(values);
                opacitySeekListener.add(null);

                ArrayList arrayList = (ArrayList) opacitySeekListener.list;

                return declaredConstructor.newInstance(arrayList.toArray(new Object[arrayList.size()]));
            // Every other kind passes instance followed by the values only.
            default:
                checkArguments(values);

                Constructor declaredConstructor2 = (Constructor) constructor;
                OpacitySeekListener opacitySeekListener2 = new OpacitySeekListener(2);
                opacitySeekListener2.add(instance);
                opacitySeekListener2.addSpread(values);

                ArrayList arrayList2 = (ArrayList) opacitySeekListener2.list;

                return declaredConstructor2.newInstance(arrayList2.toArray(new Object[arrayList2.size()]));
        }
    }
}
