/*
 * Runs a pooled decoder with a worker thread. Callers take a free input buffer, fill it and queue
 * that same buffer, then poll decoded outputs. decodeLoop waits on lock until a queued input and a
 * free output are both available, then runs the subclass decode on the pair. All shared state is
 * guarded by lock: the free-buffer stacks, both queues, flushing, exception and released. A decode
 * failure is stored and rethrown to callers on their next dequeue or submit. The constructor
 * starts a DecoderThread given this decoder, and release joins it.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;

import java.util.ArrayDeque;

public abstract class SimpleDecoder
        implements BufferDecoder {
    public final DecoderThread decodeThread;
    /**
     * Set by decodeLoop on failure. Once non-null, both dequeue methods and submitInputBuffer
     * rethrow it. flush does not clear it.
     */
    public DecoderException exception;
    /**
     * Set by flush and taken by the next decodeLoop pass. That pass hands it to decode as the
     * reset argument, and outputs finished while it is set are dropped.
     */
    public boolean flushing;
    /**
     * Used as a stack of free buffers: indices below availableInputCount are free. A pop uses
     * --count and a push uses count++. outputBuffers works the same way with availableOutputCount.
     */
    public final InputBuffer[] inputBuffers;
    public final OutputBuffer[] outputBuffers;
    /**
     * The one input buffer handed out but not yet queued. At most one may be out at a time.
     */
    public InputBuffer dequeuedInput;
    /**
     * This sentinel means no start time is set. Once a start time is set, inputs stamped earlier
     * are decoded and then discarded.
     */
    public long outputStartTimeUs = -9223372036854775807L;
    public int availableInputCount;
    public final Object lock = new Object();

    public final ArrayDeque inputQueue = new ArrayDeque();

    public final ArrayDeque outputQueue = new ArrayDeque();

    public int availableOutputCount;
    public boolean released;

    /**
     * The given arrays are filled in place. createInputBuffer and createOutputBuffer run inside
     * this constructor, before subclass field initializers have run.
     */
    public SimpleDecoder(InputBuffer[] inputBufs, OutputBuffer[] outputBufs) {
        this.inputBuffers = inputBufs;
        this.availableInputCount = inputBufs.length;
        int i = 0;
        for (int j = 0; j < this.availableInputCount; ++j) {
            this.inputBuffers[j] = this.createInputBuffer();
        }
        this.outputBuffers = outputBufs;
        this.availableOutputCount = outputBufs.length;
        while (i < this.availableOutputCount) {
            this.outputBuffers[i] = this.createOutputBuffer();
            ++i;
        }
        this.decodeThread = new DecoderThread(2, this);
        this.decodeThread.start();
    }

    public abstract DecoderException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset);

    public abstract InputBuffer createInputBuffer();

    public abstract OutputBuffer createOutputBuffer();

    public abstract DecoderException createUnexpectedException(Throwable error);

    @Override
    public final void setOutputStartTimeUs(long outputStartTimeUs) {
        Object object = this.lock;
        synchronized (object) {
            // Allowed only when no input is in flight, meaning every input buffer is free, or
            // after a flush, for example right after construction.
            boolean bl = this.availableInputCount == this.inputBuffers.length || this.flushing;
            ClassIds.checkState(bl);
            this.outputStartTimeUs = outputStartTimeUs;
        }
    }

    @Override
    public final Object dequeueInputBuffer() {
        Object object = this.lock;
        synchronized (object) {
            InputBuffer inputBuffer;
            if (this.exception != null) {
                throw sneakyThrow(this.exception);
            }
            boolean bl = this.dequeuedInput == null;
            ClassIds.checkState(bl);
            // Pops the top free buffer, or returns null when all are in use. Either way
            // dequeuedInput matches the result, so a null return does not block the next dequeue.
            this.dequeuedInput = inputBuffer =
                    this.availableInputCount == 0 ? null : this.inputBuffers[--this.availableInputCount];
            return inputBuffer;
        }
    }

    @Override
    public final void queueInputBuffer(DecoderInput inputBuffer) {
        this.submitInputBuffer(inputBuffer);
    }

    @Override
    public final void flush() {
        Object object = this.lock;
        synchronized (object) {
            // Returns the dequeued buffer and every queued input to the free stack, and releases
            // queued outputs. A buffer pair decodeLoop holds at this moment is not touched here,
            // but is dropped when that pass sees flushing.
            this.flushing = true;
            Object p = this.dequeuedInput;
            if (this.dequeuedInput != null) {
                ((InputBuffer) p).clear();
                this.inputBuffers[this.availableInputCount++] = (InputBuffer) p;
                this.dequeuedInput = null;
            }
            while (!this.inputQueue.isEmpty()) {
                p = (InputBuffer) this.inputQueue.removeFirst();
                ((InputBuffer) p).clear();
                this.inputBuffers[this.availableInputCount++] = (InputBuffer) p;
            }
            while (!this.outputQueue.isEmpty()) {
                ((OutputBuffer) this.outputQueue.removeFirst()).releaseOutput();
            }
            return;
        }
    }

    // Decodes one queued input buffer; returns false once released or after a decode error
    public final boolean decodeLoop()
            throws InterruptedException {
        InputBuffer inputBuffer;
        OutputBuffer outputBuffer;
        boolean resetDecoder;
        Object object = this.lock;
        synchronized (object) {
            // The loop guards against spurious wakeups: it waits until released, or until there is
            // both queued input and a free output.
            while (!this.released &&
                    (this.inputQueue.isEmpty() || this.availableOutputCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            inputBuffer = (InputBuffer) this.inputQueue.removeFirst();

            outputBuffer = this.outputBuffers[--this.availableOutputCount];

            // flushing is read and cleared under the lock, so exactly one decode call gets
            // reset=true after each flush.
            resetDecoder = this.flushing;
            this.flushing = false;
        }
        // Input carrying flag 4 skips decode entirely; only the flag is copied to the output.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlags(4);
        } else {
            outputBuffer.timeUs = inputBuffer.timeUs;
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlags(134217728);
            }
            long l = inputBuffer.timeUs;
            boolean shouldBeDecoded;
            Object object3 = this.lock;
            synchronized (object3) {
                // Example: with outputStartTimeUs 1000000, an input at 500000 is decoded but
                // marked decodeOnly and later released, while one at 1200000 is queued for the
                // caller.
                boolean outputBufferNotInDecodePeriod =
                        this.outputStartTimeUs != -9223372036854775807L && l < this.outputStartTimeUs;
                shouldBeDecoded = !outputBufferNotInDecodePeriod;
            }
            if (!shouldBeDecoded) {
                outputBuffer.decodeOnly = true;
            }
            DecoderException decodeException;
            // RuntimeException and OutOfMemoryError from the subclass are converted by
            // createUnexpectedException, so they reach callers through exception instead of ending
            // the worker with a throw.
            try {
                decodeException = this.decode(inputBuffer, outputBuffer, resetDecoder);
            } catch (RuntimeException runtimeException) {
                decodeException = this.createUnexpectedException(runtimeException);
            } catch (OutOfMemoryError outOfMemoryError) {
                decodeException = this.createUnexpectedException(outOfMemoryError);
            }
            if (decodeException != null) {
                object3 = this.lock;
                synchronized (object3) {
                    this.exception = decodeException;
                }
                // The pass returns false without putting either buffer back on its free stack.
                return false;
            }
        }
        Object object2 = this.lock;
        synchronized (object2) {
            // An output finished after a flush began is released instead of queued, so no data
            // from before the flush reaches the caller.
            if (this.flushing) {
                outputBuffer.releaseOutput();
            } else if (outputBuffer.decodeOnly) {
                outputBuffer.releaseOutput();
            } else {
                this.outputQueue.addLast(outputBuffer);
            }
            // The input is cleared and pushed back only after decode, so its data stays intact
            // while decode reads it.
            inputBuffer.clear();
            this.inputBuffers[this.availableInputCount++] = inputBuffer;
        }
        return true;
    }

    @Override
    public final OutputBuffer dequeueOutputBuffer() {
        Object object = this.lock;
        synchronized (object) {
            if (this.exception != null) {
                throw sneakyThrow(this.exception);
            }
            // Never blocks; returns null when no output is ready.
            if (!this.outputQueue.isEmpty()) {
                return (OutputBuffer) this.outputQueue.removeFirst();
            }
        }
        return null;
    }

    public final void submitInputBuffer(InputBuffer inputBuffer) {
        Object object = this.lock;
        synchronized (object) {
            if (this.exception != null) {
                throw sneakyThrow(this.exception);
            }
            // Only the exact buffer returned by dequeueInputBuffer passes this check.
            ClassIds.checkArgument(inputBuffer == this.dequeuedInput);
            this.inputQueue.addLast(inputBuffer);
            // The queue is never empty right after addLast, so this notifies whenever an output is
            // free. notify is enough because decodeLoop is the only waiter on lock in this class.
            if (!this.inputQueue.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
            this.dequeuedInput = null;
        }
    }

    public final void releaseOutputBuffer(OutputBuffer outputBuffer) {
        Object object = this.lock;
        synchronized (object) {
            outputBuffer.clearData();
            // The buffer is cleared and pushed back before notifying, so a worker waiting only for
            // a free output can proceed.
            this.outputBuffers[this.availableOutputCount++] = outputBuffer;
            if (!this.inputQueue.isEmpty() && this.availableOutputCount > 0) {
                this.lock.notify();
            }
        }
    }

    @Override
    public final void release() {
        Object object = this.lock;
        synchronized (object) {
            // released is set and the worker woken under the lock, while the join runs outside it
            // so the worker can take the lock and return false. A pass already inside decode
            // finishes first. An interrupt during the join restores the flag and stops waiting.
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the stored DecoderException leave undeclared. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
