/*
 * Step function for a file-load pipeline. In mode 0 it checks a loaded value with the owner's
 * validator, logs event 15003 and throws zzgmg(1) when the check fails. Any other mode takes the
 * loaded file, marks it read-only on API 34 and later, and logs a timed 15002 event; if no file
 * was loaded it throws zzgmg(3). Both paths return true on success.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.ads.zzfzr;
import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgmg;
import com.google.android.gms.internal.ads.zzgub;

import java.io.File;

public final class FileValidator implements zzgub {
    public final int mode;
    public final FileLoadPipeline owner;

    public FileValidator(FileLoadPipeline owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // com.google.android.gms.internal.ads.zzgub
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // isValid runs before the null test, so a null value reaches the validator first.
                if (!this.owner.validator.isValid((zzggt) obj) || ((zzggt) obj) == null) {
                    this.owner.reporter.logEvent(15003);
                    throw new zzgmg(1);
                }
                return new Boolean(true);
            default:
                FileLoadPipeline pipeline = this.owner;
                zzfzr loadedFile = (zzfzr) obj;
                if (loadedFile != null) {
                    File file = loadedFile.b;
                    // SDK_INT 34 is Android 14; on older versions the file stays writable.
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly();
                    }
                    // The timed event wraps a task built from the pipeline and the loaded file.
                    pipeline.reporter.logTimed(15002, new ServiceConnectedTask(23, pipeline, loadedFile));
                    return new Boolean(true);
                }
                throw new zzgmg(3);
        }
    }
}
