/*
 * Converts a ProxyArgs record into a ProxyResult holding a resolved type and variance. The integer
 * first argument is used only to build an InvocationBridge, and only when an interceptor is set.
 * That bridge, or null, is passed on to type creation.
 */
package unnamed;

public final class BridgeInvocationHandler implements SuspendFunction2 {
	public final ObjectRef factory;
	public final ClassLoader classLoader;
	public final CounterListener interceptor;
	public final ChainedLookup resolver;

	public BridgeInvocationHandler(ClassLoader classLoader, ChainedLookup resolver, CounterListener interceptor, ObjectRef factory) {
		this.classLoader = classLoader;
		this.resolver = resolver;
		this.interceptor = interceptor;
		this.factory = factory;
	}

	@Override
	public final Object invoke(Object arg0, Object arg1) {
		TypeParameterType kotlinType;
		int counter = ((Number) arg0).intValue();
		ProxyArgs args = (ProxyArgs) arg1;
		InvocationBridge boundary = null;
		Args filterArgs = null;
		if (this.interceptor != null) {
			boundary = new InvocationBridge(counter, 0, new Closure(7, this.factory));
		}
		// The EMPTY argument maps straight to the EMPTY result, before mode or type are read.
		if (args.equals(ProxyArgs.EMPTY)) {
			return ProxyResult.EMPTY;
		}
		Variance variance;
		filterArgs = args.mode;
		// A missing mode or type gives null for that part of the result rather than an error.
		if (filterArgs != null) {
			variance = MediaMetadataUtils.toVariance(filterArgs);
		} else {
			variance = null;
		}
		if (args.type != null) {
			kotlinType = MediaMetadataUtils.createKotlinType(args.type, this.classLoader, this.resolver, boundary);
		} else {
			kotlinType = null;
		}
		return new ProxyResult(kotlinType, variance);
	}
}
