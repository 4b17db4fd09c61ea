// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): an SDK-internal class
// (shrunk name; part of the player the SDK carries); only the members the app's grab-bags call.
package com.google.android.gms.internal.ads;

public interface zzbwa {
    void p0(Object error) throws android.os.RemoteException;

    void z5(int code, String message) throws android.os.RemoteException;

    void d(int code) throws android.os.RemoteException;

    void E1() throws android.os.RemoteException;
}
