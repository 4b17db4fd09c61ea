package unnamed;

/**
 * An entry of MultiTypeHolder's time-ordered heap: its time and its slot in the heap (-1 while it
 * is outside the heap).
 */
public class HeapNode {
    public long time;
    public int heapIndex = -1;
}
