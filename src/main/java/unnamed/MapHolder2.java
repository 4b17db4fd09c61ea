package unnamed;

import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModel;

public final class MapHolder2 extends ViewModel {
    /**
     * A LinkedHashMap keeps entries in insertion order when iterated.
     */
    public final LinkedHashMap map = new LinkedHashMap();
}
