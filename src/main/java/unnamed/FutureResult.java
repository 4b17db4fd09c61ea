/*
 * Marker type: a ListenableFuture under this package's own name, adding no members.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureResult extends ListenableFuture {}
