/*
 * Wraps one image reader and forwards read, seek, sniff and init to it; kind only decides which
 * reader is built and whether release is forwarded. The byte-argument constructor builds a PNG
 * reader for kind 1 and a BMP reader for any other kind. The flags constructor sets kind 2 and
 * builds a JPEG reader.
 */
package unnamed;

import java.io.IOException;

public final class DelegatingCodec implements MediaReader {
    // 0 and 1 read single images by header; 2 reads JPEG, chosen by flags
    public final int kind;
    public final MediaReader delegate;

    /**
     * The byte parameter only tells this constructor apart from the other one.
     */
    public DelegatingCodec(byte unused, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = new ImageFormatReader(35152, 2, "image/png");
                return;
            default:
                this.delegate = new ImageFormatReader(16973, 2, "image/bmp");
                return;
        }
    }

    public DelegatingCodec(int flags) {
        this.kind = 2;
        // Flag bit 0 chooses the generic reader, e.g. flags 3 pick ImageFormatReader and flags 2
        // pick JpegReader.
        if ((flags & 1) != 0) {
            this.delegate = new ImageFormatReader(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegReader();
        }
    }

    @Override
    public final int read(InputSource input, TimestampHolder positionHolder) throws IOException {
        switch (this.kind) {
            case 0:
                return ((ImageFormatReader) this.delegate).read(input, positionHolder);
            case 1:
                return ((ImageFormatReader) this.delegate).read(input, positionHolder);
            default:
                return this.delegate.read(input, positionHolder);
        }
    }

    @Override
    public final void seek(long j, long j2) {
        switch (this.kind) {
            case 0:
                ((ImageFormatReader) this.delegate).seek(j, j2);
                return;
            case 1:
                ((ImageFormatReader) this.delegate).seek(j, j2);
                return;
            default:
                this.delegate.seek(j, j2);
                return;
        }
    }

    @Override
    public final boolean sniff(InputSource input) {
        switch (this.kind) {
            case 0:
                return ((ImageFormatReader) this.delegate).sniff(input);
            case 1:
                return ((ImageFormatReader) this.delegate).sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }

    @Override
    public final void init(ExtractorSink output) {
        switch (this.kind) {
            case 0:
                ((ImageFormatReader) this.delegate).init(output);
                return;
            case 1:
                ((ImageFormatReader) this.delegate).init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }

    @Override
    public final void release() {
        // Only kind 2 forwards release to its reader; kinds 0 and 1 return without a call.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                this.delegate.release();
                return;
        }
    }
}
