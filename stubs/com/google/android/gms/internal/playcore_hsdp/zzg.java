// Stand-in for Play Core (hsdp deep-link service, not served): an SDK-internal supplier interface (shrunk name) that TaskWrapper implements; only the member it overrides.
package com.google.android.gms.internal.playcore_hsdp;

public interface zzg {
    Object zza();
}
