package unnamed;

import com.bravonex.pridavio.data.itembean.tools.CartonGroup;
import java.util.concurrent.Callable;

/**
 * Background loads of the AI tool screens. Kind 5: the carton style groups of the downloaded
 * AIGC config (config type 5).
 */
public final class TaskCallable implements Callable<Object> {
    public final int kind;
    public final Object target;

    public TaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        return ConfigProvider.getInstance().loadList(5, CartonGroup.class);
    }
}
