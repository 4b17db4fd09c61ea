/*
 * Forwards billing and pro-state callbacks to a listener. It prefers the strongly held listener
 * and otherwise uses the weakly referenced one. Each callback is dropped silently when neither
 * resolves.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakListenerProxy implements AiTaskCallback {
	public WeakReference listenerRef;
	public AiTaskCallback listener;

	public WeakListenerProxy(WeakReference listenerRef, AiTaskCallback listener) {
		this.listenerRef = listenerRef;
		this.listener = listener;
	}

	public final AiTaskCallback resolveListener() {
		AiTaskCallback result = listener;
		// The strong listener wins even when a weak reference is also set.
		if (result != null) {
			return result;
		}
		Reference<AiTaskCallback> ref = listenerRef;
		if (ref != null) {
			// The weak target may already have been collected, in which case get() returns null
			// and the callback is dropped.
			result = ref.get();
		} else {
			result = null;
		}
		return result;
	}

	@Override
	public final void onProStateChanged(String str, boolean first, boolean second, boolean third, boolean fourth) {
		AiTaskCallback target = resolveListener();
		if (target != null) {
			target.onProStateChanged(str, first, second, third, fourth);
		}
	}

	@Override
	public final void onProductsLoaded(String str, ArrayList arrayList) {
		AiTaskCallback target = resolveListener();
		if (target != null) {
			target.onProductsLoaded(str, arrayList);
		}
	}

	@Override
	public final void onBillingResult(BillingResult purchaseInfo, boolean flag) {
		AiTaskCallback target = resolveListener();
		if (target != null) {
			target.onBillingResult(purchaseInfo, flag);
		}
	}
}
