/*
 * Shares one process-wide cached thread pool, created when the class loads, alongside a separate
 * per-instance executor field.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
	public static final ExecutorService cachedThreadPool;

	static {
		cachedThreadPool = Executors.newCachedThreadPool();
	}

	public ExecutorService executor;
}
