/*
 * Supplies DataStore pieces from a DataStoreHolder, chosen by kind. Kind 0 creates the FileStore
 * for the holder's file and registers that file in a process-wide set, so a second store on the
 * same file fails. Any other kind returns the content of the holder's lazily created store.
 * Checked exceptions escape undeclared through rethrow.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class StoreFactory implements ValueProvider {
   public final int kind;
   public final DataStoreHolder config;

   public StoreFactory(DataStoreHolder config, int kind) {
      this.kind = kind;
      this.config = config;
   }

   @Override
   public final Object invoke() {
      try {
         int kind = this.kind;
         DataStoreHolder config = this.config;
         switch (kind) {
            case 0: {
               FileStoreFactory factory = config.factory;
               // Canonicalizing first means two paths that name the same file, such as dir/../x
               // and x, map to one entry in activeFiles.
               File canonicalFile = ((File)factory.produceFile.invoke()).getCanonicalFile();
               // The check and the insert happen under one lock, so two threads creating stores
               // for one file cannot both pass the check.
               synchronized (FileStoreFactory.activeFilesLock) {
                  String absolutePath = canonicalFile.getAbsolutePath();
                  Set activeFiles = FileStoreFactory.activeFiles;
                  if (activeFiles.contains(absolutePath)) {
                     String message = "There are multiple DataStores active for the same file: " + absolutePath
                        + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                     throw new IllegalStateException(message.toString());
                  }
                  activeFiles.add(absolutePath);
               }
               return new FileStore(
                  canonicalFile, factory.serializer, (ProcessCoordinator)factory.coordinatorProducer.invoke(canonicalFile), new IndexedAction(10, canonicalFile)
               );
            }
            default:
               // Any kind other than 0 lands here.
               return ((FileStore)config.storeLazy.getValue()).content;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // rethrows checked exceptions (such as from getCanonicalFile) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
