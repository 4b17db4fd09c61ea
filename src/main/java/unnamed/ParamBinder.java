/*
 * TextEffect that yields a binder bound to given Kotlin types and a pair.
 */
package unnamed;

import java.util.ArrayList;
import androidx.core.util.Pair;

public interface ParamBinder extends TextEffect {
    ParamBinder bindParams(KotlinType firstType, ArrayList types, KotlinType secondType, Pair group);
}
