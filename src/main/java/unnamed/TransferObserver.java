// Stand-in for ExoPlayer TransferListener internals that DataSource2 (ExoPlayer's DataSource copy) names; nothing in the app creates such a source.
package unnamed;

/**
 * Told about the transfers of a data source.
 */
public interface TransferObserver {
}
