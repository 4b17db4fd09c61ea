/*
 * Collects flow values, turns each into a new event object and passes it to a stored two-argument
 * callback along with the continuation. With kind 0 the values are download events: a start
 * becomes a progress update for the item id, and a stop becomes a finish that carries the item's
 * data. With any other kind the values are upload messages: progress becomes a process update and
 * completion becomes a success, both keyed by cloudResId.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventMapper implements FlowCollector {
   public final Function2 callback;
   /**
    * 0 selects the download mapping; every other value, negative ones included, selects the upload
    * mapping.
    */
   public final int kind;

   public EventMapper(Function2 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      int kind = this.kind;
      Object result = null;
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Function2 callback = this.callback;
      switch (kind) {
         case 0: {
            Event event = (Event)value;
            Object mapped;
            if (event instanceof StartEvent) {
               StartEvent start = (StartEvent)event;
               mapped = new DownloadProgress(start.item.id, start.progress);
            } else {
               if (!(event instanceof StopEvent)) {
                  Preconditions3.noWhenBranchMatched();
                  return result;
               }

               DownloadEntry entry = ((StopEvent)event).item;
               mapped = new DownloadFileFinish(entry.id, entry.data);
            }

            result = callback.invoke(mapped, continuation);
            // The suspension marker must pass through so the caller's coroutine can suspend and
            // resume; any finished result is replaced by Unit, the value emit completes with.
            if (result != suspended) {
               result = unit;
            }

            return result;
         }
         default: {
            Message2 message = (Message2)value;
            Object mapped;
            if (message instanceof Progress) {
               Progress progress = (Progress)message;
               mapped = new UploadFileProcess(progress.info.cloudResId, progress.progress);
            } else {
               if (!(message instanceof UploadCompleted)) {
                  Preconditions3.noWhenBranchMatched();
                  return result;
               }

               UploadInfo entry = ((UploadCompleted)message).info;
               mapped = new UploadSuccess(entry.cloudResId);
            }

            result = callback.invoke(mapped, continuation);
            if (result != suspended) {
               result = unit;
            }

            return result;
         }
      }
   }
}
