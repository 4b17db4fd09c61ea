/*
 * Implements the collector's compare-and-set and swap primitives by synchronizing on the future
 * object. Each check-and-write is therefore atomic only against other callers that lock the same
 * future. putThread and putNext write their fields without locking. The two getAndUnset methods
 * swap in a sentinel and return the old head; a head that already is the sentinel stays in place.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;

public final class WaiterAtomicHelper
  extends Collector
{
  @Override
  public final void putThread(WaiterNode waiter, Thread thread)
  {
    waiter.thread = thread;
  }
  
  @Override
  public final void putNext(WaiterNode waiter, WaiterNode next)
  {
    waiter.next = next;
  }
  
  @Override
  public final boolean compareAndSetNext(TargetObject future, WaiterNode expect, WaiterNode update)
  {
    synchronized (future)
    {
      // The comparison is by reference, so an equal but distinct object does not match.
      if (future.waiters != expect) {
        return false;
      }
      future.waiters = update;
    }
    return true;
  }
  
  @Override
  public final boolean compareAndSetWaiter(zzhbr future, ListenerNode expect, ListenerNode update)
  {
    synchronized (future)
    {
      if (future.b != expect) {
        return false;
      }
      future.b = update;
    }
    return true;
  }
  
  @Override
  public final WaiterNode getAndUnsetHead(zzhbr future)
  {
    WaiterNode sentinel = WaiterNode.SENTINEL;
    WaiterNode head;
    synchronized (future)
    {
      head = future.c;
      if (head != sentinel) {
        future.c = sentinel;
      }
    }
    return head;
  }
  
  @Override
  public final ListenerNode getAndUnsetWaiters(zzhbr future)
  {
    ListenerNode tombstone = ListenerNode.TOMBSTONE;
    ListenerNode head;
    synchronized (future)
    {
      head = future.b;
      if (head != tombstone) {
        future.b = tombstone;
      }
    }
    return head;
  }
  
  @Override
  public final boolean compareAndSetValue(TargetObject future, Object expect, Object update)
  {
    synchronized (future)
    {
      if (future.value != expect) {
        return false;
      }
      future.value = update;
    }
    return true;
  }
}
