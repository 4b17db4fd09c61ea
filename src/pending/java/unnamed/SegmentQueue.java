/*
 * Keeps sample bytes in a singly linked chain of fixed-size segments, each backed by a chunk
 * borrowed from a shared ChunkPool. reserve gives the write segment a chunk and links an empty
 * successor, and discardBefore returns the chunks of fully consumed segments to the pool. The
 * static readers walk the chain from a given segment and pull one sample's encryption header,
 * supplemental data and payload into a decoder buffer. Two variants, chosen by kind at
 * construction, use different chunk and scratch types and their own reader methods, so one chain
 * must stay with one variant. In this class, pool counts and arrays are changed only while holding
 * the pool's lock.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SegmentQueue {
    // 0 works with ByteChunk allocations, 1 with ByteChunk2 allocations
    public final int kind;
    /**
     * Shared pool. Every change to its counts and chunk array below synchronizes on this object,
     * and discardBefore calls notifyAll on it after each return.
     */
    public final Object allocator;
    /**
     * Copied from the pool's chunkSize, so each segment spans exactly one chunk.
     */
    public final int segmentSize;
    /**
     * Head of the chain: the oldest segment whose chunk has not yet gone back to the pool.
     */
    public Object readSegment;
    /**
     * Current write offset. reserve measures the room left in the write segment from here but does
     * not move it.
     */
    public long position;
    /**
     * discardBefore moves this forward when the segment it pointed at is freed, so it never lags
     * behind readSegment.
     */
    public Object lastReadSegment;
    /**
     * Tail segment being filled. reserve attaches a chunk to it on first use.
     */
    public Object writeSegment;
    /**
     * Scratch for header bytes, starting at 32 bytes, typed to match readSampleData for kind 0 or
     * readSampleDataAlt for kind 1.
     */
    public final Object scratch;

    /**
     * Starts with one empty segment at offset 0 that is head, last-read and write segment at once.
     * No chunk is taken until reserve runs.
     */
    public SegmentQueue(ChunkPool allocator) {
        this.kind = 0;
        this.allocator = allocator;
        this.segmentSize = allocator.chunkSize;
        this.scratch = new ParsableByteArray(32);
        Segment segment = new Segment(this.segmentSize, 2, 0L);
        this.readSegment = segment;
        this.lastReadSegment = segment;
        this.writeSegment = segment;
    }

    /**
     * The marker byte only selects this variant and is not stored.
     */
    public SegmentQueue(ChunkPool allocator, byte marker) {
        this.kind = 1;
        this.allocator = allocator;
        this.segmentSize = allocator.chunkSize;
        this.scratch = new Callback(32);
        Segment segment = new Segment(this.segmentSize, 3, 0L);
        this.readSegment = segment;
        this.lastReadSegment = segment;
        this.writeSegment = segment;
    }

    /**
     * Reads, in order, an optional encryption header and an optional length-prefixed supplemental
     * split, then copies the sample payload into buffer. Returns the segment where reading stopped
     * so the next read can start there. bufferInfo.offset and size are moved past every header
     * byte consumed.
     */
    public static Segment readSampleData(Segment currentSegment, MediaInputBuffer buffer, SampleInfo bufferInfo, ParsableByteArray scratch) {
        // encrypted sample: read the signal byte, IV and subsample layout first
        if (buffer.hasFlag(1073741824)) {
            Segment segment = currentSegment;
            int i = 0;
            // offset is a local cursor over the header bytes, and bufferInfo itself is updated
            // only once the whole header has been read.
            long offset = bufferInfo.offset;
            scratch.reset(1);
            Segment segment2 = copyChainToArray(segment, offset, scratch.data, 1);
            offset++;
            byte signalByte = scratch.data[0];
            // The top bit flags subsample encryption and the low seven bits give the IV length.
            // For example, a signal byte of 0x88 means subsamples and an 8-byte IV.
            boolean subsampleEncryption = (signalByte & -128) != 0;
            int ivSize = signalByte & Byte.MAX_VALUE;
            CryptoState cryptoInfo = buffer.formatHolder;
            byte[] iv = cryptoInfo.iv;
            // The IV array is reused and zeroed, so a short IV leaves the rest of its 16 bytes at
            // 0. ivSize must fit within the array for the copy to succeed.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            currentSegment = copyChainToArray(segment2, offset, cryptoInfo.iv, ivSize);
            offset += (long) ivSize;
            int subsampleCount;
            if (subsampleEncryption) {
                scratch.reset(2);
                currentSegment = copyChainToArray(currentSegment, offset, scratch.data, 2);
                offset += 2;
                // The subsample count is read as an unsigned 16-bit value, so it ranges from 0 to
                // 65535.
                subsampleCount = scratch.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }
            // Existing size arrays are kept when they are long enough, so entries past
            // subsampleCount can still hold values from an earlier sample.
            int[] clearDataSizes = cryptoInfo.clearBytes;
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] bytesOfEncryptedData = cryptoInfo.encryptedBytes;
            if (bytesOfEncryptedData == null || bytesOfEncryptedData.length < subsampleCount) {
                bytesOfEncryptedData = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes: a 2-byte clear length followed by a 4-byte
                // encrypted length. Three subsamples therefore read 18 bytes.
                int subsampleDataSize = 6 * subsampleCount;
                scratch.reset(subsampleDataSize);
                segment2 = copyChainToArray(currentSegment, offset, scratch.data, subsampleDataSize);
                offset += subsampleDataSize;
                scratch.setPosition(0);
                while (i < subsampleCount) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    bytesOfEncryptedData[i] = scratch.readInt();
                    i++;
                }
                currentSegment = segment2;
            } else {
                // Without subsamples the whole rest of the sample is one encrypted run. A 100-byte
                // sample with a 9-byte header (signal byte plus an 8-byte IV) gives 0 clear bytes
                // and 91 encrypted bytes.
                clearDataSizes[0] = 0;
                bytesOfEncryptedData[0] = bufferInfo.size - ((int) (offset - bufferInfo.offset));
            }
            // Key and mode come from the key object attached to the sample info, and its offset
            // and length are used as the encrypt and skip block counts.
            ByteArrayKey cryptoData = (ByteArrayKey) bufferInfo.cryptoKey;
            i = BinarySearchUtil.sdkInt;
            byte[] key = cryptoData.data;
            byte[] iv2 = cryptoInfo.iv;
            int mode = cryptoData.type;
            int encryptBlocks = cryptoData.offset;
            int skipBlocks = cryptoData.length;
            cryptoInfo.subSampleCount = subsampleCount;
            cryptoInfo.clearBytes = clearDataSizes;
            cryptoInfo.encryptedBytes = bytesOfEncryptedData;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv2;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptBlocks = encryptBlocks;
            cryptoInfo.skipBlocks = skipBlocks;
            // The same values are mirrored into the framework MediaCodec.CryptoInfo, which gets
            // the same size arrays by reference rather than copies.
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.cryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = bytesOfEncryptedData;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv2;
            frameworkCryptoInfo.mode = mode;
            // MediaCodec.CryptoInfo.Pattern exists only from API 24, so the block pattern is
            // applied only on those versions.
            if (BinarySearchUtil.sdkInt >= 24) {
                TypedHolder2 typedHolder2 = (TypedHolder2) cryptoInfo.patternHolder;
                // getClass() acts as a null check, failing at once if the pattern holder is
                // missing.
                typedHolder2.getClass();
                MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) typedHolder2.secondary;
                pattern.set(encryptBlocks, skipBlocks);
                ((MediaCodec.CryptoInfo) typedHolder2.primary).setPattern(pattern);
            }
            // Moves the sample window past the header. An offset of 1000 with a 9-byte header
            // becomes 1009, and a size of 100 becomes 91.
            long size = bufferInfo.offset;
            int cryptoInfoSubsampleDataSize = (int) (offset - size);
            bufferInfo.offset = size + cryptoInfoSubsampleDataSize;
            bufferInfo.size -= cryptoInfoSubsampleDataSize;
        }
        // sample with supplemental data: a length-prefixed main part followed by the supplemental part
        if (buffer.hasFlag(268435456)) {
            scratch.reset(4);
            Segment segment3 = copyChainToArray(currentSegment, bufferInfo.offset, scratch.data, 4);
            // The 4-byte prefix gives the main part's length. For a 500-byte sample with a prefix
            // of 300, 300 bytes go to data and the last 196 to supplementalData.
            int vectorSize = scratch.readInt();
            bufferInfo.offset += 4;
            bufferInfo.size -= 4;
            // buffer.data must have room for vectorSize bytes before the chain is copied straight
            // into it.
            buffer.ensureSpaceFor(vectorSize);
            currentSegment = copyChainToBuffer(segment3, bufferInfo.offset, buffer.data, vectorSize);
            bufferInfo.offset += vectorSize;
            bufferInfo.size -= vectorSize;
            ByteBuffer byteBuffer = buffer.supplementalData;
            Buffer supplementalData = byteBuffer;
            // The supplemental buffer is reallocated only when it is missing or too small.
            // Otherwise it is cleared and reused, so its capacity can exceed the bytes written.
            if (byteBuffer == null || supplementalData.capacity() < bufferInfo.size) {
                buffer.supplementalData = ByteBuffer.allocate(bufferInfo.size);
            } else {
                ((Buffer) byteBuffer).clear();
            }
            currentSegment = copyChainToBuffer(currentSegment, bufferInfo.offset, buffer.supplementalData, bufferInfo.size);
        } else {
            // A plain sample: all remaining bytes go to buffer.data.
            buffer.ensureSpaceFor(bufferInfo.size);
            currentSegment = copyChainToBuffer(currentSegment, bufferInfo.offset, buffer.data, bufferInfo.size);
        }
        // The returned segment is the one that holds the byte just after this sample.
        return currentSegment;
    }

    /**
     * Same parsing as readSampleData, for the second chunk kind, with two differences. The key
     * object is an ImageFrame whose width and height give the encrypt and skip block counts. The
     * block pattern is set without an API level check.
     */
    public static Segment readSampleDataAlt(Segment currentSegment, MediaOutputBuffer buffer, SampleInfo bufferInfo, Callback scratch) {
        // encrypted sample: read the signal byte, IV and subsample layout first
        if (buffer.hasFlag(1073741824)) {
            Segment segment = currentSegment;
            int i = 0;
            long offset = bufferInfo.offset;
            scratch.reset(1);
            Segment segment2 = copyChainToArrayAlt(segment, offset, scratch.data, 1);
            offset++;
            byte signalByte = scratch.data[0];
            boolean subsampleEncryption = (signalByte & -128) != 0;
            int ivSize = signalByte & Byte.MAX_VALUE;
            CryptoState cryptoInfo = buffer.cryptoState;
            byte[] iv = cryptoInfo.iv;
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            currentSegment = copyChainToArrayAlt(segment2, offset, cryptoInfo.iv, ivSize);
            offset += (long) ivSize;
            int subsampleCount;
            if (subsampleEncryption) {
                scratch.reset(2);
                currentSegment = copyChainToArrayAlt(currentSegment, offset, scratch.data, 2);
                offset += 2;
                subsampleCount = scratch.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }
            int[] clearDataSizes = cryptoInfo.clearBytes;
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] bytesOfEncryptedData = cryptoInfo.encryptedBytes;
            if (bytesOfEncryptedData == null || bytesOfEncryptedData.length < subsampleCount) {
                bytesOfEncryptedData = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                int subsampleDataSize = 6 * subsampleCount;
                scratch.reset(subsampleDataSize);
                segment2 = copyChainToArrayAlt(currentSegment, offset, scratch.data, subsampleDataSize);
                offset += subsampleDataSize;
                scratch.setPosition(0);
                while (i < subsampleCount) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    bytesOfEncryptedData[i] = scratch.readInt();
                    i++;
                }
                currentSegment = segment2;
            } else {
                clearDataSizes[0] = 0;
                bytesOfEncryptedData[0] = bufferInfo.size - ((int) (offset - bufferInfo.offset));
            }
            ImageFrame cryptoData = (ImageFrame) bufferInfo.cryptoKey;
            String debuggable = ConstantsHelper.DEBUGGABLE;
            byte[] key = cryptoData.data;
            byte[] iv2 = cryptoInfo.iv;
            int mode = cryptoData.type;
            int encryptBlocks = cryptoData.width;
            int skipBlocks = cryptoData.height;
            cryptoInfo.subSampleCount = subsampleCount;
            cryptoInfo.clearBytes = clearDataSizes;
            cryptoInfo.encryptedBytes = bytesOfEncryptedData;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv2;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptBlocks = encryptBlocks;
            cryptoInfo.skipBlocks = skipBlocks;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.cryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = bytesOfEncryptedData;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv2;
            frameworkCryptoInfo.mode = mode;
            // getClass() fails fast with NullPointerException if the holder is missing.
            CryptoInfoHolder holder = (CryptoInfoHolder) cryptoInfo.patternHolder;
            holder.getClass();
            MediaCodec.CryptoInfo.Pattern pattern = holder.pattern;
            pattern.set(encryptBlocks, skipBlocks);
            holder.cryptoInfo.setPattern(pattern);
            long size = bufferInfo.offset;
            int cryptoInfoSubsampleDataSize = (int) (offset - size);
            bufferInfo.offset = size + cryptoInfoSubsampleDataSize;
            bufferInfo.size -= cryptoInfoSubsampleDataSize;
        }
        // sample with supplemental data: a length-prefixed main part followed by the supplemental part
        if (buffer.hasFlag(268435456)) {
            scratch.reset(4);
            Segment segment3 = copyChainToArrayAlt(currentSegment, bufferInfo.offset, scratch.data, 4);
            int vectorSize = scratch.readInt();
            bufferInfo.offset += 4;
            bufferInfo.size -= 4;
            buffer.ensureSpaceFor(vectorSize);
            currentSegment = copyChainToBufferAlt(segment3, bufferInfo.offset, buffer.data, vectorSize);
            bufferInfo.offset += vectorSize;
            bufferInfo.size -= vectorSize;
            ByteBuffer byteBuffer = buffer.supplementalData;
            Buffer supplementalData = byteBuffer;
            if (byteBuffer == null || supplementalData.capacity() < bufferInfo.size) {
                buffer.supplementalData = ByteBuffer.allocate(bufferInfo.size);
            } else {
                ((Buffer) byteBuffer).clear();
            }
            currentSegment = copyChainToBufferAlt(currentSegment, bufferInfo.offset, buffer.supplementalData, bufferInfo.size);
        } else {
            buffer.ensureSpaceFor(bufferInfo.size);
            currentSegment = copyChainToBufferAlt(currentSegment, bufferInfo.offset, buffer.data, bufferInfo.size);
        }
        return currentSegment;
    }

    /**
     * Copies length bytes from absolute offset currentOffset into sampleBuffer, starting at index
     * 0, after first skipping segments that end at or before that offset. With 100-byte segments
     * [0,100) and [100,200), reading 30 bytes at 90 copies 10 bytes from the first chunk at index
     * chunk.offset + 90, then 20 from the second chunk at chunk.offset, and returns the second
     * segment.
     */
    public static Segment copyChainToArray(Segment currentSegment, long currentOffset, byte[] sampleBuffer, int length) {
        Segment segment = currentSegment;
        long j = currentOffset;
        // The chain must cover the requested range, because walking past its end dereferences a
        // null next.
        while (j >= segment.endOffset) {
            segment = (Segment) segment.next;
        }
        int remainingLength = length;
        while (remainingLength > 0) {
            // Each step copies at most what is left in the current segment.
            int size = Math.min(remainingLength, (int) (segment.endOffset - j));
            ByteChunk byteChunk = (ByteChunk) segment.data;
            System.arraycopy(byteChunk.bytes, byteChunk.offset + ((int) (j - segment.baseOffset)), sampleBuffer, length - remainingLength, size);
            remainingLength -= size;
            j += (long) size;
            // The walk advances only at an exact segment end, so the returned segment always holds
            // the next unread byte.
            if (j == segment.endOffset) {
                segment = (Segment) segment.next;
            }
        }
        return segment;
    }

    /**
     * ByteChunk2 counterpart of copyChainToArray, with the same walk and the same returned
     * segment.
     */
    public static Segment copyChainToArrayAlt(Segment currentSegment, long currentOffset, byte[] sampleBuffer, int length) {
        Segment segment = currentSegment;
        long j = currentOffset;
        while (j >= segment.endOffset) {
            segment = (Segment) segment.next;
        }
        int remainingLength = length;
        while (remainingLength > 0) {
            int size = Math.min(remainingLength, (int) (segment.endOffset - j));
            ByteChunk2 byteChunk = (ByteChunk2) segment.data;
            System.arraycopy(byteChunk.bytes, byteChunk.offset + ((int) (j - segment.baseOffset)), sampleBuffer, length - remainingLength, size);
            remainingLength -= size;
            j += (long) size;
            if (j == segment.endOffset) {
                segment = (Segment) segment.next;
            }
        }
        return segment;
    }

    /**
     * Same walk as copyChainToArray, but writes with ByteBuffer.put, which advances the buffer's
     * position and throws BufferOverflowException if fewer than length bytes remain.
     */
    public static Segment copyChainToBuffer(Segment currentSegment, long currentOffset, ByteBuffer sampleBuffer, int length) {
        Segment segment = currentSegment;
        long j = currentOffset;
        while (j >= segment.endOffset) {
            segment = (Segment) segment.next;
        }
        int remainingLength = length;
        while (remainingLength > 0) {
            int size = Math.min(remainingLength, (int) (segment.endOffset - j));
            ByteChunk byteChunk = (ByteChunk) segment.data;
            sampleBuffer.put(byteChunk.bytes, byteChunk.offset + ((int) (j - segment.baseOffset)), size);
            remainingLength -= size;
            j += (long) size;
            if (j == segment.endOffset) {
                segment = (Segment) segment.next;
            }
        }
        return segment;
    }

    /**
     * ByteChunk2 counterpart of copyChainToBuffer.
     */
    public static Segment copyChainToBufferAlt(Segment currentSegment, long currentOffset, ByteBuffer sampleBuffer, int length) {
        Segment segment = currentSegment;
        long j = currentOffset;
        while (j >= segment.endOffset) {
            segment = (Segment) segment.next;
        }
        int remainingLength = length;
        while (remainingLength > 0) {
            int size = Math.min(remainingLength, (int) (segment.endOffset - j));
            ByteChunk2 byteChunk = (ByteChunk2) segment.data;
            sampleBuffer.put(byteChunk.bytes, byteChunk.offset + ((int) (j - segment.baseOffset)), size);
            remainingLength -= size;
            j += (long) size;
            if (j == segment.endOffset) {
                segment = (Segment) segment.next;
            }
        }
        return segment;
    }

    /**
     * Returns to the pool the chunk of every segment that ends at or before offset and moves the
     * head forward; -1 means nothing is discarded. With segments [0,100), [100,200) and [200,300),
     * an offset of 150 frees only the first, since 150 < 200, and leaves [100,200) as head.
     */
    public final void discardBefore(long offset) {
        switch (this.kind) {
            case 0:
                if (offset != -1L) {
                    Segment segment;
                    while (true) {
                        segment = (Segment) this.readSegment;
                        if (offset < segment.endOffset) {
                            break;
                        }
                        // hand the allocation back to the pool
                        ChunkPool pool = (ChunkPool) this.allocator;
                        ByteChunk chunk = (ByteChunk) segment.data;
                        // Pushing onto availableChunks stays within bounds because reserve grows
                        // that array whenever allocatedCount passes its length. notifyAll wakes
                        // any thread waiting on the pool.
                        synchronized (pool) {
                            ((ByteChunk[]) pool.availableChunks)[pool.availableCount++] = chunk;
                            pool.allocatedCount--;
                            pool.notifyAll();
                        }
                        Segment oldReadSegment = (Segment) this.readSegment;
                        // Clearing data and next detaches the freed segment, so it no longer
                        // refers to the chunk or to the rest of the chain.
                        oldReadSegment.data = null;
                        Segment next = (Segment) oldReadSegment.next;
                        oldReadSegment.next = null;
                        this.readSegment = next;
                    }
                    // If lastReadSegment was among the freed segments, its base now lies behind
                    // the head, so it is moved to the head.
                    if (((Segment) this.lastReadSegment).baseOffset < segment.baseOffset) {
                        this.lastReadSegment = segment;
                    }
                    return;
                }
                return;
            default:
                // Same steps as case 0, for ByteChunk2 chunks.
                if (offset != -1L) {
                    Segment segment;
                    while (true) {
                        segment = (Segment) this.readSegment;
                        if (offset < segment.endOffset) {
                            break;
                        }
                        // hand the allocation back to the pool
                        ChunkPool pool = (ChunkPool) this.allocator;
                        ByteChunk2 chunk = (ByteChunk2) segment.data;
                        synchronized (pool) {
                            ((ByteChunk2[]) pool.availableChunks)[pool.availableCount++] = chunk;
                            pool.allocatedCount--;
                            pool.notifyAll();
                        }
                        Segment oldReadSegment = (Segment) this.readSegment;
                        oldReadSegment.data = null;
                        Segment next = (Segment) oldReadSegment.next;
                        oldReadSegment.next = null;
                        this.readSegment = next;
                    }
                    if (((Segment) this.lastReadSegment).baseOffset < segment.baseOffset) {
                        this.lastReadSegment = segment;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Makes sure the write segment has a chunk, then returns how many of up to maxLength bytes fit
     * between position and the segment's end. For a write segment [200,300) at position 260, a
     * request of 64 returns 40. It does not advance position or writeSegment.
     */
    public final int reserve(int maxLength) {
        switch (this.kind) {
            case 0: {
                Segment writeSegment2 = (Segment) this.writeSegment;
                if (writeSegment2.data == null) {
                    // take a recycled allocation from the pool or create a new one
                    ChunkPool pool = (ChunkPool) this.allocator;
                    ByteChunk allocation;
                    synchronized (pool) {
                        // allocatedCount is raised first, so it counts this chunk whether it is
                        // recycled or new.
                        int allocated = ++pool.allocatedCount;
                        int available = pool.availableCount;
                        // A recycled chunk is popped from the top of the stack, and its slot is
                        // nulled so the pool array no longer refers to a chunk that is in use.
                        if (available > 0) {
                            ByteChunk[] chunks = (ByteChunk[]) pool.availableChunks;
                            available--;
                            pool.availableCount = available;
                            allocation = chunks[available];
                            // getClass() acts as a null check on the popped chunk.
                            allocation.getClass();
                            ((ByteChunk[]) pool.availableChunks)[pool.availableCount] = null;
                        } else {
                            byte[] bytes = new byte[pool.chunkSize];
                            allocation = new ByteChunk(bytes, 0);
                            ByteChunk[] chunks = (ByteChunk[]) pool.availableChunks;
                            // The stack doubles once more chunks are out than it can hold, so each
                            // one can later be pushed back. With length 4, the fifth allocation
                            // grows it to 8.
                            if (allocated > chunks.length) {
                                pool.availableChunks = Arrays.copyOf(chunks, chunks.length * 2);
                            }
                        }
                    }
                    // The new empty successor starts where the write segment ends, which keeps
                    // offsets contiguous along the chain.
                    long j = ((Segment) this.writeSegment).endOffset;
                    int segmentSize2 = this.segmentSize;
                    Segment next = new Segment(segmentSize2, 2, j);
                    writeSegment2.data = allocation;
                    writeSegment2.next = next;
                }
                return Math.min(maxLength, (int) (((Segment) this.writeSegment).endOffset - this.position));
            }
            default: {
                // Same steps as case 0, using ByteChunk2 chunks.
                Segment writeSegment3 = (Segment) this.writeSegment;
                if (writeSegment3.data == null) {
                    // take a recycled allocation from the pool or create a new one
                    ChunkPool pool = (ChunkPool) this.allocator;
                    ByteChunk2 allocation2;
                    synchronized (pool) {
                        int allocated = ++pool.allocatedCount;
                        int available = pool.availableCount;
                        if (available > 0) {
                            ByteChunk2[] chunks = (ByteChunk2[]) pool.availableChunks;
                            available--;
                            pool.availableCount = available;
                            allocation2 = chunks[available];
                            allocation2.getClass();
                            ((ByteChunk2[]) pool.availableChunks)[pool.availableCount] = null;
                        } else {
                            byte[] bytes = new byte[pool.chunkSize];
                            allocation2 = new ByteChunk2(bytes, 0);
                            ByteChunk2[] chunks = (ByteChunk2[]) pool.availableChunks;
                            if (allocated > chunks.length) {
                                pool.availableChunks = Arrays.copyOf(chunks, chunks.length * 2);
                            }
                        }
                    }
                    long j2 = ((Segment) this.writeSegment).endOffset;
                    int segmentSize3 = this.segmentSize;
                    Segment next2 = new Segment(segmentSize3, 3, j2);
                    writeSegment3.data = allocation2;
                    writeSegment3.next = next2;
                }
                return Math.min(maxLength, (int) (((Segment) this.writeSegment).endOffset - this.position));
            }
        }
    }
}
