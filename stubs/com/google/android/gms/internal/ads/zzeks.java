// Stand-in for Google Mobile Ads internals (the offline signals upload) that TaskWrapper's b_4 case names; nothing in the app creates that case.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** The offline signals uploader: its logger, context and SDK version. */
public class zzeks {
    public zzbif a;
    public Context b;
    public VersionInfoParcel c;
}
