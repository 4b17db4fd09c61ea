/*
 * Signal callback that forwards a failure description, or a successful query token wrapped in a
 * QueryInfo, to a QueryInfoGenerationCallback.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.google.android.gms.internal.ads.zzcak;
import com.google.android.gms.internal.ads.zzcfa;

public final class QueryInfoSignalCallback extends zzcfa {
  public final QueryInfoGenerationCallback callback;

  public QueryInfoSignalCallback(zzcak cak, QueryInfoGenerationCallback callback) {
    // Hands the interface descriptor string to the base class; cak is not stored.
    super("com.google.android.gms.ads.internal.signals.ISignalCallback");

    this.callback = callback;
  }

  @Override
  public final void a(String description) {
    // The description is forwarded unchanged to onFailure.
    callback.onFailure(description);
  }

  @Override
  public final void k2(String token, String saltSignal, Bundle extendedSignals) {
    // Only the token is wrapped into the QueryInfo passed to onSuccess.
    zzex zzex = new zzex(token);
    QueryInfo queryInfo = new QueryInfo(zzex);
    callback.onSuccess(queryInfo);
  }
}
