/*
 * Shared constants: a DefaultValue built with 13 and an already-completed void ListenableFuture.
 */
package unnamed;

public interface Defaults {

    DefaultValue defaultConfig = new DefaultValue(13);
    com.google.common.util.concurrent.ListenableFuture EMPTY = com.google.common.util.concurrent.Futures.immediateVoidFuture();
}
