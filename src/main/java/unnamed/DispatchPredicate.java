package unnamed;

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem;
import com.bravonex.pridavio.data.itembean.toolsconfig.ToolsConfig;

import java.util.function.Predicate;

/**
 * A list filter; kind selects the test. 7: the save page's list of further tools
 * (ImageSaveFragment) drops the tool the picture was just made with, the one of the page's
 * ToolsConfig.
 */
public final class DispatchPredicate implements Predicate<HomeFunctionItem> {
    public final int kind;
    public final Object target;

    public DispatchPredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(HomeFunctionItem item) {
        switch (this.kind) {
            case 7:
                return item != null && item.getmType() == ((ToolsConfig) this.target).getMType();
            default:
                return false;
        }
    }
}
