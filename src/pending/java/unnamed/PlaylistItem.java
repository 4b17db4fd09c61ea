/*
 * Immutable description of one media item: its uri, normalized media id, subtitles, label,
 * renditions and duration in microseconds. equals and hashCode compare these same fields.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class PlaylistItem {
    public final Lazies renditions;
    public final String label;
    public final Uri uri;
    public final long durationUs;
    public final String mediaId;
    public final List subtitles;

    static {
        IntListFactory.of(0, 1, 2, 3, 4);
        KeyUtils.toKey(5);
        KeyUtils.toKey(6);
        KeyUtils.toKey(7);
    }

    public PlaylistItem(Uri uri, String mediaId, Alignment drmConfiguration, List subtitles, String label, Lazies renditions, long durationUs) {
        this.uri = uri;
        // The media id is stored after MimeTypeNormalizer.normalize, so equality compares the
        // normalized form.
        this.mediaId = MimeTypeNormalizer.normalize(mediaId);
        this.subtitles = subtitles;
        this.label = label;
        this.renditions = renditions;

        ListBuilder builder = Lazies.builder();
        for (int i = 0; i < renditions.size(); i++) {
            builder.add(new Rendition());
        }

        builder.build();

        this.durationUs = durationUs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlaylistItem)) return false;
        PlaylistItem that = (PlaylistItem) obj;
        // uri, subtitles and renditions are dereferenced directly, so they must be non-null;
        // mediaId and label may be null.
        return uri.equals(that.uri)
                && Objects.equals(mediaId, that.mediaId)
                && Objects.equals(null, null)
                && subtitles.equals(that.subtitles)
                && Objects.equals(label, that.label)
                && renditions.equals(that.renditions)
                && durationUs == that.durationUs;
    }

    @Override
    public int hashCode() {
        int current = uri.hashCode();
        current = 31 * current + (mediaId == null ? 0 : mediaId.hashCode());
        // absent fields contribute zero
        current = 31 * current;
        current = 31 * current;
        current = 31 * current + subtitles.hashCode();
        current = 31 * current + (label == null ? 0 : label.hashCode());
        current = 31 * current + renditions.hashCode();
        current = 31 * current;
        // The cast keeps only the low 32 bits of durationUs, so 2^32 + 5 hashes like 5; equal
        // items still hash alike.
        current = 31 * current + (int) durationUs;
        return current;
    }

}
