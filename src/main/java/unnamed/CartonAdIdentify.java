package unnamed;

import com.bravonex.pridavio.data.event.ProFromIdentify;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;

/**
 * Marks a Pro page opened from a carton item's reward-ad offer: when a non-Pro user closes it, the item's
 * reward-ad unlock starts.
 */
public final class CartonAdIdentify implements ProFromIdentify {
    public CartonItem item;
}
