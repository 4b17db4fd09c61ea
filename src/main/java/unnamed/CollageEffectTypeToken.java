/*
 * Captures the full generic type List of EffectCollage of BlendEffectRvItem, so Gson can read such
 * a list from JSON through getType().
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.EffectCollage;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class CollageEffectTypeToken extends TypeToken<List<EffectCollage<BlendEffectRvItem>>> {
    public CollageEffectTypeToken() {}
}
