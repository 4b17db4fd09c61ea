/*
 * Array-backed list of objects: size counts the used slots at the front of array, which may be
 * longer. Each mutator calls ensureMutable first and bumps modCount, and index checks report
 * through ErrorLogger.throwException. A full array grows through CapacityUtil.growCapacity.
 * EMPTY_LIST is built with the mutability flag false and shares EMPTY_ARRAY, while
 * mutableCopyWithCapacity produces a mutable copy.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaef;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractMutableList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    /**
     * The index may equal size, which appends. With spare room the tail shifts right one slot in
     * place; otherwise a larger array is allocated and the head and tail are copied around the
     * gap. For size 3 and index 1, elements 1 and 2 move to slots 2 and 3, and obj lands at 1.
     */
    @Override
    public final void add(int i, Object obj) {
        int i2;
        ensureMutable();
        if (i < 0 || i > (i2 = this.size)) {
            ErrorLogger.throwException(ProtoReader.buildIndexMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
            return;
        }
        int i3 = i + 1;
        Object[] objArr = this.array;
        int length = objArr.length;
        if (i2 < length) {
            System.arraycopy(objArr, i, objArr, i3, i2 - i);
        } else {
            Object[] objArr2 = new Object[CapacityUtil.growCapacity(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, objArr2, 0, i);
            System.arraycopy(this.array, i, objArr2, i3, this.size - i);
            this.array = objArr2;
        }
        this.array[i] = obj;
        this.size++;
        this.modCount++;
    }

    /**
     * Capacity must be at least size, otherwise throwIllegalArgument is called, and Arrays.copyOf
     * pads the extra slots with null. A capacity of 0, which means size 0, reuses EMPTY_ARRAY, and
     * the copy is always marked mutable.
     */
    @Override
    public final zzaef mutableCopyWithCapacity(int i) {
        Object[] objArr;
        if (i >= this.size) {
            if (i == 0) {
                objArr = EMPTY_ARRAY;
            } else {
                objArr = Arrays.copyOf(this.array, i);
            }
            return new ObjectArrayList(objArr, this.size, true);
        }
        MultiTaskHelper.throwIllegalArgument();
        return null;
    }

    /**
     * Another ObjectArrayList is compared array to array, other RandomAccess lists through get,
     * and non-RandomAccess lists through the superclass. Elements are compared with this list's
     * element.equals, so a null element here throws NullPointerException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int i = this.size;
        if (i != list.size()) {
            return false;
        }
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList objectArrayList = (ObjectArrayList) obj;
            for (int i2 = 0; i2 < i; i2++) {
                if (!this.array[i2].equals(objectArrayList.array[i2])) {
                    return false;
                }
            }
            return true;
        }
        for (int i3 = 0; i3 < i; i3++) {
            if (!this.array[i3].equals(list.get(i3))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    /**
     * Same formula as List.hashCode, starting at 1 and folding 31*h plus each element's hash: a
     * single element with hash 5 gives 36.
     */
    @Override
    public final int hashCode() {
        int i2 = 1;
        for (int i3 = 0; i3 < this.size; i3++) {
            i2 = (i2 * 31) + this.array[i3].hashCode();
        }
        return i2;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            ErrorLogger.throwException(ProtoReader.buildIndexMessage(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
    }

    /**
     * Elements after i shift left by one; removing the last element needs no copy.
     */
    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * When size equals the array length, the array is first enlarged through growCapacity; obj is
     * then written at the old size.
     */
    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int i2 = this.size;
        Object[] objArr = this.array;
        int length = objArr.length;
        if (i2 == length) {
            this.array = Arrays.copyOf(this.array, CapacityUtil.growCapacity(length, 3, 2, 1, 10));
        }
        Object[] objArr3 = this.array;
        int i3 = this.size;
        this.size = i3 + 1;
        objArr3[i3] = obj;
        this.modCount++;
        return true;
    }
}
