/*
 * Runs one content query per CursorSpec on a background thread, newest date_modified first, and
 * joins the results into a MergeCursor. loadInBackground builds that cursor and registers
 * contentObserver on it; setCursor hands it to a started loader and closes the cursor it replaces.
 * The running load's CancellationSignal is created and cleared under the loader's own lock, so
 * cancelLoadInBackground can stop a query already in progress.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;

import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;
import androidx.loader.content.AsyncTaskLoader;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MergeCursorLoader extends AsyncTaskLoader {
   public final List cursorSpecs;
   public final LoaderContentObserver contentObserver;
   public MergeCursor cursor;
   public CancellationSignal cancellationSignal;

   /**
    * flags equal to 1 selects the legacy source list; any other value selects the default one.
    */
   public MergeCursorLoader(Context context, int flags) {
      this(context, flags == 1 ? SourceFactory.legacySpecs(context) : SourceFactory.defaultSpecs(context));
   }

   public MergeCursorLoader(Context context, ArrayList cursorSpecs) {
      super(context);
      // The list must not be null; an empty one is swapped for the shared empty list.
      if (cursorSpecs.isEmpty()) {
         this.cursorSpecs = Collections.EMPTY_LIST;
      } else {
         this.cursorSpecs = cursorSpecs;
      }

      this.contentObserver = new LoaderContentObserver(this);
   }

   public final MergeCursor createMergeCursor(ContentResolver contentResolver, CancellationSignal cancellationSignal) {
      ArrayList cursors = new ArrayList();

      // A query that throws is closed if it was opened, logged and left out, so the other sources
      // still make up the merge.
      for (CursorSpec cursorSource : (List<CursorSpec>) this.cursorSpecs) {
         Cursor cursor = null;
         try {
            cursor = ContentResolverCompat.query(contentResolver,
               cursorSource.uri,
               cursorSource.projection,
               null,
               null,
               "date_modified DESC",
               cancellationSignal
            );
            cursors.add(cursor);
         } catch (Throwable e) {
            if (cursor != null) {
               cursor.close();
            }
            Logger2.error("MergeCursorLoader", "createMergeCursor occur exception", e);
         }
      }
      return new MergeCursor((Cursor[]) cursors.toArray(new Cursor[cursors.size()]));
   }

   public final void setCursor(MergeCursor cursor) {
      // A result that arrives after reset is closed at once and never kept.
      if (this.isReset()) {
         if (cursor != null) {
            cursor.close();
         }
         return;
      }

      MergeCursor oldCursor = this.cursor;
      this.cursor = cursor;

      if (this.isStarted()) {
         super.deliverResult(cursor);
      }

      // The old cursor is closed only after the new one is delivered, and not when the same cursor
      // is delivered again, as onStartLoading does.
      if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
         oldCursor.close();
      }
   }

   @Override
   public final void cancelLoadInBackground() {
      super.cancelLoadInBackground();
      // Shares the lock with loadInBackground, so the signal seen here belongs to the running load
      // or is null, never a finished load's.
      synchronized (this) {
         if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
         }
      }
   }

   @Override
   public final void deliverResult(Object cursor) {
      this.setCursor((MergeCursor)cursor);
   }

   @Override
   public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
      super.dump(prefix, fd, writer, args);
      writer.print(prefix);
      writer.print("mCursor=");
      writer.println(this.cursor);
   }

   @Override
   public final Object loadInBackground() {
      synchronized (this) {
         if (this.isLoadInBackgroundCanceled()) {
            throw new OperationCanceledException();
         }
         this.cancellationSignal = new CancellationSignal();
      }

      MergeCursor cursor = null;
      try {
         cursor = this.createMergeCursor(this.getContext().getContentResolver(), this.cancellationSignal);
         // getCount makes the query run here on the background thread rather than when the cursor
         // is first read.
         cursor.getCount();
         cursor.registerContentObserver(this.contentObserver);
         return cursor;
      } catch (RuntimeException e) {
         if (cursor != null) {
            cursor.close();
         }
         Logger2.error("MergeCursorLoader", "loadInBackground occur exception", e);
         return null;
      } finally {
         synchronized (this) {
            this.cancellationSignal = null;
         }
      }
   }

   @Override
   public final void onCanceled(Object data) {
      MergeCursor cursor = (MergeCursor) data;
      if (cursor != null && !cursor.isClosed()) {
         cursor.close();
      }
   }

   @Override
   public final void onReset() {
      super.onReset();
      // Stops any running load before the held cursor is closed and cleared.
      this.cancelLoad();
      if (this.cursor != null && !this.cursor.isClosed()) {
         this.cursor.close();
      }

      this.cursor = null;
   }

   @Override
   public final void onStartLoading() {
      // A cursor already held is delivered again at once; a new load starts only when the content
      // changed or no cursor is held yet.
      if (this.cursor != null) {
         this.setCursor(this.cursor);
      }

      if (this.takeContentChanged() || this.cursor == null) {
         this.forceLoad();
      }
   }

   @Override
   public final void onStopLoading() {
      this.cancelLoad();
   }
}
