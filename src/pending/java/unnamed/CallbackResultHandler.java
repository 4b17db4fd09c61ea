/*
 * Receives a sign-in response and, if the client it holds is still reachable, posts a
 * SignInResultTask carrying the response to that client's handler as message 1. Once the client
 * has been collected, the response is dropped.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class CallbackResultHandler extends zac {
    /**
     * A weak reference, so this callback does not keep the client alive.
     */
    public final WeakReference clientRef;

    public CallbackResultHandler(zaar client) {
        this.clientRef = new WeakReference(client);
    }

    @Override
    // com.google.android.gms.signin.internal.zac
    public final void a1(zak response) {
        zaar client = (zaar) this.clientRef.get();
        if (client == null) {
            return;
        }
        SignInResultTask task = new SignInResultTask(this, client, client, response);
        Handler handler = client.a.e;
        handler.sendMessage(handler.obtainMessage(1, task));
    }
}
