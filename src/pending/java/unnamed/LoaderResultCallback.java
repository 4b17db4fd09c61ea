/*
 * Relays a loader's outcome to the ContextWrapper2 held in a StateHolder4. An error goes straight
 * to notifyError. A result is stored and wrapped in a new CropOverlayManager, and then the
 * wrapper's pending items are flushed. The state change and the draining happen under the write
 * lock, and the copied list is posted to the handler outside it.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class LoaderResultCallback extends GlUtils {
	public final StateHolder4 holder;

	public LoaderResultCallback(StateHolder4 holder) {
		this.holder = holder;
	}

	@Override
	public final void onError(Throwable e) {
		StateHolder4 holder = this.holder;
		ContextWrapper2 wrapper = (ContextWrapper2) holder.target;
		wrapper.notifyError(e);
	}

	@Override
	public final void onResult(CacheIndexStore store) {
		StateHolder4 holder = this.holder;
		holder.result = store;
		// On API 34 and above the manager gets ExecutorCompat's executor; below that it gets
		// ExecutorFactory's.
		holder.manager = new CropOverlayManager((CacheIndexStore) holder.result, ((ContextWrapper2) holder.target).config, ((ContextWrapper2) holder.target).callback, Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ExecutorCompat.get() : ExecutorFactory.get());
		ContextWrapper2 contextWrapper2 = (ContextWrapper2) holder.target;
		ArrayList list = new ArrayList();
		((ReadWriteLock) contextWrapper2.lock).writeLock().lock();
		try {
			// The state change and the draining of pending share one write-locked section, so code
			// that reads both under the same lock sees them change together.
			contextWrapper2.state = 1;
			list.addAll(contextWrapper2.pending);
			contextWrapper2.pending.clear();
		} finally {
			((ReadWriteLock) contextWrapper2.lock).writeLock().unlock();
		}
		contextWrapper2.handler.post(new FilterArgs(list, contextWrapper2.state, null));
	}
}
