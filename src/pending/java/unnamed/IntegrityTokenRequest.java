/*
 * Asks the Play Integrity service for a token over a binder call, completing completionSource
 * through a TokenCallback or with an error.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.IntegrityServiceException;

import java.util.Objects;

public final class IntegrityTokenRequest extends RemoteTask {
  public final byte[] nonce;
  public final Long cloudProjectNumber;
  public final TaskCompletionSource completionSource;
  public final RequestInfo requestInfo;
  public final IntegrityServiceClient client;

  public IntegrityTokenRequest(IntegrityServiceClient client, TaskCompletionSource source, byte[] nonce, Long cloudProjectNumber, TaskCompletionSource completionSource, RequestInfo requestInfo) {
    super(source);
    this.nonce = nonce;
    this.cloudProjectNumber = cloudProjectNumber;
    this.completionSource = completionSource;
    this.requestInfo = requestInfo;
    // A null client makes construction throw NullPointerException.
    Objects.requireNonNull(client);
    this.client = client;
  }

  @Override
  public final void fail(Exception e) {
    // Exceptions of the internal af type become IntegrityServiceException with code -9; others go
    // to RemoteTask unchanged.
    if (e instanceof com.google.android.play.integrity.internal.af) {
      super.fail(new IntegrityServiceException(e, -9));
    } else {
      super.fail(e);
    }
  }

  @Override
  public final void execute() {
      TaskCompletionSource source = this.completionSource;
      IntegrityServiceClient client = this.client;
      try {
         IntegrityService service = (IntegrityService) client.binderHolder.binder;
         Bundle bundle = IntegrityServiceClient.buildBundle(client, nonce, cloudProjectNumber);
         TokenCallback callback = new TokenCallback(client, source);
         BaseBinderProxy proxy = (IntegrityBinderStub) service;
         // The parcel carries the interface descriptor, the bundle built from nonce and
         // cloudProjectNumber, then the callback binder; the 1 before the bundle is the usual
         // marker for a non-null Parcelable argument.
         Parcel parcel = Parcel.obtain();
         parcel.writeInterfaceToken(proxy.descriptor);
         int protocolVersion = IntegrityConstants.protocolVersion;
         parcel.writeInt(1);
         bundle.writeToParcel(parcel, 0);
         parcel.writeStrongBinder(callback);
         proxy.transactAndRecycle(parcel, 2);
      } catch (RemoteException e) {
         client.logger.logError(e, "requestIntegrityToken(%s)", this.requestInfo);
         source.trySetException(new IntegrityServiceException(e, -100));
      }
   }
}
