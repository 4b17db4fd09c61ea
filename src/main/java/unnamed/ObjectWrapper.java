// Stand-in for library internals that DispatchHolder names: the emoji2 EditText helper's holder (a DispatchHolder of case 14 for the EditText) and Gson's no-argument constructor creator (kind 11).
package unnamed;

import android.widget.EditText;

import java.lang.reflect.Constructor;

public class ObjectWrapper implements InstanceConstructor {
    public final int kind;
    public final Object target;

    public ObjectWrapper(EditText editText) {
        this.kind = 14;
        this.target = new DispatchHolder(editText, 14);
    }

    public ObjectWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 11: a new instance through the wrapped no-argument constructor. */
    @Override
    public Object newInstance() {
        try {
            return ((Constructor) target).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to invoke " + target + " with no args", e);
        }
    }
}
