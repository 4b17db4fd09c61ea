// Stand-in for Play Billing internals (com.android.billingclient:billing, not served): a billing log record (shrunk name) that TaskWrapper's billing-logger case names; nothing in the app creates that case.
package com.google.android.gms.internal.play_billing;

/** A billing log record; the stand-in carries nothing. */
public class zzkw {
}
