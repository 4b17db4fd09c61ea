package unnamed;

import java.util.Iterator;

/**
 * Shared list whose size is always 0. Inserting throws IllegalStateException.
 */
public final class EmptyList2 extends MutableListBase {
  public static final EmptyList2 INSTANCE = new EmptyList2();

  @Override
  public Object get(int index) {
    // Returns null for any index instead of throwing.
    return null;
  }


  @Override
  public Iterator iterator() {
    return new EmptyIterator();
  }

  @Override
  public int getSize() {
    return 0;
  }

  @Override
  public void insertAt(int index, EqualityWrapper element) {
    throw new IllegalStateException();
  }

}
