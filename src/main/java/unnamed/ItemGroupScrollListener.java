/*
 * Kotlin Function1 callback that turns each absolute float it receives into a delta against the
 * previous value, kept in a shared FloatRef. It offsets the ItemGroupView by that delta, then
 * stores the new value. Both mode branches do the same thing.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import com.bravonex.pridavio.widget.proview.ItemGroupView;

import kotlin.jvm.functions.Function1;

public final class ItemGroupScrollListener implements Function1 {
    public final int mode;
    public final ItemGroupView view;
    /**
     * Shared with the creator so the baseline survives between calls.
     */
    public final Ref.FloatRef lastValue;

    public ItemGroupScrollListener(ItemGroupView itemGroupView, Ref.FloatRef mutableFloat, int i) {
        this.mode = i;
        this.view = itemGroupView;
        this.lastValue = mutableFloat;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitObject unit = UnitObject.instance;
        Ref.FloatRef lastValue = this.lastValue;
        ItemGroupView view = this.view;
        float floatValue = (Float) obj;
        switch (this.mode) {
            case 0:
                // Example: last 10, new 14 offsets the items by 4 and stores 14.
                view.offsetItems(floatValue - lastValue.element);
                lastValue.element = floatValue;
                return unit;
            default:
                float delta = floatValue - lastValue.element;
                view.offsetItems(delta);
                lastValue.element = floatValue;
                return unit;
        }
    }
}
