// Stand-in for Google Mobile Ads internals that OffsetInputWrapper case 8 names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

public class zzbil$zzaf$zza {
    public long value;

    public static zzifg V() {
        zzifg builder = new zzifg();
        builder.b = new zzbil$zzaf$zza();
        return builder;
    }

    public void R(long value) {
        this.value = value;
    }

    public byte[] i() {
        return new byte[0];
    }

    /** TaskWrapper's b_4 case: a stored signal read back from its bytes (8 bytes of time, then its flag). */
    public zzbil$zzq flag = zzbil$zzq.ENUM_UNKNOWN;

    public static zzbil$zzaf$zza U(byte[] data) throws zzige {
        if (data == null || data.length < 9) {
            throw new zzige("Truncated signal");
        }
        zzbil$zzaf$zza signal = new zzbil$zzaf$zza();
        signal.value = java.nio.ByteBuffer.wrap(data).getLong();
        signal.flag = data[8] == 1 ? zzbil$zzq.ENUM_TRUE : zzbil$zzq.ENUM_FALSE;
        return signal;
    }

    public zzbil$zzq T() {
        return flag;
    }

    public long S() {
        return value;
    }
}
