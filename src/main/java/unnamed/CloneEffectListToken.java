package unnamed;

import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the clone effect list (raw/local_effect_clone): the subclass keeps List<EffectCollage<BlendEffectRvItem>> in its
 * generic superclass, where Gson reads it.
 */
class CloneEffectListToken extends TypeToken<List<EffectCollage<BlendEffectRvItem>>> {
    public CloneEffectListToken() {
    }
}
