/*
 * Supplies pages to a ViewPager2 in one of three modes picked by the type field. Mode 0 treats
 * data as a list whose elements are either ready fragments or Kotlin classes that map to tattoo
 * editing pages. Mode 1 uses the list only for its size and creates a numbered
 * TattooInsideFragment for each position. Any other type, including the 2 set by the container
 * constructor, serves two hair pages cached in the container's fragmentsByPosition map. The page
 * count follows the same split: list size for modes 0 and 1, and 2 otherwise.
 */
package unnamed;

import android.os.Bundle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class HairStateAdapter extends FragmentStateAdapter {
    public final int type;
    public Object data;

    public HairStateAdapter(HairContainerFragment hairContainerFragment) {
        super(hairContainerFragment);
        this.type = 2;
        this.data = hairContainerFragment;
    }

    /**
     * Only the container constructor sets data. With this constructor the caller must assign a
     * List to data before the pager asks for a count or a page, or getItemCount fails on null.
     */
    public HairStateAdapter(int i, Fragment fragment) {
        super(fragment);
        this.type = i;
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.type) {
            case 0:
                // TattooEditFragment hands the pager its page fragments themselves (the keys of its tabs).
                Object page = ((List) this.data).get(i);
                if (page instanceof Fragment) {
                    return (Fragment) page;
                }
                // Any element that is not a Fragment must be a KClass, or this cast throws
                // ClassCastException. The classes are then compared in turn, and the first equal
                // one picks the page.
                KClass typeParameterSerializers = (KClass) ((List) this.data).get(i);
                if (java.util.Objects.equals(typeParameterSerializers, Reflection.getOrCreateKotlinClass(ScaleValue.class))) {
                    return new TattooEditAdjustFragment();
                }
                if (java.util.Objects.equals(typeParameterSerializers, Reflection.getOrCreateKotlinClass(BlendStyle.class))) {
                    return new TattooEditBlendFragment();
                }
                if (java.util.Objects.equals(typeParameterSerializers, Reflection.getOrCreateKotlinClass(ValueClamper.class))) {
                    return new TattooEditEraserFragment();
                }
                if (java.util.Objects.equals(typeParameterSerializers, Reflection.getOrCreateKotlinClass(ShadowSettings.class))) {
                    return new TattooEditRealFragment();
                }
                if (java.util.Objects.equals(typeParameterSerializers, Reflection.getOrCreateKotlinClass(LayerStyle.class))) {
                    return new TattooEditBodyFitFragment();
                }
                if (java.util.Objects.equals(typeParameterSerializers, Reflection.getOrCreateKotlinClass(ColorInt.class))) {
                    return new TattooEditColorFragment();
                }
                // A class that matches none of the six gets the fallback page rather than an
                // exception.
                return new TattooEditFallbackFragment();
            case 1:
                // A new fragment is built on every call, and its position is stored in its
                // arguments under TATTOO_INSIDE_FRAGMENT_INDEX.
                Fragment fragment = new TattooInsideFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("TATTOO_INSIDE_FRAGMENT_INDEX", i);
                fragment.setArguments(bundle);
                return fragment;
            // Reached for every type other than 0 and 1. data must then be the
            // HairContainerFragment, or the cast throws.
            default:
                HairStyleFragment sizingFragment;
                HairContainerFragment hairContainerFragment = (HairContainerFragment) this.data;
                // Pages are cached per position in the container, so a second request for the same
                // position returns the same instance instead of building a new one.
                HairStyleFragment hairStyleFragment = hairContainerFragment.fragmentsByPosition.get(i);
                if (hairStyleFragment == null) {
                    // Position 0 gets the hair group. Any other position gets hair_color, which in
                    // practice means position 1, since the count is 2.
                    if (i == 0) {
                        sizingFragment = new HairStyleFragment();
                        sizingFragment.setGroupType("hair");
                    } else {
                        sizingFragment = new HairStyleFragment();
                        sizingFragment.setGroupType("hair_color");
                    }
                    // Each new page receives the container's own arguments, so both hair pages are
                    // opened with whatever the container was given.
                    sizingFragment.setArguments(hairContainerFragment.getArguments());
                    hairContainerFragment.fragmentsByPosition.put(i, sizingFragment);
                    return sizingFragment;
                }
                return hairStyleFragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return ((List) this.data).size();
            case 1:
                return ((List) this.data).size();
            default:
                // Fixed at two to match the hair and hair_color pages built in createFragment.
                return 2;
        }
    }
}
