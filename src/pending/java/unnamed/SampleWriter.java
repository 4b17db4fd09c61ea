/*
 * Writes per-sample data for one track to trackOutput, walking samples through sampleIndex. It
 * optionally groups them through groupIndex and groupCount when packetsActive is set. reset zeroes
 * the counters and sampleHolder state, getFlags builds the flags of the current sample, and
 * advanceSample moves to the next sample. writeSample emits the encryption header for the current
 * sample when getActiveEncryption finds one. The constructor ends by calling reset, so every
 * counter starts at zero.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagg;
import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzamx;
import com.google.android.gms.internal.ads.zzamz;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzv;

public final class SampleWriter {

    public final zzeu clearDataBuffer;
    public final zzeu headerBuffer;
    public final zzeu headerByteBuffer;

    public int sampleIndex;
    public SampleDescriptor descriptor;
    public final zzaht trackOutput;
    public zzamz trackInfo;
    public zzv format;
    public zzv currentFormat;
    public int sampleOffset;
    public int groupIndex;
    public int groupCount;
    public boolean packetsActive;
    public final TrackSampleBuffer sampleHolder;

    public SampleWriter(zzaht trackOutput, zzamz track, SampleDescriptor defaultSampleValues, zzv mediaFormat) {
        this.trackOutput = trackOutput;
        this.trackInfo = track;
        this.descriptor = defaultSampleValues;
        this.format = mediaFormat;
        sampleHolder = new TrackSampleBuffer(2);
        headerBuffer = new zzeu();
        headerByteBuffer = new zzeu(1);
        clearDataBuffer = new zzeu();
        // currentFormat is set only when zzagg.a accepts mediaFormat.o; otherwise it stays null.
        if (zzagg.a(mediaFormat.o)) {
            this.currentFormat = mediaFormat;
        }
        this.trackInfo = track;
        this.descriptor = defaultSampleValues;
        // trackOutput.e receives the format only when currentFormat was not set above.
        if (this.currentFormat == null) {
            trackOutput.e(this.format);
        }
        reset();
    }

    public final void reset() {
        TrackSampleBuffer sampleTable = this.sampleHolder;
        sampleTable.sampleCount = 0;
        sampleTable.duration = 0L;
        sampleTable.isEncrypted = false;
        sampleTable.hasDiscontinuity = false;
        sampleTable.hasGap = false;
        sampleTable.drmInitData = null;
        this.sampleIndex = 0;
        this.groupIndex = 0;
        this.groupCount = 0;
        this.sampleOffset = 0;
        this.packetsActive = false;
    }

    public final int getFlags() {
        // Without packets the flag value comes from trackInfo.g at sampleIndex. With packets it is
        // 1 for a keyframe in sampleHolder and 0 otherwise. 0x40000000 is added when
        // getActiveEncryption returns non-null, so an active keyframe with encryption gives
        // 0x40000001.
        return (!this.packetsActive ? this.trackInfo.g[this.sampleIndex] : this.sampleHolder.keyframes[this.sampleIndex] ? 1 : 0) | (getActiveEncryption() != null ? 0x40000000 : 0);
    }

    public final boolean advanceSample() {
        // sampleIndex always advances, but group bookkeeping only runs while packetsActive is
        // true.
        this.sampleIndex++;
        if (!this.packetsActive) {
            return false;
        }
        int i = this.groupCount + 1;
        this.groupCount = i;
        // offsets holds the sample count of each group. Example: with offsets[0] = 3, the first
        // two calls return true and the third returns false, moving groupIndex to 1 and groupCount
        // back to 0.
        if (i == this.sampleHolder.offsets[this.groupIndex]) {
            this.groupIndex++;
            this.groupCount = 0;
            return false;
        }
        return true;
    }

    /**
     * The sampleIndex parameter shadows the field; the field is used only for the flags lookup
     * below. Returns the number of bytes written, or 0 when no encryption is active.
     */
    public final int writeSample(int sampleSize, int sampleIndex) {
        zzamx extension = getActiveEncryption();
        if (extension == null) {
            return 0;
        }
        int i = extension.d;
        zzeu vectorSource;
        // A nonzero d selects sampleHolder.buffer as the source. Otherwise the bytes of
        // extension.e are loaded into clearDataBuffer and their length becomes i.
        if (i != 0) {
            vectorSource = (zzeu) this.sampleHolder.buffer;
        } else {
            byte[] clearData = extension.e;
            String str = zzfm.a;
            i = clearData.length;
            vectorSource = this.clearDataBuffer;
            vectorSource.z(i, clearData);
        }
        TrackSampleBuffer sampleTable = this.sampleHolder;
        // The extra header comes from sampleHolder only when hasDiscontinuity is set and the
        // current sample's flag is set.
        int sampleValueHeader = (sampleTable.hasDiscontinuity && sampleTable.flags[this.sampleIndex]) ? 1 : 0;
        boolean writeSubsampleEncryptionData = sampleValueHeader != 0 || sampleIndex != 0;
        // The low 8 bits of i form the first byte, with bit 128 marking that a header follows; i =
        // 8 with a header gives 136.
        int outputSize = (i & 255) | (writeSubsampleEncryptionData ? 128 : 0);
        zzeu headerByteBuffer = this.headerByteBuffer;
        headerByteBuffer.a[0] = (byte) outputSize;
        headerByteBuffer.E(0);
        zzaht trackOutput = this.trackOutput;
        trackOutput.f(this.headerByteBuffer, 1, 1);
        trackOutput.f(vectorSource, i, 1);
        // With no header, the total is the 1 leading byte plus i source bytes.
        if (!writeSubsampleEncryptionData) {
            return i + 1;
        }

        int headerSize;
        zzeu encryptionData;
        if (sampleValueHeader == 0) {
            // Builds an 8-byte header: 0, 1, the parameter as a big-endian 16-bit value, then
            // sampleSize as a big-endian 32-bit value. Example: parameter 5 and sampleSize 1000
            // give 0, 1, 0, 5, 0, 0, 3, 232, and the method returns i + 9.
            this.headerBuffer.y(8);
            byte[] data = this.headerBuffer.a;
            data[0] = 0;
            data[1] = 1;
            data[2] = (byte) ((sampleIndex >> 8) & 255);
            data[3] = (byte) (sampleIndex & 255);
            data[4] = (byte) ((sampleSize >> 24) & 255);
            data[5] = (byte) ((sampleSize >> 16) & 255);
            data[6] = (byte) ((sampleSize >> 8) & 255);
            data[7] = (byte) (sampleSize & 255);
            trackOutput.f(this.headerBuffer, 8, 1);
            return i + 9;
        }

        zzeu source1 = (zzeu) this.sampleHolder.buffer;
        int value = source1.L();
        source1.G(-2);
        // The header length is value * 6 + 2, so a value of 2 gives 14 bytes.
        int i3 = (value * 6) + 2;
        if (sampleIndex != 0) {
            this.headerBuffer.y(i3);
            source1.H(0, i3, this.headerBuffer.a);
            zzeu headerBuffer = this.headerBuffer;
            byte[] data2 = headerBuffer.a;
            // The big-endian 16-bit value in bytes 2 and 3 of the copy is raised by the parameter
            // and masked back to 16 bits. Example: bytes 0, 2 with parameter 3 become 0, 5. The
            // copy leaves sampleHolder.buffer untouched.
            int value2 = ((data2[2] & 255) << 8 | (data2[3] & 255)) + sampleIndex;
            data2[2] = (byte) ((value2 >> 8) & 255);
            data2[3] = (byte) (value2 & 255);
            encryptionData = headerBuffer;
            headerSize = i3;
        } else {
            headerSize = i3;
            encryptionData = source1;
        }
        trackOutput.f(encryptionData, headerSize, 1);
        // Example: i = 8 and a 14-byte header give 8 + 1 + 14 = 23 bytes.
        return i + 1 + i3;
    }

    public final zzamx getActiveEncryption() {
        // Encryption applies only while packetsActive is true; otherwise getFlags and writeSample
        // both see none.
        if (!this.packetsActive) {
            return null;
        }
        TrackSampleBuffer sampleTable = this.sampleHolder;
        SampleDescriptor defaultSampleValues = (SampleDescriptor) sampleTable.format;
        String str = zzfm.a;
        int sampleDescriptionIndex = defaultSampleValues.encryptionIndex;
        zzamx trackEncryption = (zzamx) sampleTable.drmInitData;
        // sampleHolder.drmInitData takes precedence. Without it, the entry at encryptionIndex of
        // trackInfo.a.n is used if that array exists.
        if (trackEncryption == null) {
            trackEncryption = this.trackInfo.a.n == null ? null : this.trackInfo.a.n[sampleDescriptionIndex];
        }
        // An entry whose field a is false counts as no encryption, the same as a missing entry.
        if (trackEncryption == null || !trackEncryption.a) {
            return null;
        }
        return trackEncryption;
    }
}
