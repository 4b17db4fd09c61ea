/*
 * Response body that forwards length and content type to the delegate. On the first source call it
 * wraps the delegate's source in a ProgressForwardingSource, which is given this body, inside a
 * ZipSource. Later calls return that same wrapper, so the stream is wrapped only once.
 */
package unnamed;

public final class ProgressResponseBody extends ResponseBody {
   public final ProgressListener progressListener;
   public final ResponseBody delegate;
   public ZipSource bufferedSource;
   public long bytesRead;

   public final long contentLength() {
      return this.delegate.contentLength();
   }

   public final MediaTypeRef contentType() {
      return this.delegate.contentType();
   }

   public final SourceBuffer source() {
      // Created lazily, so the delegate's source is not requested until someone reads.
      if(this.bufferedSource == null) {
         SourceBuffer source = this.delegate.source();
         ProgressForwardingSource forwardingSource = new ProgressForwardingSource(this, source);
         this.bufferedSource = new ZipSource(forwardingSource);
      }

      return this.bufferedSource;
   }

public ProgressResponseBody(ProgressListener listener, ResponseBody delegate) {
   this.progressListener = listener;
   // A null delegate is rejected through Preconditions3.fail; if fail returns, throw null still
   // aborts with a NullPointerException.
   if(delegate == null) {
      Preconditions3.fail("delegate==null");
      throw null;
   }

   this.delegate = delegate;
}
}
