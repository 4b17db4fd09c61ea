/*
 * Implements zzafs by looking for positions whose first two bytes, read big-endian, equal
 * targetType, and letting zzagp.a decide, with source and buffer, whether a candidate ends the
 * scan. o() runs seekTarget twice and turns the two results into a zzafr by comparing them with
 * the requested sample. Between the two runs it passes o the larger of 6 and source.c.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafr;
import com.google.android.gms.internal.ads.zzafs;
import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzago;
import com.google.android.gms.internal.ads.zzagp;
import com.google.android.gms.internal.ads.zzagu;
import com.google.android.gms.internal.ads.zzeu;

import java.nio.ByteOrder;

public final class FrameSeeker implements zzafs {

    public final zzagu source;
    public final int targetType;
    public final zzago buffer;

    public FrameSeeker(zzagu source, int targetType) {
        super();
        this.source = source;
        this.targetType = targetType;
        this.buffer = new zzago();
    }

    // Scans forward byte by byte until a frame header with the expected sync code is found.
    public final long seekTarget(zzagi input) {
        zzago buffer;
        zzagu source;
        while(true) {
            long position = input.J1();
            long limit = input.K1() - 6L;
            buffer = this.buffer;
            source = this.source;
            if(position >= limit) {
                break;
            }

            long frameStart = input.J1();
            // Its 17 bytes cover the 2 sync bytes plus the 15 more that the loop below asks u for.
            zzeu scratch = new zzeu(17);
            byte[] data = scratch.a;
            int read = 0;
            input.r(0, 2, data);
            char syncCode = scratch.r(0, ByteOrder.BIG_ENDIAN);
            int targetType = this.targetType;
            if(syncCode == targetType) {
                byte[] headerData = scratch.a;
                int count;
                for(; read < 15; read += count) {
                    count = input.u(2 + read, 15 - read, headerData);
                    // A -1 from u ends the loop early, so read then counts only the bytes gathered
                    // before that.
                    if(count == -1) {
                        break;
                    }
                }

                read += 2;
                scratch.C(read);
                input.D1();
                input.o((int)(frameStart - input.I1()));
                if(zzagp.a(scratch, source, targetType, buffer)) {
                    break;
                }
            } else {
                input.D1();
                input.o((int)(frameStart - input.I1()));
            }

            input.o(1);
        }

        // When the scan ends within six bytes of K1, the remaining distance is passed to o and
        // source.j is returned instead of buffer.a.
        if(input.J1() >= input.K1() - 6L) {
            input.o((int)(input.K1() - input.J1()));
            return source.j;
        }

        return buffer.a;
    }

    @Override
    public final zzafr o(zzagi input, long targetSample) {
        long startPosition = input.I1();
        long firstSample = this.seekTarget(input);
        long firstEnd = input.J1();
        input.o(Math.max(6, this.source.c));
        long secondSample = this.seekTarget(input);
        long secondEnd = input.J1();
        // A target between the two samples gives kind 0 with -9223372036854775807L (Long.MIN_VALUE
        // + 1) and the first end. A second sample at or before the target gives -2 with that
        // sample and its end. Otherwise the result is -1 with the first sample and the starting
        // position.
        if(firstSample <= targetSample && secondSample > targetSample) {
            return new zzafr(0, -9223372036854775807L, firstEnd);
        } else if(secondSample <= targetSample) {
            return new zzafr(-2, secondSample, secondEnd);
        } else {
            return new zzafr(-1, firstSample, startPosition);
        }
    }
}
