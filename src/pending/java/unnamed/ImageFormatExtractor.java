/*
 * Detects and reads single still-image files in the format chosen by formatType: 0 is AVIF, 1 is
 * HEIF and 2 is WebP. sniff peeks fixed signature words without consuming input. seek, read and
 * init forward to a StillImageExtractor built with the matching MIME type. The Callback holds a
 * four-byte scratch area reused for every peeked word.
 */
package unnamed;

public final class ImageFormatExtractor implements ContainerExtractor {
   public final int formatType;
   /**
    * reset(4) before each peek makes readUnsignedInt read the fresh word from the start of the
    * buffer.
    */
   public final Callback buffer;
   public final StillImageExtractor delegate;

   public ImageFormatExtractor(int formatType) {
      this.formatType = formatType;
      switch(formatType) {
      case 1:
         this.buffer = new Callback(4);
         this.delegate = new StillImageExtractor(-1, -1, "image/heif");
         break;
      case 2:
         this.buffer = new Callback(4);
         this.delegate = new StillImageExtractor(-1, -1, "image/webp");
         break;
      default:
         this.buffer = new Callback(4);
         this.delegate = new StillImageExtractor(-1, -1, "image/avif");
         break;
      }

   }

   private final void noOp() {
   }

   private final void idle() {
   }

   private final void pass() {
   }

   /**
    * Every format type forwards to the delegate unchanged.
    */
   @Override
   public final void seek(long position, long timeUs) {
      switch(this.formatType) {
      case 0:
         this.delegate.seek(position, timeUs);
         break;
      case 1:
         this.delegate.seek(position, timeUs);
         break;
      default:
         this.delegate.seek(position, timeUs);
      }

   }

   @Override
   public final boolean sniff(MediaInput input) {
      Callback buffer = this.buffer;
      switch(this.formatType) {
      case 0: {
         PeekableMediaInput peekable = (PeekableMediaInput)input;
         // Skips the four-byte box size to reach the box type; the major brand follows directly
         // after it.
         peekable.advancePeekPosition(4, false);
         buffer.reset(4);
         peekable.peekFully(buffer.data, 0, 4, false);
         // 'ftyp' box followed by the 'avif' brand
         if (buffer.readUnsignedInt() == 1718909296L) {
            buffer.reset(4);
            peekable.peekFully(buffer.data, 0, 4, false);
            if (buffer.readUnsignedInt() == 1635150182L) {
               return true;
            }
         }
         return false;
      }
      case 1: {
         PeekableMediaInput peekable = (PeekableMediaInput)input;
         peekable.advancePeekPosition(4, false);
         buffer.reset(4);
         peekable.peekFully(buffer.data, 0, 4, false);
         // 'ftyp' box followed by the 'heic' brand
         if (buffer.readUnsignedInt() == 1718909296L) {
            buffer.reset(4);
            peekable.peekFully(buffer.data, 0, 4, false);
            if (buffer.readUnsignedInt() == 1751476579L) {
               return true;
            }
         }
         return false;
      }
      default: {
         buffer.reset(4);
         byte[] data = buffer.data;
         PeekableMediaInput peekable = (PeekableMediaInput)input;
         // A RIFF file starts with its tag, then a four-byte size that is skipped before the form
         // type.
         peekable.peekFully(data, 0, 4, false);
         // 'RIFF' header followed by the 'WEBP' form type
         if (buffer.readUnsignedInt() == 1380533830L) {
            peekable.advancePeekPosition(4, false);
            buffer.reset(4);
            peekable.peekFully(buffer.data, 0, 4, false);
            if (buffer.readUnsignedInt() == 1464156752L) {
               return true;
            }
         }
         return false;
      }
      }
   }

   /**
    * Returns the delegate's result as is for every format type.
    */
   @Override
   public final int read(MediaInput input, ReadPosition position) {
      int result;
      switch(this.formatType) {
      case 0:
         result = this.delegate.read(input, position);
         break;
      case 1:
         result = this.delegate.read(input, position);
         break;
      default:
         result = this.delegate.read(input, position);
      }

      return result;
   }

   @Override
   public final void init(MediaOutput output) {
      switch(this.formatType) {
      case 0:
         this.delegate.init(output);
         break;
      case 1:
         this.delegate.init(output);
         break;
      default:
         this.delegate.init(output);
      }

   }

   /**
    * Does no work for any format type.
    */
   @Override
   public final void release() {
      int type = this.formatType;
   }
}
