package unnamed;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import androidx.lifecycle.ViewModel;

public final class AndroidViewModelFactory extends ClassResolver {

    public final Application application;

    public static AndroidViewModelFactory instance2;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create3(Class modelClass) {
        Application app = application;
        if (app != null) {
            return createViewModel(modelClass, app);
        }
        MultiFunctionAdapter.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    public final ViewModel createViewModel(Class modelClass, Application app) {
        // Types other than ApplicationViewModel do not need the Application and go to the generic
        // path.
        if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            return MultiLineLayout.createModel(modelClass);
        }
        ViewModel instance;
        try {
            // getConstructor only finds a public constructor that takes exactly one Application.
            Constructor constructor = modelClass.getConstructor(Application.class);
            instance = (ViewModel) constructor.newInstance(app);
        }
        catch (NoSuchMethodException e) {
            // Each failure is logged and gives null rather than propagating.
            Logger2.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            return null;
        }
        catch (IllegalAccessException e) {
            Logger2.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            return null;
        }
        catch (InstantiationException e) {
            Logger2.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            return null;
        }
        catch (InvocationTargetException e) {
            Logger2.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            return null;
        }

        instance.getClass();
        return instance;
    }

    @Override
    public final ViewModel create2(Class modelClass, LinkedStringMap extras) {
        // An Application passed to the constructor takes precedence over one given in extras.
        if (application != null) {
            return create3(modelClass);
        }
        Application app = (Application) extras.map.get(APPLICATION_KEY);
        if (app != null) {
            return createViewModel(modelClass, app);
        }
        // Without an Application, only types that do not need one can still be created.
        if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            return MultiLineLayout.createModel(modelClass);
        }
        MultiFunctionAdapter.throwIllegalArgumentMessage("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public static final PoolAllocator APPLICATION_KEY = new PoolAllocator(15);
}
