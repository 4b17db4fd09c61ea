/*
 * Abstract ConstraintLayout base that also implements ViewContract2. It is built with a null
 * context and attributes, and DEFAULT_MODE is 0.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewContract2 {

    public static final int DEFAULT_MODE;

    protected BaseConstraintLayout() {
        super(null, null);
    }

    static
    {
        DEFAULT_MODE = 0;
    }
}
