/*
 * Copies one remote content version into a DataStore MutablePreferences edit, chosen by kind, and
 * returns what LocalVersionStore.putVersion returns. Each invoke casts its argument to
 * MutablePreferences, so the argument must be one. Kinds 0, 2, 4, 5 and 6 read a remote long by
 * key and keep a default of 1 if that read throws. Kinds 1, 3 and the default branch take the
 * version from a RemoteVersionConfig getter instead.
 */
package unnamed;

import android.content.Context;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 for several tasks, picked by kind. 0 to 7 copy a remote version into a local prefs
 * key; any kind past 6 is the hair style one (7).
 */
public final class VersionValueFunction implements Function1 {
   /**
    * Selects the switch branch in invoke; any value outside 0 to 6, negatives included, takes the
    * default branch.
    */
   public final int kind;
   /**
    * Passed to every putVersion call along with the prefs and the local key.
    */
   public final Context context;

   public VersionValueFunction(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke(Object value) {
      // Default written when a remote read below throws; for example, if getLong fails for kind 0,
      // LocalFilterJsonVersionLong is set to 1.
      long version = 1L;
      Context context = this.context;
      switch (this.kind) {
         case 0: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            // A failed remote read is swallowed, so the edit still completes with the default
            // version.
            try {
               version = RemoteVersionConfig.remoteConfig.getLong("RemoteFilterJsonVersion");
            } catch (Throwable e) {
               // fall back to the default version
            }
            return LocalVersionStore.putVersion(context, prefs, "LocalFilterJsonVersionLong", version);
         }
         case 1: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            // No try here: any exception thrown by the getter propagates out of the edit instead
            // of falling back to 1, and the same holds for kind 3 and the default branch.
            return LocalVersionStore.putVersion(context, prefs, "LocalFrameJsonVersionLong", RemoteVersionConfig.getFrameJsonVersion());
         }
         case 2: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            try {
               version = RemoteVersionConfig.remoteConfig.getLong("RemoteStickerPackageVersion");
            } catch (Throwable e) {
               // fall back to the default version
            }
            return LocalVersionStore.putVersion(context, prefs, "LocalStickerPackageVersionLong", version);
         }
         case 3: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            return LocalVersionStore.putVersion(context, prefs, "LocalTattooPackageVersionLong", RemoteVersionConfig.getTattooPackageVersion());
         }
         case 4: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            try {
               version = RemoteVersionConfig.remoteConfig.getLong("RemoteCutoutBgJsonVersion");
            } catch (Throwable e) {
               // fall back to the default version
            }
            return LocalVersionStore.putVersion(context, prefs, "LocalCutoutBgJsonVersionLong", version);
         }
         case 5: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            try {
               version = RemoteVersionConfig.remoteConfig.getLong("RemoteAigcJsonVersion");
            } catch (Throwable e) {
               // fall back to the default version
            }
            return LocalVersionStore.putVersion(context, prefs, "LocalAigcJsonVersionLong", version);
         }
         case 6: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            try {
               version = RemoteVersionConfig.remoteConfig.getLong("RemoteHairColorPackageVersion");
            } catch (Throwable e) {
               // Unlike the other fallbacks, this failure is logged before the default of 1 is
               // written.
               Logger2.error("HairColorJsonVersion", "getHairColorJsonVersion fail", e);
            }
            return LocalVersionStore.putVersion(context, prefs, "LocalHaiColorPackageVersionLong", version);
         }
         default: {
            MutablePreferences prefs = (MutablePreferences)value;
            LocalVersionStore store = LocalVersionStore.INSTANCE;
            return LocalVersionStore.putVersion(context, prefs, "LocalHairStylePackageVersionLong", RemoteVersionConfig.getHairColorJsonVersion());
         }
      }
   }
}
