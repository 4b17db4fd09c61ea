/*
 * Sends media load events out to registered listeners, each paired with a handler. Every notify
 * method walks the list and passes postOrRun a task that carries this dispatcher, the listener and
 * the event data. Started, completed and canceled events share LoadEventTask and differ only by
 * the integer code 1, 2 or 0. Because the list is copy-on-write, listeners added or removed during
 * a walk do not disturb the iteration. eventType and mediaSource are fixed at construction.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher2 {

   public final CopyOnWriteArrayList listeners;
   public final int eventType;
   public final PeriodId mediaSource;

   /**
    * Starts with an empty listener list, event type 0 and no media source.
    */
   public ListenerDispatcher2(int variant) {
      this(new CopyOnWriteArrayList(), 0, (PeriodId)null);
   }

   public ListenerDispatcher2(CopyOnWriteArrayList listeners, int eventType, PeriodId mediaSource) {
      this.listeners = listeners;
      this.eventType = eventType;
      this.mediaSource = mediaSource;
   }

   /**
    * Converts microseconds to milliseconds through BinarySearchUtil.usToMillis; the constant
    * Long.MIN_VALUE + 1 is returned as that same constant.
    */
   public long usToMs(long value) {
      long converted = BinarySearchUtil.usToMillis(value);
      value = -9223372036854775807L;
      if (converted != -9223372036854775807L) {
         value = converted;
      }

      return value;
   }

   public void notifyUpstreamDiscarded(LoadData data) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         SourceEventListener listener = entry.listener;
         // Upstream-discard events use SwitchRunnable2 with code 0 and carry no registry.
         BinarySearchUtil.postOrRun(entry.handler, new SwitchRunnable2(0, this, listener, data));
      }

   }

   public void notifyLoadCompleted(CounterRegistry registry, LoadData data) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         SourceEventListener listener = entry.listener;
         BinarySearchUtil.postOrRun(entry.handler, new LoadEventTask(this, listener, registry, data, 2));
      }

   }

   public void notifyLoadStarted(CounterRegistry registry, LoadData data) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         SourceEventListener listener = entry.listener;
         BinarySearchUtil.postOrRun(entry.handler, new LoadEventTask(this, listener, registry, data, 1));
      }

   }

   /**
    * Error events use DispatchTask, which also carries the exception, the canceled flag and code
    * 0.
    */
   public void notifyLoadError(CounterRegistry registry, LoadData data, IOException error, boolean wasCanceled) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         SourceEventListener listener = entry.listener;
         BinarySearchUtil.postOrRun(entry.handler, new DispatchTask(this, listener, registry, data, error, wasCanceled, 0));
      }

   }

   public void notifyLoadCanceled(CounterRegistry registry, LoadData data) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ListenerEntry entry = (ListenerEntry)iterator.next();
         SourceEventListener listener = entry.listener;
         BinarySearchUtil.postOrRun(entry.handler, new LoadEventTask(this, listener, registry, data, 0));
      }

   }
}
