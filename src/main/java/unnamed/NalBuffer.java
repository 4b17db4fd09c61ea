/*
 * Holds one payload in data, either a growable byte array or a list received from reset, and
 * exposes list state through ViewInfoProvider. reset picks the list and sets flag and writable
 * from its length, while the append methods copy byte ranges into the array only while writable is
 * true. The getters return offset, size and flag directly rather than deriving anything.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class NalBuffer implements ViewInfoProvider {
  public static final byte[] START_CODE_ALT;
  public static final byte[] START_CODE_LONG;
  public static final byte[] START_CODE_SHORT;
  public final int type;
  public boolean writable;
  public int offset;
  public int size;
  public int flag;
  public Object data;

  public NalBuffer(int var) {
    this.type = var;
  }


  @Override
  public boolean isVisible() {
    return ((List) this.data).isEmpty();
  }


  @Override
  public int getCount() {
    return this.offset;
  }


  @Override
  public List getItems() {
    return (List) this.data;
  }


  @Override
  public int getIndex() {
    return this.size;
  }


  @Override
  public boolean isReady() {
    return ((List) this.data).size() <= 1;
  }


  @Override
  public int getSize() {
    return this.flag;
  }

  /**
   * Needs data to hold a byte array. The type switch does not change the outcome, since both
   * branches append when writable. Example: size 10, capacity 12, appending bytes 4..9 gives count
   * 5 and required 15, so the array grows to 30 before the copy and size becomes 15.
   */
  public void appendBytes(int start, int end, byte[] bytes) {
    switch (this.type) {
      case 0:
        if (this.writable) {
          int count = end - start;
          int capacity = ((byte[]) this.data).length;
          int required = this.size + count;
          if (capacity < required) {
            this.data = Arrays.copyOf((byte[]) this.data, 2 * required);
          }
          System.arraycopy(bytes, start, (byte[]) this.data, this.size, count);
          this.size += count;
          return;
        } else {
          return;
        }
      default:
        if (this.writable) {
          int count = end - start;
          int capacity = ((byte[]) this.data).length;
          int required = this.size + count;
          if (capacity < required) {
            this.data = Arrays.copyOf((byte[]) this.data, 2 * required);
          }
          System.arraycopy(bytes, start, (byte[]) this.data, this.size, count);
          this.size += count;
        }
    }
  }

  /**
   * A null set or null list falls back to an empty list with zero offset and size. With more than
   * one entry, flag becomes -1 and appends are blocked; with zero or one entry, flag is 0 and
   * writable is true.
   */
  public void reset(RectSet rectSet) {
    List<?> rects;
    if (rectSet != null && (rects = rectSet.rects) != null) {
      this.data = rects;
      this.offset = rectSet.width;
      this.size = rectSet.height;
    } else {
      this.data = Collections.EMPTY_LIST;
      this.offset = 0;
      this.size = 0;
    }
    boolean multiple = ((List) this.data).size() > 1;
    this.flag = !multiple ? 0 : -1;
    this.writable = !multiple;
  }

  /**
   * Follows the same growth rule as appendBytes, doubling the required length when the array is
   * too small.
   */
  public void appendBytesChecked(int start,int end,byte[] bytes){
    if (!this.writable) {
      return;
    }
    int count = (end - start);
    byte[] buffer = ((byte[]) this.data);
    int length = buffer.length;
    int currentSize = this.size;
    if (length < currentSize + count) {
      this.data = Arrays.copyOf(buffer, ((currentSize + count) * 2));
    }
    System.arraycopy(bytes, start, (byte[]) this.data, this.size, count);
    int newSize = this.size + count;
    this.size = newSize;
  }

  static {
    byte[] altCode = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    START_CODE_ALT = altCode;
    byte[] shortCode = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    START_CODE_SHORT = shortCode;
    byte[] longCode = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    START_CODE_LONG = longCode;
  }


  /** As CartonPresenter's face state: faces were found (the face list is not empty). */
  public boolean isDetected() {
    return this.data instanceof List && !((List) this.data).isEmpty();
  }

  /** As CartonPresenter's face state: no face was found (the face list is empty or not there yet). */
  public boolean isEmpty() {
    return !(this.data instanceof List) || ((List) this.data).isEmpty();
  }
}
