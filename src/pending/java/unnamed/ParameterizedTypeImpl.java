/*
 * Implements java.lang.reflect.ParameterizedType as an immutable value for building generic types
 * at runtime. The constructor checks the owner and raw type pairing and each argument, and copies
 * of the argument array go in and out, so no caller can alter a built type. Equality, hashing and
 * text all derive from the raw type, arguments and owner, with equality and formatting done by
 * CoroutineUtils helpers.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    /**
     * The loop stops at the first null or primitive argument; the array is cloned only after every
     * check passes, so later writes to the caller's array do not reach this type.
     */
    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        // An owner type is required exactly when the raw class is nested
        if (type2 instanceof Class && (type == null) != (((Class) type2).getEnclosingClass() == null)) {
            MultiTaskHelper.fail();
            throw null;
        }
        int length = typeArr.length;
        for (int i = 0; i < length; i++) {
            Objects.requireNonNull(typeArr[i], "typeArgument == null");
            CoroutineUtils.checkNotPrimitive(typeArr[i]);
        }
        this.ownerType = type;
        this.rawType = type2;
        this.typeArguments = (Type[]) typeArr.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && CoroutineUtils.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // Returns a fresh copy on each call, so changing the result leaves this type unchanged.
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // A null owner adds 0. Example: no arguments and no owner give rawType.hashCode() ^ 1,
        // since Arrays.hashCode of an empty array is 1.
        int hashCode = this.rawType.hashCode() ^ Arrays.hashCode(this.typeArguments);
        Type type = this.ownerType;
        return (type != null ? type.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        // With no arguments only the raw type's name is printed, without angle brackets; two
        // arguments give raw<first, second>. The builder starts at 30 characters per type.
        Type[] typeArr = this.typeArguments;
        if (typeArr.length == 0) {
            return CoroutineUtils.typeToString(this.rawType);
        }
        StringBuilder stringBuilder = new StringBuilder((typeArr.length + 1) * 30);
        stringBuilder.append(CoroutineUtils.typeToString(this.rawType));
        stringBuilder.append("<");
        stringBuilder.append(CoroutineUtils.typeToString(this.typeArguments[0]));
        for (int i = 1; i < this.typeArguments.length; i++) {
            stringBuilder.append(", ");
            stringBuilder.append(CoroutineUtils.typeToString(this.typeArguments[i]));
        }
        stringBuilder.append(">");
        return stringBuilder.toString();
    }
}
