/*
 * Batches writes into a 65536-byte array taken from a BufferArrayPool and writes it to the file
 * stream when it fills, on flush, or on close. close flushes and closes the file stream, even if
 * the flush throws, and then returns the array to the pool.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Buffers writes in a pooled 64 KiB array before handing them to the file stream. */
public final class PooledBufferedOutputStream extends OutputStream {
  public final BufferArrayPool bufferPool;
  public final FileOutputStream fileOutput;
  public int bufferedCount;
  public byte[] buffer;

  public PooledBufferedOutputStream(FileOutputStream fileOutput,BufferArrayPool bufferPool)
  {
    this.fileOutput = fileOutput;
    this.bufferPool = bufferPool;
    buffer = (byte[]) bufferPool.obtain(65536, byte[].class);
  }

  @Override
  public final void close() throws IOException {
    OutputStream output = this.fileOutput;
    try
    {
      flush();
    }
    finally
    {
      output.close();
    }
    // The field is nulled after release, so a second close does not return the same array to the
    // pool again.
    byte[] buffer = this.buffer;
    if (buffer != null)
    {
      bufferPool.release(buffer);
      this.buffer = null;
    }
  }

  @Override
  public final void flush() throws IOException {

    if (bufferedCount > 0)
    {
      fileOutput.write(buffer,0,bufferedCount);
      bufferedCount = 0;
    }
    fileOutput.flush();
  }

  @Override
  public final void write(byte b[], int off, int len) throws IOException {
    int newOffset = 0;

    do
    {
      int remaining = len - newOffset;
      int position = off + newOffset;

      OutputStream output = fileOutput;

      // A large write with an empty buffer skips the copy: with 0 bytes buffered, a 100000-byte
      // write goes straight to the file. With 1000 buffered, 64536 bytes fill the buffer and are
      // written out, then the other 35464 are copied into the emptied buffer.
      if (bufferedCount == 0 && remaining >= buffer.length)
      {
        output.write(b, position, remaining);
        break;
      }
      int toCopy = Math.min(remaining, buffer.length - bufferedCount);
      System.arraycopy(b, position, buffer, bufferedCount, toCopy);

      bufferedCount += toCopy;
      newOffset += toCopy;
      byte[] buf = buffer;
      if (bufferedCount == buf.length && bufferedCount > 0)
      {
        output.write(buf, 0, bufferedCount);
        bufferedCount = 0;
      }
    } while (newOffset < len);
  }

  @Override
  public final void write(byte[] b) throws IOException {
    write(b, 0, b.length);
  }

  @Override
  public final void write(int value) throws IOException {

    // Stores the byte first and writes the buffer out only once all 65536 slots are full.
    byte[] buf = buffer;
    int index = bufferedCount;
    bufferedCount = index + 1;
    buf[index] = (byte)(value);
    if (bufferedCount == buffer.length)
    {
      if (bufferedCount > 0)
      {
        fileOutput.write(buffer, 0, bufferedCount);
        bufferedCount = 0;
      }
    }
  }
}
