// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack (Sensors
// Analytics SDK; not in the served SensorsAnalyticsSDK aar): only the members the app calls.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    /** Returns false to drop the event. */
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
