/*
 * ID3 attached-picture frame with id "APIC" that holds a MIME type, an optional description, a
 * picture type and the image bytes. It hands the type and bytes to a metadata builder as artwork,
 * and two frames are equal when all four values match.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ApicFrame extends Id3Frame {
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void populateMediaMetadata(MediaMetadataBuilder builder) {
        builder.setArtworkData(this.pictureType, this.pictureData);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && ApicFrame.class == other.getClass()) {
                ApicFrame frame = (ApicFrame)other;
                // The description may be null because Objects.equals handles null, while mimeType
                // is dereferenced and must not be null. The picture bytes are compared by content.
                return this.pictureType == frame.pictureType && this.mimeType.equals(frame.mimeType) && Objects.equals(this.description, frame.description) && Arrays.equals(this.pictureData, frame.pictureData);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int type = this.pictureType;
        String mime = this.mimeType;
        String desc = this.description;
        // Seeds with (type + 527) * 31 and passes that with 31 and the MIME type to
        // HashUtils.addHash. It then adds the description's hash (0 when null), multiplies by 31
        // and adds the content hash of the picture bytes.
        int result = Arrays.hashCode(this.pictureData) + (HashUtils.addHash((type + 527) * 31, 31, mime) + (desc != null ? desc.hashCode() : 0)) * 31;
        return result;
    }

    @Override
    public final String toString() {
        String frameId = this.id;
        String mime = this.mimeType;
        String desc = this.description;
        // The picture type and the picture bytes are left out of the text.
        return frameId + ": mimeType=" + mime + ", description=" + desc;
    }
}
