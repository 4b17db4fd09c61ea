/*
 * An immutable value holding five longs: the photo's start position, size and presentation
 * timestamp, and the video's start position and size. Equality requires exactly this class and all
 * five fields equal. hashCode is the 31-multiplier chain over the same fields in declaration
 * order.
 */
package unnamed;

public final class MotionPhotoMetadata implements ar4 {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check rather than instanceof. A subclass would never be equal here, but
        // since the class is final that cannot arise.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata metadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == metadata.photoStartPosition && this.photoSize == metadata.photoSize && this.photoPresentationTimestampUs == metadata.photoPresentationTimestampUs && this.videoStartPosition == metadata.videoStartPosition && this.videoSize == metadata.videoSize;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Unrolled, this is h = 17, then h = 31 * h + hashLong(field) for photoStartPosition,
        // photoSize, photoPresentationTimestampUs, videoStartPosition and videoSize in turn. 527
        // is 17 * 31.
        return AppUtils.hashLong(this.videoSize) + ((AppUtils.hashLong(this.videoStartPosition) + ((AppUtils.hashLong(this.photoPresentationTimestampUs) + ((AppUtils.hashLong(this.photoSize) + ((AppUtils.hashLong(this.photoStartPosition) + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
