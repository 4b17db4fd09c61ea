package unnamed;
import androidx.lifecycle.ViewModel;
import kotlin.reflect.KClass;

public class ClassResolver implements StoreFactory {
    public static ClassResolver instance;

    /**
     * Every lookup resolves by Java class alone; any extras are ignored.
     */
    @Override
    public ViewModel getStore(Class cls) {
        return MultiLineLayout.createStore(cls);
    }

    @Override
    public ViewModel getStore(Class cls, LinkedStringMap extras) {
        return getStore(cls);
    }

    @Override
    public final ViewModel getStore(KClass runtimeClass, LinkedStringMap extras) {
        // Null runtime class throws here before conversion to a Java class.
        runtimeClass.getClass();
        return getStore(AppUtils.getJavaClass(runtimeClass), extras);
    }
}
