/*
 * Wraps a reflected field or method so it can be called with an argument array. The Field
 * constructor sets kind 0: call checks the arguments, sets the field from the last argument and
 * returns UnitObject.instance. The Method constructors set kind 1 and go through invokeMethod.
 * isVoidReturn holds the reject-null flag for fields and the void-return flag for methods.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public abstract class ReflectiveCallable extends MemberCaller {
   // 0 for field setters, 1 for methods
   public int kind;
   // for field setters: whether a null value is rejected
   public final boolean isVoidReturn;

   public ReflectiveCallable(Field field, boolean rejectNull, boolean hasReceiver) {
      // A field setter takes the field's type as its one value parameter and reports a Void
      // return; the declaring class is passed only when a receiver is expected.
      super(field, Void.TYPE, hasReceiver ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
      kind = 0;
      this.isVoidReturn = rejectNull;
   }

   @Override
   public void checkArguments(Object[] args) {
      switch (this.kind) {
         case 0:
            args.getClass();
            super.checkArguments(args);
            // With the flag set, a null last argument (the value) is rejected through
            // throwIllegalArgumentMessage.
            if (this.isVoidReturn && ArrayCopyUtil.last(args) == null) {
               MultiFunctionAdapter.throwIllegalArgumentMessage("null is not allowed as a value for this property.");
            }
            return;
         default:
            super.checkArguments(args);
      }
   }

   public Object invokeMethod(Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
      args.getClass();
      // The method receives a copy of the argument array; a void method's null result is replaced
      // by UnitObject.instance.
      Object result = ((Method)this.member).invoke(receiver, Arrays.copyOf(args, args.length));
      if (this.isVoidReturn) {
         result = UnitObject.instance;
      }

      return result;
   }

   @Override
   public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
      args.getClass();
      this.checkArguments(args);
      Field field = (Field)this.member;
      Object receiver;
      // With a receiver class the first argument is the target object, and the value is always the
      // last: [obj, 5] sets obj's field to 5, while a static field takes [5].
      if (this.instanceClass != null) {
         receiver = ArrayCopyUtil.first(args);
      } else {
         receiver = null;
      }

      field.set(receiver, ArrayCopyUtil.last(args));
      return UnitObject.instance;
   }

   public ReflectiveCallable(Method method, boolean hasReceiver, Type[] parameterTypes) {
      super(method, method.getGenericReturnType(), hasReceiver ? method.getDeclaringClass() : null, parameterTypes);
      kind = 1;
      // Only a return type of exactly void counts.
      isVoidReturn = method.getGenericReturnType().equals(void.class);
   }

   // bit 2 of the mask: the receiver flag defaults to the method being non-static
   public ReflectiveCallable(Method method, boolean hasReceiver, int defaultsMask) {
      // When (defaultsMask & 2) is non-zero the passed hasReceiver is ignored. For example, mask 3
      // on a static method gives no receiver, and on an instance method gives one.
      this(method, (defaultsMask & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : hasReceiver,
            method.getGenericParameterTypes());
   }
}
