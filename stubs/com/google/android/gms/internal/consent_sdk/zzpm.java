// Stand-in for User Messaging Platform (UMP) internals that CommonUtilsKt escapeBytes names; nothing in the app creates that case.
package com.google.android.gms.internal.consent_sdk;

/** A byte string of the SDK's protobuf runtime (shrunk name): l() is its size, a(i) its byte at i. */
public class zzpm {
    public final byte[] bytes;

    public zzpm(byte[] bytes) {
        this.bytes = bytes;
    }

    public int l() {
        return this.bytes.length;
    }

    public byte a(int index) {
        return this.bytes[index];
    }
}
