// Stand-in for Android datatransport (com.google.android.datatransport:transport-api, not served): the priority of
// an event. No event is sent from here; the grab-bags that name it are library cases nothing in the app creates.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
