package unnamed;

import java.util.ArrayList;

public interface ParamBinder extends TextEffect {
    /**
     * Returns a binder for the given types and feature group.
     */
    ParamBinder bindParams(KotlinType firstType, ArrayList types, KotlinType secondType, FeatureGroup group);
}
