/*
 * Loads data for a content URI through a ContentResolver, leaving the actual open and close steps
 * to subclasses. loadData opens the resource, keeps it in cachedData and hands it to the callback.
 * cleanup later closes whatever was cached, so it must come after a successful load to release
 * that resource. A FileNotFoundException from opening is reported through the callback's failure
 * method instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentResourceFetcher implements DataFetcher2 {
   public Object cachedData;
   public final boolean ignoreMissing;
   public final ContentResolver resolver;
   public final Uri uri;

   public ContentResourceFetcher(ContentResolver resolver, Uri uri, boolean ignoreMissing) {
      this.resolver = resolver;
      this.uri = uri;
      this.ignoreMissing = ignoreMissing;
   }

   public abstract void closeResource(Object resource) throws IOException;

   @Override
   public final void cleanup() {
      Object data = this.cachedData;
      if (data != null) {
         try {
            // An IOException from closing is swallowed, so cleanup itself never propagates it.
            closeResource(data);
         } catch (IOException ignored) {
         }
      }
   }

   @Override
   public final void cancel() {
   }

   @Override
   public final void loadData(final Priority priority, final DataCallback callback) {
      Object data;
      try {
         data = openResource(this.resolver, this.uri);
         this.cachedData = data;
         callback.onDataReady(data);
      } catch (FileNotFoundException exception) {
         Log.isLoggable("LocalUriFetcher", 3);
         callback.onLoadFailed(exception);
      }
   }

   @Override
   public final int getDataSource() {
      return 1;
   }

   public abstract Object openResource(ContentResolver resolver, Uri uri) throws FileNotFoundException;
}
