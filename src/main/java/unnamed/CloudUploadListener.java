package unnamed;

import kotlin.jvm.internal.markers.KMutableCollection;

/**
 * Marker interface that adds nothing to KMutableCollection.
 */
public interface CloudUploadListener extends KMutableCollection {
}
