/*
 * Sends one warm-up request for a nonce to a bound integrity service. A disabled client fails with
 * code -2 and a blocked one with -14. Otherwise the nonce bundle and a callback binder are written
 * into a Parcel and transacted with code 2. A RemoteException is logged and fails completionSource
 * with code -100.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;

public final class IntegrityWarmUpTask extends IntegrityTask {
	public final long nonce;
	public final TaskCompletionSource completionSource;
	public final IntegrityClient client;

	public IntegrityWarmUpTask(IntegrityClient client, TaskCompletionSource completionSource, long nonce, TaskCompletionSource tcs2) {
		super(client, completionSource);
		this.nonce = nonce;
		// The fourth argument, not the one given to the base class, receives the callback result
		// and the remote-failure exception.
		this.completionSource = tcs2;
		this.client = client;
	}

	@Override
	public final void execute() {
		TaskCompletionSource completionSource = this.completionSource;
		long nonce = this.nonce;
		IntegrityClient client = this.client;
		if (IntegrityClient.isDisabled(client)) {
			fail(new StandardIntegrityException(null, -2));
		} else if (IntegrityClient.isBlocked(client)) {
			fail(new StandardIntegrityException(null, -14));
		} else {
			try {
				IntegrityService service = (IntegrityService) client.connection.service;
				Bundle bundle = IntegrityClient.buildBundle(client, nonce);
				IntegrityCallback callback = new IntegrityCallback(client, completionSource);
				IIntegrityService proxy = (IIntegrityService) service;
				Parcel parcel = Parcel.obtain();
				parcel.writeInterfaceToken(proxy.descriptor);
				// Marks the bundle that follows as present
				parcel.writeInt(1);
				bundle.writeToParcel(parcel, 0);
				// The callback wraps completionSource and is passed as a binder so the service can
				// report back through it.
				parcel.writeStrongBinder(callback);
				proxy.transact(parcel, 2);
			} catch (RemoteException ex) {
				client.logger.log(ex, "warmUpIntegrityToken(%s)", new Object[]{Long.valueOf(nonce)});
				completionSource.trySetException(new StandardIntegrityException(ex, -100));
			}
		}
	}
}
