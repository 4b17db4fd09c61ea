/*
 * Final BaseFieldWrapper built from a reflected Field and a flag, also a MemberWrapper.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectFieldWrapper extends BaseFieldWrapper implements MemberWrapper {
    public ReflectFieldWrapper(Field field, boolean flag) {
        super(field, flag);
    }
}
