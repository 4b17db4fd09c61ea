package com.bravonex.pridavio.data.itembean.effect;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.List;

/**
 * One effect tab; T is the item type its JSON file holds, which Gson reads through the list token.
 */
public class EffectCollage<T extends EffectRvItem> extends BaseGroupElement {
    public String mEffectType;
    public List<EffectGroup<T>> mGroups;
    /** The filter name of the tab's effects; an item without its own takes this one (EffectGroupsLoader). */
    public String mEffectFilterName;
}
