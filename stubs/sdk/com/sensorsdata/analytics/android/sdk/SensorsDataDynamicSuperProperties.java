// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties (Sensors
// Analytics SDK; not in the served SensorsAnalyticsSDK aar): only the members the app calls.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}
