package unnamed;

/**
 * Kind 0 maps download events, and any other kind maps upload messages. Each becomes a progress or
 * finish model that is passed to the callback.
 */
public final class EventMapper implements Emitter {
   public final SuspendFunction2 callback;
   public final int kind;

   public EventMapper(SuspendFunction2 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object emit(Object value, Continuation2 continuation) {
      int kind = this.kind;
      Object result = null;
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SuspendFunction2 callback = this.callback;
      switch (kind) {
         case 0: {
            Event event = (Event)value;
            Object mapped;
            if (event instanceof StartEvent) {
               StartEvent start = (StartEvent)event;
               mapped = new DownloadProgress(start.item.id, start.progress);
            } else {
               // Types other than start and stop go to Preconditions3.unreachable(). The null
               // return is reached only if that call returns.
               if (!(event instanceof StopEvent)) {
                  Preconditions3.unreachable();
                  return result;
               }

               DownloadEntry entry = ((StopEvent)event).item;
               mapped = new DownloadFileFinish(entry.id, entry.data);
            }

            // COROUTINE_SUSPENDED is passed through so the caller suspends. Any other callback
            // result is replaced by Unit.
            result = callback.invoke(mapped, continuation);
            if (result != suspended) {
               result = unit;
            }

            return result;
         }
         default: {
            Message message = (Message)value;
            Object mapped;
            if (message instanceof Progress) {
               Progress progress = (Progress)message;
               mapped = new UploadFileProcess(progress.item.id, progress.progress);
            } else {
               if (!(message instanceof StopMessage)) {
                  Preconditions3.unreachable();
                  return result;
               }

               UploadEntry entry = ((StopMessage)message).item;
               mapped = new StopData(entry.id, entry.data);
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
