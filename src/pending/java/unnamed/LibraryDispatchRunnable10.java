/*
 * Runs one small job chosen by kind, with argument as its int input, such as an index, position,
 * id, location or visibility. Three constructors fix the kind themselves: 1 for a listener list, 3
 * for a GL int array and 20 for a SlotHolder. The general constructor takes any kind. Kind 15
 * schedules itself again on the target's executor with argument raised by one, so a fetch is
 * retried a bounded number of times. Any kind without its own case falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.opengl.GLES20;
import android.os.Looper;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzcht;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzdn;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzeai;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfyp;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzne;
import com.google.android.gms.internal.ads.zzry;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.bravonex.pridavio.databinding.FragmentCollageFrameBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleCollageBinding;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * One Runnable shared by many small tasks. kind picks the branch, and target is cast to the type
 * that branch expects. A kind paired with the wrong target type fails with ClassCastException only
 * when run. These are the library cases of the shrinker-merged DispatchRunnable10 (gms ads, WorkManager,
 * material date picker, ExoPlayer); the app's cases stand in DispatchRunnable10.
 */
public final class LibraryDispatchRunnable10 implements Runnable {
    /**
     * Chooses the branch in run; any value without its own case, such as 2, runs the default
     * branch.
     */
    public final int kind;
    public final Object target;
    /**
     * The int passed to the chosen branch; kind 15 also uses it as the attempt number and as the
     * delay in seconds.
     */
    public final int argument;

    /**
     * Copies the listeners, so later changes to the caller's list do not affect this run; a null
     * list fails the check with the given message.
     */
    public LibraryDispatchRunnable10(List list, int state, Throwable error) {
        kind = 1;
        ObjectsUtil.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList<>(list);
        this.argument = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ModelCache modelCache = (ModelCache) target;
                int val = argument;
                IndexHandler holder = (IndexHandler) modelCache.holder;
                if (holder != null) holder.applyIndex(val);
                break;
            }
            case 1: {
                ArrayList<Listener> list = (ArrayList<Listener>) target;
                int size = list.size();
                int val = argument;
                // Only state 1 calls onEvent on each listener; any other state leaves them
                // uncalled.
                if (val != 1) {
                    for (int i = 0; i < size; ++i) {
                        Listener listener = list.get(i);
                        listener.getClass();
                    }
                } else {
                    for (int i = 0; i < size; ++i) {
                        Listener listener = list.get(i);
                        listener.onEvent();
                    }
                }
                break;
            }
            case 3: {
                int[] values = (int[]) target;
                // Uploads the whole array to the uniform at location argument, with the count
                // equal to the array length; like any GLES20 call it needs a current GL context on
                // this thread.
                GLES20.glUniform1iv(argument, values.length, IntBuffer.wrap(values));
                break;
            }
            case 10: {
                ((com.google.android.material.datepicker.a_2) target).h0.smoothScrollToPosition(argument);
                break;
            }
            case 11: {
                ((TitledPanel) target).titleView.setText(argument);
                break;
            }
            case 12: {
                SystemForegroundService service = (SystemForegroundService) target;
                service.e.cancel(argument);
                break;
            }
            case 14: {
                ((zabk) target).b(argument);
                break;
            }
            case 15: {
                int n = argument;
                zzbcg target = (zzbcg) this.target;

                // Waits argument seconds before the attempt; for example, argument 2 sleeps 2000
                // ms. Zero or less does not sleep, and an interrupt just ends the wait early.
                if (n > 0) {
                    try {
                        Thread.sleep(n * 1000);
                    } catch (InterruptedException e) {}
                }

                zzaza zzazaVar = null;
                // Builds a result from the app's package name and version code; any Throwable
                // leaves the result null, which counts as incomplete below.
                try {
                    Context context = target.a;
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    zzazaVar = zzfyp.a(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable th) {
                    // ignored
                }

                target = (zzbcg) this.target;
                // The result is stored on the target before the retry decision, so each later
                // attempt replaces it.
                target.h = zzazaVar;

                n = argument;
                // Attempts stop once argument reaches 4. Starting from 0, runs go with 0, 1, 2, 3
                // and 4, and the run with 4 schedules nothing further.
                if (n >= 4) break;

                // The result counts as incomplete when it is null or when any of the following
                // checks fails; the first failing check decides.
                boolean needsRetry = false;
                if (zzazaVar == null) {
                    needsRetry = true;
                } else if (!zzazaVar.f0()) {
                    needsRetry = true;
                } else if (zzazaVar.A0().equals("0000000000000000000000000000000000000000000000000000000000000000")) {
                    needsRetry = true;
                } else if (!zzazaVar.E0()) {
                    needsRetry = true;
                } else if (!zzazaVar.F0().F()) {
                    needsRetry = true;
                } else if (zzazaVar.F0().G() == -2L) {
                    needsRetry = true;
                }

                // Schedule another attempt while the result is still incomplete
                if (needsRetry) {
                    ++n;
                    // A retry is queued only while target.l is true. The next run gets n, now one
                    // higher, and the future of the first retry (n of 1) is kept in target.i.
                    if (target.l) {
                        Future future = target.b.submit(new LibraryDispatchRunnable10(n, 15, target));
                        if (n == 1) {
                            target.i = future;
                        }
                    }
                }
                break;
            }
            case 16: {
                zzbkf target = (zzbkf) this.target;
                int val = argument;
                zzeaj adapter = target.d;
                // Without an adapter no event is sent; otherwise the count is sent as a decimal
                // string.
                if (adapter != null) {
                    zzeai event = adapter.a();
                    event.b("action", "cct_nav");
                    event.b("cct_navs", String.valueOf(val));
                    event.c();
                }
                break;
            }
            case 17: {
                zzchj target = (zzchj) this.target;
                int visibility = argument;
                zzcht listener = target.q;
                if (listener != null) listener.onWindowVisibilityChanged(visibility);
                break;
            }
            case 18: {
                zzcix target = (zzcix) this.target;
                int visibility = argument;
                zzcht listener = target.g;
                if (listener != null) listener.onWindowVisibilityChanged(visibility);
                break;
            }
            case 19: {
                ((com.google.android.gms.internal.ads.y) target).b(argument + 1);
                break;
            }
            case 20: {
                SlotHolder target = (SlotHolder) this.target;
                int val = argument;
                // argument indexes slots, so it must lie inside the array or run throws
                // ArrayIndexOutOfBoundsException.
                zzne creative = (zzne) target.slots[val].payload;
                creative.getClass();
                target.monitor.update();
                break;
            }
            default: {
                zzry target = (zzry) this.target;
                int val = argument;
                target.getClass();
                String TAG = zzfm.a;
                VideoSurfaceListener listener = target.b;
                IndexWrapper message = new IndexWrapper(val);
                zzdn player = listener.host.player;
                zzdn handle = player;
                zzea threadHandle = handle.b;
                // zzguk.f receives whether the current looper is the one handle.b reports. Then
                // handle.f is bumped, and the task carrying the new index is posted only while
                // handle.a's looper thread is alive.
                zzguk.f(Looper.myLooper() == threadHandle.zza());
                ++handle.f;
                LmdConnectedTask task = new LmdConnectedTask(9, handle, message);
                zzea looper = handle.a;
                if (looper.zza().getThread().isAlive()) {
                    looper.l(task);
                }
                Integer oldIndex = (Integer) handle.d;
                Integer newIndex = val;
                handle.d = newIndex;
                // Only notify when the stored index actually changed
                if (!oldIndex.equals(newIndex)) {
                    ConfigSession info = handle.c;
                    Integer integer = newIndex;
                    info.getClass();
                    AppConstants client = (AppConstants) info.appConstants;
                    client.prepare();
                    int newActive = 1;
                    int res = 10;
                    client.dispatchInt(newActive, res, integer);
                    client.dispatchInt(2, res, integer);
                    KeySerializationDispatcher sink = new KeySerializationDispatcher(val);
                    zzeg transport = client.messenger;
                    transport.c(21, sink);
                    transport.d();
                }
                break;
            }
        }
    }

    public LibraryDispatchRunnable10(SlotHolder target, int argument, boolean flag) {
        // Fixes kind 20; argument is the slot index read in run.
        this.kind = 20;
        this.target = target;
        this.argument = argument;
    }

    public LibraryDispatchRunnable10(int argument, int[] target) {
        // Fixes kind 3; argument is the uniform location.
        this.kind = 3;
        this.argument = argument;
        this.target = target;
    }

    /**
     * General form; kind 15 uses it to schedule its retry with the next attempt number.
     */
    public LibraryDispatchRunnable10(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
