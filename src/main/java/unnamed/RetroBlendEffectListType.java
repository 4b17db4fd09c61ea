package unnamed;

import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the retro blend effect list (raw/local_effect_blend_retro): the subclass keeps List<EffectCollage<BlendEffectRvItem>> in its
 * generic superclass, where Gson reads it.
 */
class RetroBlendEffectListType extends TypeToken<List<EffectCollage<BlendEffectRvItem>>> {
    public RetroBlendEffectListType() {
    }
}
