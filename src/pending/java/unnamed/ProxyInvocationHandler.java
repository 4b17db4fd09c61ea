/*
 * Handles every call made on a dynamic proxy of a service interface. Methods declared by Object
 * run on the handler itself, default interface methods run their own bodies through a special
 * method handle, and each other method is parsed once into cached call details. Those details and
 * the arguments form an HTTP call object, which the parsed invoker adapts. For call type 0 the
 * adapted value is returned; for any non-zero type the last argument is taken as a continuation
 * and the call is enqueued against it.
 */
package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final Object[] emptyArgs;
    public final LookupAccess lookupFactory;
    public final Class serviceInterface;
    public final ApiClient service;

    public ProxyInvocationHandler(ApiClient apiClient, Class cls) {
        this.service = apiClient;
        this.serviceInterface = cls;
        this.lookupFactory = LookupAccess.INSTANCE;
        this.emptyArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        LookupAccess lookupAccess = this.lookupFactory;
        // equals, hashCode and toString run against this handler, not the proxy.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, objArr);
        }
        // A call with no arguments arrives with a null array; the shared empty array keeps
        // indexing and invokeWithArguments working.
        if (objArr == null) {
            objArr = this.emptyArgs;
        }
        lookupAccess.getClass();
        // unreflectSpecial runs the interface's own default body instead of going back through the
        // proxy; the lookup comes from the stored Lookup constructor when one exists, and from
        // MethodHandles.lookup() otherwise.
        if (method.isDefault()) {
            Class cls = this.serviceInterface;
            Constructor constructor = lookupAccess.lookupConstructor;
            MethodHandles.Lookup lookup = (MethodHandles.Lookup) (constructor != null ? constructor.newInstance(cls, -1) : MethodHandles.lookup());
            MethodHandle bindTo = lookup.unreflectSpecial(method, cls).bindTo(obj);
            return bindTo.invokeWithArguments(objArr);
        }
        ApiClient apiClient = this.service;
        // The first read takes no lock, and a second read under the cache's lock means that
        // concurrent first calls parse a method only once here.
        ServiceMethodInfo serviceMethod = (ServiceMethodInfo) apiClient.serviceMethodCache.get(method);
        if (serviceMethod == null) {
            synchronized (apiClient.serviceMethodCache) {
                serviceMethod = (ServiceMethodInfo) apiClient.serviceMethodCache.get(method);
                if (serviceMethod == null) {
                    serviceMethod = ServiceMethodInfo.parse(apiClient, method);
                    apiClient.serviceMethodCache.put(method, serviceMethod);
                }
            }
        }
        HttpServiceCall serviceCall = new HttpServiceCall(serviceMethod.path, objArr, serviceMethod.headers, serviceMethod.body);
        int i = serviceMethod.callType;
        // Type 0 returns the adapted call directly; type 1, and every other non-zero type, treat
        // the last argument as a Continuation2.
        if (i != 0) {
            if (i == 1) {
                RemoteCall call = (RemoteCall) serviceMethod.invoker.adapt(serviceCall);
                Continuation2 continuation2 = (Continuation2) objArr[objArr.length - 1];
                try {
                    // Cancelling the continuation triggers CallCancellation on the call, and the
                    // enqueued callback holds the continuation; getResult's value is what the
                    // proxy call returns.
                    CancellableContinuation2 cancellableContinuation2 = new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation2));
                    cancellableContinuation2.invokeOnCancellation(new CallCancellation(call, 0));
                    call.enqueue(new ExecutorHolder2(0, cancellableContinuation2));
                    return cancellableContinuation2.getResult();
                } catch (Exception e) {
                    // An exception during setup is passed, with the same continuation, to
                    // CoroutineUtils.handleException, and its value is returned.
                    return CoroutineUtils.handleException(e, continuation2);
                }
            }
            // Follows the same steps as type 1, but uses cancellation kind 1 and a
            // MultiRoleDelegate callback of kind 26.
            RemoteCall call2 = (RemoteCall) serviceMethod.invoker.adapt(serviceCall);
            Continuation2 continuation22 = (Continuation2) objArr[objArr.length - 1];
            try {
                CancellableContinuation2 cancellableContinuation22 = new CancellableContinuation2(1, ContinuationIntercept.intercepted(continuation22));
                cancellableContinuation22.invokeOnCancellation(new CallCancellation(call2, 1));
                call2.enqueue(new MultiRoleDelegate(26, cancellableContinuation22));
                return cancellableContinuation22.getResult();
            } catch (Exception e2) {
                return CoroutineUtils.handleException(e2, continuation22);
            }
        }
        return serviceMethod.invoker.adapt(serviceCall);
    }
}
