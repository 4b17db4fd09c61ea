/*
 * Gson TypeToken subclass that captures the generic type List<EffectCollage<BlendEffectRvItem>>,
 * so Gson can deserialize such lists.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.EffectCollage;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class BlendEffectListToken
        extends TypeToken<List<EffectCollage<BlendEffectRvItem>>> {
    public BlendEffectListToken() {}
}
