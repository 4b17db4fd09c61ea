/*
 * Subclassing TypeToken keeps the full generic type List<EffectCollage<BlendEffectRvItem>>
 * available to Gson at runtime, so JSON can be read into that exact list type.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.EffectCollage;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class BlendCollageListType extends TypeToken<List<EffectCollage<BlendEffectRvItem>>> {
    public BlendCollageListType() {
    }
}
