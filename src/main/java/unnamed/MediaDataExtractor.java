/*
 * Callback pair that feeds a media item to a MediaExtractor or to a MediaMetadataRetriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaDataExtractor {
    void extractMedia(MediaExtractor mediaExtractor, Object item) throws IOException;

    void retrieveMetadata(MediaMetadataRetriever mmr, Object item);
}
