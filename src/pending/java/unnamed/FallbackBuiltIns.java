/*
 * Singleton extending z34 with a lock object labelled FallbackBuiltIns; the static block calls c()
 * once before publishing f, and p() returns ChannelHolder.DEFAULT.
 */
package unnamed;

public final class FallbackBuiltIns extends z34 {
   public static final FallbackBuiltIns f;

   static {
      FallbackBuiltIns builtIns = new FallbackBuiltIns(new Locks("FallbackBuiltIns"));
      builtIns.c();
      f = builtIns;
   }

   @Override
   public final ha5 p() {
      return ChannelHolder.DEFAULT;
   }

   public FallbackBuiltIns(Locks lockBasedStorageManager) {
      super(lockBasedStorageManager);
   }
}
