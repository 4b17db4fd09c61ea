package unnamed;

import com.bravonex.pridavio.data.event.ProFromIdentify;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;

/**
 * Marks a Pro page opened for a carton item (CartonFragmentBase.showProFragment): when the page closes after a
 * purchase, that item is processed.
 */
public final class CartonProIdentify implements ProFromIdentify {
    public CartonItem item;
}
