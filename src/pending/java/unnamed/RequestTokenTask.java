/*
 * Task that asks an integrity service for a token over a binder call. execute fails with code -2
 * when the client is disposed, and with -14 when isReady returns true; otherwise it builds a
 * bundle from the request, project number and timeout and sends it in transaction 3 with an
 * IntegrityCallback bound to taskSource. A RemoteException is logged with the request hash, type
 * and project number, and taskSource gets a StandardIntegrityException with code -100. The source
 * passed to the superclass is separate from taskSource, which is the one the callback and that
 * error use.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;

public final class RequestTokenTask extends IntegrityTask {
	public final IntegrityRequest request;
	public final long projectNumber;
	public final long timeout;
	public final TaskCompletionSource taskSource;
	public final IntegrityClient provider;
	
	public RequestTokenTask(IntegrityClient client, TaskCompletionSource source, IntegrityRequest integrityTokenRequest, long projectNumber, long timeout, TaskCompletionSource task) {
		super(client, source);
		this.request = integrityTokenRequest;
		this.projectNumber = projectNumber;
		this.timeout = timeout;
		this.taskSource = task;
		this.provider = client;
	}
	
	@Override
	public final void execute() {
		IntegrityRequest request = this.request;
		TaskCompletionSource source = this.taskSource;
		IntegrityClient client = provider;
		if (IntegrityClient.isDisposed(client)) {
			fail(new StandardIntegrityException(null, -2));
			return;
		}
		if (!IntegrityClient.isReady(client)) {
			try {
				IIntegrityService service = (IIntegrityService) client.connection.service;
				long number = projectNumber;
				Bundle bundle = IntegrityClient.buildBundle(client, request, number, timeout);
				IntegrityCallback callback = new IntegrityCallback(client, source, number);
				BinderProxy2 proxy = (IntegrityServiceProxy) service;
				Parcel parcel = Parcel.obtain();
				parcel.writeInterfaceToken(proxy.descriptor);
				int version = IntegrityConstants.VERSION;
				// Writes 1 ahead of the bundle, the usual binder marker for a non-null parcelable
				// that precedes its contents.
				parcel.writeInt(1);
				bundle.writeToParcel(parcel, 0);
				parcel.writeStrongBinder(callback);
				proxy.transactAndRecycle(parcel, 3);
				return;
			} catch (RemoteException remoteException) {
				client.logger.log(remoteException, "requestExpressIntegrityToken(%s, %s, %s)", request.requestHash, request.requestType, projectNumber);
				source.trySetException(new StandardIntegrityException(remoteException, -100));
				return;
			}
		}
		fail(new StandardIntegrityException(null, -14));
	}
}
