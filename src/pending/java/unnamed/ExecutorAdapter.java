/*
 * Executor that hands each runnable to a zzea delegate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzea;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements Executor {
  public final int mode;
  public final zzea delegate;

  public ExecutorAdapter(zzea e, int mode) {
    this.mode = mode;
    this.delegate = e;
  }

  @Override
  public final void execute(Runnable r) {
    zzea e = this.delegate;
    // Both branches call l with the runnable, so mode makes no difference here.
    switch (this.mode) {
      case 0:
        e.l(r);
        break;
      default:
            e.l(r);
            break;
    }
  }
}
