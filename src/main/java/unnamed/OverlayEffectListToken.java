package unnamed;

import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.OverlayEffectRvItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the overlay effect list (raw/local_effect_overlay): the subclass keeps List<EffectCollage<OverlayEffectRvItem>> in its
 * generic superclass, where Gson reads it.
 */
class OverlayEffectListToken extends TypeToken<List<EffectCollage<OverlayEffectRvItem>>> {
    public OverlayEffectListToken() {
    }
}
