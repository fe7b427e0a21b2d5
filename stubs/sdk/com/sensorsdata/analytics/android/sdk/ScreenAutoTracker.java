// Stand-in for com.sensorsdata.analytics.android.sdk.ScreenAutoTracker (Sensors Analytics SDK
// interface for page-view properties; not in the served SensorsAnalyticsSDK aar).
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
