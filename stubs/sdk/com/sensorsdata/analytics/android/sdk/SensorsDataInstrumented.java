// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented (marker annotation the
// Sensors Analytics plugin puts on instrumented methods; not in the served SensorsAnalyticsSDK aar).
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SensorsDataInstrumented {
}
