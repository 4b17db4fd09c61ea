/*
 * Field-backed reflective callable whose mode decides what setValues does: mode 1 also hands a
 * copy of the values to applyValues after the base call, while other modes only delegate. The
 * two-argument constructor fixes mode 0, enables the callable and rejects a null field.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldModeAccessor extends ReflectiveCallable
{
    public final int mode2;

    public FieldModeAccessor(final Field field, final boolean isVoidReturn) {
        super(field, isVoidReturn, true);
        mode2 = 0;
        field.getClass();
    }

    @Override
    public void setValues(final Object[] values) {
        switch (mode2) {
            default: {
                super.setValues(values);
                return;
            }
            case 1: {
                values.getClass();
                super.setValues(values);
                this.applyValues(ArrayCopyUtil.copy(values));
                return;
            }
        }
    }

    public FieldModeAccessor(final Field field, final boolean isVoidReturn, final boolean enabled, final int mode) {
        super(field, isVoidReturn, enabled);
        mode2 = mode;
    }
}
