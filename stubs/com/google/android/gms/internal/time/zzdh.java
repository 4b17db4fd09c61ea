// Stand-in for Google Play services trusted time (play-services-time, not served): the clock base
// class (shrunk name); declares nothing the app calls.
package com.google.android.gms.internal.time;

public class zzdh {
}
