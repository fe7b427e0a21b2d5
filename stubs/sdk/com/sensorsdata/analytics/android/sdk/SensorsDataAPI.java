// Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAPI (Sensors Analytics SDK; not in
// the served SensorsAnalyticsSDK aar): only the members the app calls. Nothing is sent anywhere:
// tracked events (after the app's event callback lets them through) are kept in memory, newest
// last, so a run can show what the app reported.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;

    /** Events tracked so far: each {"event": name, "properties": {...}}. */
    public final List<JSONObject> events = new ArrayList<>();
    public final JSONObject profile = new JSONObject();
    private final String anonymousId = UUID.randomUUID().toString();
    private String distinctId;
    private String loginId;
    private JSONObject superProperties = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    private SensorsDataTrackEventCallBack trackEventCallBack;

    /**
     * The options are ignored here; the SDK uses them for its server URL, auto-tracking and
     * logging.
     */
    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
    }

    /**
     * Gives null before startWithConfigOptions, unlike the SDK, which hands back an empty
     * implementation that does nothing.
     */
    public static synchronized SensorsDataAPI sharedInstance() {
        return instance;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public String getDistinctId() {
        return loginId != null ? loginId : distinctId != null ? distinctId : anonymousId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    /**
     * Does nothing here; in the SDK it turns on page-view tracking for fragments.
     */
    public void trackFragmentAppViewScreen() {
    }

    /**
     * Records an event on every call, unlike the SDK, which tracks the install only once.
     */
    public void trackAppInstall() {
        track("$AppInstall", null);
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties != null) {
            superProperties = merge(superProperties, properties);
        }
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
        this.dynamicSuperProperties = properties;
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        this.trackEventCallBack = callBack;
    }

    public void profileSet(JSONObject properties) {
        if (properties != null) {
            merge(profile, properties);
        }
    }

    public void profileSetOnce(JSONObject properties) {
        if (properties == null) return;
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (org.json.JSONException ignored) {
                }
            }
        }
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject all = merge(new JSONObject(), superProperties);
        if (dynamicSuperProperties != null) {
            merge(all, dynamicSuperProperties.getDynamicSuperProperties());
        }
        merge(all, properties);
        if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, all)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("distinct_id", getDistinctId());
            event.put("properties", all);
        } catch (org.json.JSONException ignored) {
        }
        synchronized (events) {
            events.add(event);
        }
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    private static JSONObject merge(JSONObject into, JSONObject from) {
        if (from == null) return into;
        java.util.Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
        return into;
    }
}
