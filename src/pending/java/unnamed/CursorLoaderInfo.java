/*
 * Binds an androidx loader to an observed value: it registers itself as the loader's listener,
 * forwards start and stop to the loader, and on deliverResult reattaches the stored observer to
 * the stored owner. releaseLoader tears down in a fixed order: cancel, abandon, detach the
 * observer, unregister, reset.
 */
package unnamed;

public final class CursorLoaderInfo extends MutableValue implements LoaderCallbacks {
   public CoroutineScope loadedData;
   public LoaderResult loaderResult;
   public final androidx.loader.content.b loader;

   public CursorLoaderInfo(androidx.loader.content.b loader) {
      this.loader = loader;
      // Listener id 0 matches the "#0" that toString prints.
      loader.registerListener(0, this);
   }

   @Override
   public final void onStartLoading() {
      loader.startLoading();
   }

   @Override
   public final void onStopLoading() {
      loader.stopLoading();
   }

   @Override
   public final void onReset(ValueObserver observer) {
      super.onReset(observer);
      // With both fields cleared, deliverResult does nothing until they are set again.
      loadedData = null;
      loaderResult = null;
   }

   public final void releaseLoader() {
      androidx.loader.content.b loader = this.loader;
      loader.cancelLoad();
      loader.abandon();
      LoaderResult result = loaderResult;
      if (result != null) {
         onReset(result);
         if (result.hasData) {
            Object object = result.data;
            // getClass throws if hasData is set but data is null.
            object.getClass();
         }
      }

      loader.unregisterListener(this);
      if (result != null) {
         boolean hasData = result.hasData;
      }

      loader.reset();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(64);
      builder.append("LoaderInfo{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append(" #0 : ");
      Assertions.appendClassTag(loader, builder);
      builder.append("}}");
      return builder.toString();
   }

   public final void deliverResult() {
      CoroutineScope owner = loadedData;
      LoaderResult result = loaderResult;
      if (owner != null && result != null) {
         // Calling super skips the override, so loadedData and loaderResult stay set for observe.
         super.onReset(result);
         observe(owner, result);
      }
   }
}
