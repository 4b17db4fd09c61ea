/*
 * Filters HomeFunctionItem objects by their getmType() value, chosen by mType: mode 0 keeps type
 * 36, mode 1 keeps type 37, and any other mode keeps type -1.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;

import java.util.function.Predicate;

public final class HomeFunctionTypePredicate implements Predicate {
    public final int mType;

    public HomeFunctionTypePredicate(int mType) {
        this.mType = mType;
    }

    @Override
    public final boolean test(Object obj) {
        // The cast is unchecked, so any other object throws ClassCastException.
        HomeFunctionItem homeFunctionItem = (HomeFunctionItem) obj;
        switch (mType) {
            case 0:
                return homeFunctionItem.getmType() == 36;
            case 1:
                return homeFunctionItem.getmType() == 37;
            default:
                return homeFunctionItem.getmType() == -1;
        }
    }
}
