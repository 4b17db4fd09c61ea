package unnamed;

import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.EffectCollage;

import java.util.List;

/**
 * Subclassing fixes the generic argument in the class signature, where reflection can read it.
 */
class BlendCollageListType extends GenericTypeRef<List<EffectCollage<BlendEffectRvItem>>> {
    public BlendCollageListType() {
    }
}
