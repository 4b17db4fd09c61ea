/*
 * A Single operator whose subscription behaviour depends on kind. Kind 0 collects an
 * ObservableStream into a collection created by the factory. Kinds 1 and 2 wrap one single source
 * in a forwarding or relay observer. Kind 3 zips an array of singles, and any other kind zips
 * singles taken from an ArrayList, combining results with the factory as a Zipper. Failures that
 * happen before subscribing are reported through onSubscribe with a disposed placeholder, followed
 * by onError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class OperatorSource extends SingleOperation {
   public final int kind;
   public final Object source;
   public final Object factory;

   /**
    * Shortcut for kind 0 that uses a CallableValue(0) as the collection factory.
    */
   public OperatorSource(ObservableStream source) {
      super();
      this.kind = 0;
      this.source = source;
      this.factory = new CallableValue(0);
   }

   public OperatorSource(int kind, Object source, Object factory) {
      super();
      this.kind = kind;
      this.source = source;
      this.factory = factory;
   }

   @Override
   public final void subscribeActual(ResultObserver observer) {
      int kind = this.kind;
      NoOpDisposable disposed = NoOpDisposable.INSTANCE;
      Object factory = this.factory;
      int index = 0;
      Object source = this.source;
      switch (kind) {
         case 0: {
            Collection collection;
            try {
               // The factory is called for each subscriber, so every subscriber collects into its
               // own collection.
               collection = (Collection) ((CallableValue) factory).call();
            } catch (Throwable e) {
               // throwIfFatal rethrows fatal errors; all other errors go to the observer.
               io.reactivex.exceptions.Exceptions.throwIfFatal(e);
               // onSubscribe must reach the observer before onError.
               observer.onSubscribe(disposed);
               observer.onError(e);
               return;
            }
            ((ObservableStream) source).subscribe(new CollectionObserver(2, observer, collection));
            return;
         }
         case 1:
            ((SingleOperation) source).subscribe(new ForwardingObserver(3, this, observer, false));
            return;
         case 2:
            ((SingleOperation) source).subscribe(new RelayObserver(3, this, observer, false));
            return;
         case 3: {
            SingleOperation[] sources = (SingleOperation[]) source;
            int length = sources.length;
            // A single source skips the combiner and maps its value through a function instead.
            if (length != 1) {
               CombinedObserver combined = new CombinedObserver(observer, length, (Zipper) factory);
               observer.onSubscribe(combined);
               // Subscribing stops once the combiner is disposed, e.g. after an earlier source
               // fails synchronously.
               for (; index < length && !combined.isDisposed(); index++) {
                  SingleOperation single = sources[index];
                  if (single == null) {
                     // A null entry reports an error at its index and returns, so later sources
                     // are never subscribed.
                     combined.setError(index, new NullPointerException("One of the sources is null"));
                     return;
                  }
                  single.subscribe(combined.observers[index]);
               }
               return;
            }
            sources[0].subscribe(new DispatchHolder(29, observer, new SingleArrayFunction(19, this)));
            return;
         }
         default: {
            // The buffer starts with 8 slots and grows by a quarter when full: 8 to 10, then 12,
            // then 15.
            SingleOperation[] sources = new SingleOperation[8];
            int count;
            try {
               Iterator iterator = ((ArrayList) source).iterator();
               count = 0;
               while (iterator.hasNext()) {
                  SingleOperation single = (SingleOperation) iterator.next();
                  if (single == null) {
                     NullPointerException e = new NullPointerException("One of the sources is null");
                     observer.onSubscribe(disposed);
                     observer.onError(e);
                     return;
                  }
                  if (count == sources.length) {
                     sources = Arrays.copyOf(sources, (count >> 2) + count);
                  }
                  int nextCount = count + 1;
                  sources[count] = single;
                  count = nextCount;
               }
            } catch (Throwable e) {
               io.reactivex.exceptions.Exceptions.throwIfFatal(e);
               observer.onSubscribe(disposed);
               observer.onError(e);
               return;
            }
            // An empty list fails with NoSuchElementException, and exactly one source bypasses the
            // combiner.
            if (count == 0) {
               NoSuchElementException e = new NoSuchElementException();
               observer.onSubscribe(disposed);
               observer.onError(e);
            } else if (count == 1) {
               sources[0].subscribe(new DispatchHolder(29, observer, new MultiTypeHandler(13, this)));
            } else {
               CombinedObserver combined = new CombinedObserver(observer, count, (Zipper) factory);
               observer.onSubscribe(combined);
               for (; index < count && !combined.isDisposed(); index++) {
                  sources[index].subscribe(combined.observers[index]);
               }
            }
            return;
         }
      }
   }
}
