package unnamed;

import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the blur effect list (raw/local_effect_blur): the subclass keeps List<EffectCollage<EffectRvItem>> in its
 * generic superclass, where Gson reads it.
 */
class BlurEffectListToken extends TypeToken<List<EffectCollage<EffectRvItem>>> {
    public BlurEffectListToken() {
    }
}
