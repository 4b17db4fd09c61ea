/*
 * Bridges Android's MeasurementManager callback API to suspend-style methods that take a
 * Continuation. Each public method forwards to a static Impl method that receives the facade
 * explicitly. The trigger, source and status calls wrap the caller's continuation in a cancellable
 * continuation. They pass a receiver built on it, plus an executor, to the platform call, then
 * return either the suspension marker or a result. registerWebSources instead runs a task through
 * RxUtils.runInScope.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementManagerFacade extends EditorProUtils {
    /**
     * Platform service that the static Impl methods call into; it is set once in the constructor.
     */
    public final MeasurementManager measurementManager;

    public Object registerWebSources(WebSourcesRequest request, Continuation<? super UnitObject> frame) {
        return registerWebSourcesImpl(this, request, frame);
    }

    public Object insertWebTriggers(WebTriggersRequest request, Continuation<? super UnitObject> frame) {
        return insertWebTriggersImpl(this, request, frame);
    }

    public MeasurementManagerFacade(MeasurementManager systemService) {
        this.measurementManager = systemService;
    }

    public Object insertAppSources(AppSourcesRequest request, Continuation<? super UnitObject> frame) {
        return insertAppSourcesImpl(this, request, frame);
    }

    public Object deleteRegistrations(RegistrationDeletion request, Continuation<? super UnitObject> frame) {
        return deleteRegistrationsImpl(this, request, frame);
    }

    @Override
    public Object prepareState(Continuation<? super Integer> owner) {
        // Resolves to the platform's measurement API status.
        return getMeasurementApiStatusImpl(this, owner);
    }

    @Override
    public Object decodeUri(Uri encoded, Continuation<? super UnitObject> frame) {
        // Registers encoded as a measurement trigger; nothing is decoded here.
        return registerTriggerImpl(this, encoded, frame);
    }

    @Override
    public Object handleUriEvent(Uri event, InputEvent location, Continuation<? super UnitObject> uri) {
        // Passes event as the source Uri and location as the InputEvent, with uri serving as the
        // continuation.
        return registerSourceImpl(this, event, location, uri);
    }

    public static Object registerTriggerImpl(MeasurementManagerFacade facade, Uri trigger, Continuation<? super UnitObject> continuation) {
        CancellableContinuation2 cancellable = new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation));
        // initCancellability runs before the continuation is handed to the platform, so it is
        // ready to be resumed or cancelled.
        cancellable.initCancellability();
        // A fresh ExecutorPool and receiver are created for each call; the receiver resumes
        // cancellable when the platform reports back.
        facade.measurementManager.registerTrigger(trigger, new ExecutorPool(2), new ContinuationReceiver(cancellable));
        Object result = cancellable.getResult();
        // COROUTINE_SUSPENDED means the platform has not answered yet and is passed up so the
        // caller suspends; any other result means it already finished, and Unit is returned in its
        // place.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitObject.instance;
    }

    public static Object getMeasurementApiStatusImpl(MeasurementManagerFacade facade, Continuation<? super Integer> continuation) {
        CancellableContinuation2 cancellable = new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation));
        cancellable.initCancellability();
        facade.measurementManager.getMeasurementApiStatus(new ExecutorPool(2), new ContinuationReceiver(cancellable));
        // Unlike the Unit-returning calls, the result goes back as is, so the caller sees either
        // the suspension marker or the status value.
        return cancellable.getResult();
    }

    public static Object deleteRegistrationsImpl(MeasurementManagerFacade facade, RegistrationDeletion request, Continuation<? super UnitObject> continuation) {
        new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation)).initCancellability();
        MeasurementManager manager = facade.measurementManager;
        throw null;
    }

    public static Object insertAppSourcesImpl(MeasurementManagerFacade facade, AppSourcesRequest request, Continuation<? super UnitObject> continuation) {
        new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation)).initCancellability();
        MeasurementManager manager = facade.measurementManager;
        throw null;
    }

    public static Object insertWebTriggersImpl(MeasurementManagerFacade facade, WebTriggersRequest request, Continuation<? super UnitObject> continuation) {
        new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation)).initCancellability();
        MeasurementManager manager = facade.measurementManager;
        throw null;
    }

    public static Object registerSourceImpl(MeasurementManagerFacade facade, Uri source, InputEvent inputEvent, Continuation<? super UnitObject> continuation) {
        CancellableContinuation2 cancellable = new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation));
        cancellable.initCancellability();
        // Same flow as registerTriggerImpl, with the InputEvent passed alongside the source Uri.
        facade.measurementManager.registerSource(source, inputEvent, new ExecutorPool(2), new ContinuationReceiver(cancellable));
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitObject.instance;
    }

    public static Object registerWebSourcesImpl(MeasurementManagerFacade facade, WebSourcesRequest request, Continuation<? super UnitObject> continuation) {
        // The work runs in a SuspendTaskRunner holding the facade and request, launched through
        // RxUtils.runInScope; a completed result is replaced by Unit, as in the other calls.
        Object result = RxUtils.runInScope(new SuspendTaskRunner(facade, request, null, 15), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitObject.instance;
    }
}
