// Stand-in for Google Play services location (com.google.android.gms:play-services-location, not in the build): an
// activity transition, its activity type (a) and transition type (b), as SortComparator kind 19 orders them; nothing in the app builds one.
package com.google.android.gms.location;

public class ActivityTransition {
    public final int a;
    public final int b;

    public ActivityTransition(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
