/*
 * Parses the items once in the constructor, then works as a one-pass cursor: hasNext and next walk
 * the items in json order with no reset, so each Waterfall serves a single run through its
 * adapters.
 */
package com.pridavio.mobileads.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ordered adapters to try for one ad unit, read from its entry in the custom waterfall json:
 * {"ad_unit_id": "...", "waterfall": [{"custom_event_name": "adapter class",
 * "custom_event_data": {server parameters}, "ad_timeout_delay_millis": 10000}, ...]}.
 */
public class Waterfall {
    private static final long DEFAULT_AD_TIMEOUT_DELAY_MILLIS = 10000;

    private final List<Item> mItems = new ArrayList<>();
    private int mIndex;

    public Waterfall(JSONObject json) throws JSONException {
        JSONArray items = json.optJSONArray("waterfall");
        // A missing waterfall key, or one that is not an array, leaves the list empty, so hasNext
        // is false at once.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            Map<String, String> data = new HashMap<>();
            JSONObject dataJson = item.optJSONObject("custom_event_data");
            if (dataJson != null) {
                for (Iterator<String> keys = dataJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // optString turns numbers and booleans into their text, so every server
                    // parameter reaches the adapter as a string.
                    data.put(key, dataJson.optString(key));
                }
            }
            // getString throws JSONException when custom_event_name is absent, so one bad item
            // fails the whole constructor; a missing delay becomes 10000 ms.
            mItems.add(new Item(item.getString("custom_event_name"), Collections.unmodifiableMap(data),
                    item.optLong("ad_timeout_delay_millis", DEFAULT_AD_TIMEOUT_DELAY_MILLIS)));
        }
    }

    public boolean hasNext() {
        return mIndex < mItems.size();
    }

    /**
     * Throws IndexOutOfBoundsException once past the end; call hasNext first.
     */
    public Item next() {
        return mItems.get(mIndex++);
    }

    public static class Item {
        public final String mCustomEventName;
        public final Map<String, String> mCustomEventData;
        public final long mAdTimeoutDelayMillis;

        Item(String customEventName, Map<String, String> customEventData, long adTimeoutDelayMillis) {
            mCustomEventName = customEventName;
            mCustomEventData = customEventData;
            mAdTimeoutDelayMillis = adTimeoutDelayMillis;
        }

        @Override
        public String toString() {
            return "Item{customEventName=" + mCustomEventName + ", customEventData=" + mCustomEventData
                    + ", adTimeoutDelayMillis=" + mAdTimeoutDelayMillis + "}";
        }
    }
}
