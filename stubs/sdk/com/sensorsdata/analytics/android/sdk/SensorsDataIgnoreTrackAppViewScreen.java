// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen (marks a
// page whose views the SDK's auto-tracking leaves out; not in the served SensorsAnalyticsSDK aar).
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SensorsDataIgnoreTrackAppViewScreen {
}
