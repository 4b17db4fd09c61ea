package com.bravonex.pridavio.data.event;

import java.util.List;

/**
 * Posted when remote config values changed; carries the changed keys.
 */
public class RefreshFirebaseDataEvent {

    public final List<String> mChangedKey;

    public RefreshFirebaseDataEvent(List<String> changedKey) {
        this.mChangedKey = changedKey;
    }

    public List<String> getMChangedKey() {
        return mChangedKey;
    }
}
