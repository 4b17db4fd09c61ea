/*
 * Captures List<EffectCollage<FaculaEffectRvItem>> as a runtime type, so Gson can deserialize JSON
 * into that generic list.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.data.itembean.effect.FaculaEffectRvItem;

import java.util.List;

class EffectCollageListTypeToken extends com.google.gson.reflect.TypeToken<List<EffectCollage<FaculaEffectRvItem>>> {
    public EffectCollageListTypeToken() {}
}
