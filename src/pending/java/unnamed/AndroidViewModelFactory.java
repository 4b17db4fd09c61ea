/*
 * Creates model instances by class. Subclasses of ApplicationViewModel are built reflectively
 * through a public constructor taking one Application, and all other classes go to
 * MultiLineLayout.createModel. The Application comes from the field when it was given at
 * construction, else from the extras under APPLICATION_KEY. Every reflection failure is logged and
 * rethrown as a RuntimeException naming the class.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ClassResolver {

    public final Application application;

    public static AndroidViewModelFactory instance2;

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final CloseableStore create3(Class modelClass) {
        Application app = application;
        if (app != null) {
            return createViewModel(modelClass, app);
        }
        // With no Application field this entry point cannot build an instance and points callers
        // to the overload that takes extras.
        MultiFunctionAdapter.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    public final CloseableStore createViewModel(Class modelClass, Application app) {
        // Only ApplicationViewModel subclasses need the Application; other classes are created
        // without it.
        if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            return MultiLineLayout.createModel(modelClass);
        }
        CloseableStore instance;
        try {
            // Needs a public constructor whose only parameter is Application; if there is none,
            // NoSuchMethodException ends in the RuntimeException below.
            Constructor constructor = modelClass.getConstructor(Application.class);
            instance = (CloseableStore) constructor.newInstance(app);
        }
        catch (NoSuchMethodException e) {
            // Each failure is logged and then propagated to the caller.
            ErrorLogger.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        catch (IllegalAccessException e) {
            ErrorLogger.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        catch (InstantiationException e) {
            ErrorLogger.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        catch (InvocationTargetException e) {
            // InvocationTargetException wraps an exception thrown inside the model's own
            // constructor.
            ErrorLogger.log(HashUtils2.messageFor(modelClass, "Cannot create an instance of "), e);
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }

        instance.getClass();
        return instance;
    }

    @Override
    public final CloseableStore create2(Class modelClass, LinkedStringMap extras) {
        // An Application given at construction takes precedence, and the extras are not read.
        if (application != null) {
            return create3(modelClass);
        }
        Application app = (Application) extras.map.get(APPLICATION_KEY);
        if (app != null) {
            return createViewModel(modelClass, app);
        }
        // Even with no Application anywhere, plain classes can still be created; only
        // ApplicationViewModel subclasses are refused.
        if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            return MultiLineLayout.createModel(modelClass);
        }
        MultiFunctionAdapter.throwIllegalArgumentMessage("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    /**
     * Key under which the extras carry the Application, looked up by create2.
     */
    public static final PoolAllocator APPLICATION_KEY = new PoolAllocator(15);
}
