/*
 * A view that adds only a two-argument constructor to BaseAttributeView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class AttributeView extends BaseAttributeView {
    public AttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
