/*
 * Adapts a MediaBrowserServiceCompat into AdSearchParams by passing it to the parent constructor.
 */
package unnamed;

import androidx.media.MediaBrowserServiceCompat;

public final class MediaBrowserWrapper extends AdSearchParams {
    public MediaBrowserWrapper(MediaBrowserServiceCompat mediaBrowserServiceCompat) {
        super(mediaBrowserServiceCompat);
    }
}
