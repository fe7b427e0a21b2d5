/*
 * Bundles many small callbacks into one class keyed by kind, so an instance can serve as an Rx
 * Function, an Epoxy span-size callback, a feature-check callback, a cursor mapper, a device-type
 * extractor, a JSON parser or a transformer. Only apply and onCompleted read kind; the span-size,
 * device-type and parse methods ignore it and behave alike for every instance. The static block
 * creates one shared instance per kind at class load. apply wraps a Throwable into an error
 * Resource, reads event rows from a Cursor, or encodes a crash report to bytes, and onCompleted
 * turns tracking or the event switch on or off.
 */
package app.framework.common.ui.exclusive;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import androidx.appcompat.widget.n_2;

import app.framework.common.ui.payment.PaymentController;

import com.airbnb.epoxy.r_2;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.Priority;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import fensatix.FensaTixHandler;

import events.EventSwitch;

import java.nio.charset.Charset;
import java.util.ArrayList;

import persistence.EventStore;

import platform.VersionComponent;

import io.reactivex.functions.Function;

import report.ReportJsonTransform;

import resource.Resource;
import resource.ResourceState;

import runtime.DefaultEventContext;
import runtime.EventContext;

import scheduling.PriorityMapping;

import serialization.ReportSerializer;

import tracking.Tracker;

import transport.Transformer;

public final class ExclusiveTypeFunctions implements Function, r_2.c_2, FeatureManager.Callback, EventStore.CursorMapper, VersionComponent.Extractor, ReportJsonTransform.Parser, Transformer {
    public static final ExclusiveTypeFunctions ANALYTICS_ENABLER;
    public static final ExclusiveTypeFunctions ANALYTICS_STATE_RESET;
    public static final ExclusiveTypeFunctions ANALYTICS_STATE_SETTER;
    public static final ExclusiveTypeFunctions ANALYTICS_TOGGLER;
    public static final ExclusiveTypeFunctions CRASH_REPORT_MAPPER;
    public static final ExclusiveTypeFunctions CURSOR_MAPPER;
    public static final ExclusiveTypeFunctions ERROR_RESULT_MAPPER_FIFTH;
    public static final ExclusiveTypeFunctions ERROR_RESULT_MAPPER_FIRST;
    public static final ExclusiveTypeFunctions ERROR_RESULT_MAPPER_FOURTH;
    public static final ExclusiveTypeFunctions ERROR_RESULT_MAPPER_SECOND;
    public static final ExclusiveTypeFunctions ERROR_RESULT_MAPPER_THIRD;
    /**
     * Selects the branch in apply and onCompleted and is fixed at construction.
     */
    public final int kind;

    static {
        // Each constant is a shared instance with a fixed kind, and behavior follows the kind: in
        // apply, kind 8 takes the cursor branch and every kind without a case, including 2 and 5,
        // takes the default crash-report branch; in onCompleted, only kind 6 differs from the
        // rest. No instance is built for kind 10.
        ExclusiveTypeFunctions exclusiveTypeFunctions = new ExclusiveTypeFunctions(0);
        ERROR_RESULT_MAPPER_FIRST = exclusiveTypeFunctions;
        ExclusiveTypeFunctions exclusiveTypeFunctions2 = new ExclusiveTypeFunctions(1);
        ERROR_RESULT_MAPPER_SECOND = exclusiveTypeFunctions2;
        ExclusiveTypeFunctions exclusiveTypeFunctions3 = new ExclusiveTypeFunctions(2);
        ERROR_RESULT_MAPPER_THIRD = exclusiveTypeFunctions3;
        ExclusiveTypeFunctions exclusiveTypeFunctions4 = new ExclusiveTypeFunctions(3);
        ERROR_RESULT_MAPPER_FOURTH = exclusiveTypeFunctions4;
        ExclusiveTypeFunctions exclusiveTypeFunctions5 = new ExclusiveTypeFunctions(4);
        ERROR_RESULT_MAPPER_FIFTH = exclusiveTypeFunctions5;
        ExclusiveTypeFunctions exclusiveTypeFunctions6 = new ExclusiveTypeFunctions(5);
        CURSOR_MAPPER = exclusiveTypeFunctions6;
        ExclusiveTypeFunctions exclusiveTypeFunctions7 = new ExclusiveTypeFunctions(6);
        ANALYTICS_ENABLER = exclusiveTypeFunctions7;
        ExclusiveTypeFunctions exclusiveTypeFunctions8 = new ExclusiveTypeFunctions(7);
        ANALYTICS_TOGGLER = exclusiveTypeFunctions8;
        ExclusiveTypeFunctions exclusiveTypeFunctions9 = new ExclusiveTypeFunctions(8);
        ANALYTICS_STATE_SETTER = exclusiveTypeFunctions9;
        ExclusiveTypeFunctions exclusiveTypeFunctions10 = new ExclusiveTypeFunctions(9);
        ANALYTICS_STATE_RESET = exclusiveTypeFunctions10;
        ExclusiveTypeFunctions exclusiveTypeFunctions11 = new ExclusiveTypeFunctions(11);
        CRASH_REPORT_MAPPER = exclusiveTypeFunctions11;
    }

    @Override // com.airbnb.epoxy.r_2.c_2
    public final int d(int totalSpanCount, int position, int itemCount) {
        return PaymentController.getSpanSize(totalSpanCount, position, itemCount);
    }

    @Override // platform.VersionComponent.Extractor
    public final String getDeviceType(Object obj) {
        Context context = (Context) obj;
        int sdkVersion = Build.VERSION.SDK_INT;
        String str;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            str = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            str = "watch";
        } else {
            str = "";
            // Automotive is only checked from API 23 and embedded from API 26. For example, an API
            // 22 device with the automotive feature skips that check and gets an empty string.
            if (sdkVersion >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                str = "auto";
            } else {
                if (sdkVersion >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    str = "embedded";
                }
                // Reached when automotive does not match; str holds embedded or is still empty.
                return str;
            }
        }
        return str;
    }

    @Override // report.ReportJsonTransform.Parser
    public final Object parse(JsonReader reader) {
        // Ignores kind; reading is delegated to ReportJsonTransform.readObject.
        return ReportJsonTransform.readObject(reader);
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // Kind 6 reacts only to enabled being true. Every other kind copies enabled into
        // EventSwitch.enabled, so false switches it off.
        switch (this.kind) {
            case 6:
                // A false value leaves tracking as it is.
                if (enabled) {
                    Tracker tracker = Tracker.INSTANCE;
                    // Work is skipped while the class is flagged as crashing. Any throwable goes
                    // to FensaTixHandler instead of reaching the caller.
                    if (!FensaTixHandler.isCrashing(Tracker.class)) {
                        try {
                            // The flag is set before start is called, and a throwable from either
                            // step goes to the handler.
                            Tracker.enabled = true;
                            tracker.start();
                        } catch (Throwable e) {
                            FensaTixHandler.handleThrowable(e, Tracker.class);
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    // Both branches guard the write the same way: it is skipped while EventSwitch
                    // is flagged as crashing, and throwables go to FensaTixHandler.
                    if (!FensaTixHandler.isCrashing(EventSwitch.class)) {
                        try {
                            EventSwitch.enabled.set(true);
                        } catch (Throwable e) {
                            FensaTixHandler.handleThrowable(e, EventSwitch.class);
                        }
                    }
                } else {
                    if (!FensaTixHandler.isCrashing(EventSwitch.class)) {
                        try {
                            EventSwitch.enabled.set(false);
                        } catch (Throwable e) {
                            FensaTixHandler.handleThrowable(e, EventSwitch.class);
                        }
                    }
                }
                return;
        }
    }

    @Override // reactive.Function
    public final Object apply(Object p02) {
        switch (this.kind) {
            // Kinds 0, 1, 3 and 4 do the same thing. p02 must be a Throwable, and the numeric code
            // and description taken from it through the n_2 helpers become an Error-state
            // Resource.
            case 0:
                {
                    Throwable error = (Throwable) p02;
                    int code = n_2.b(error, "it", error);
                    String desc = n_2.f(error, "desc");
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 1:
                {
                    Throwable error = (Throwable) p02;
                    int code = n_2.b(error, "it", error);
                    String desc = n_2.f(error, "desc");
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 3:
                {
                    Throwable error = (Throwable) p02;
                    int code = n_2.b(error, "it", error);
                    String desc = n_2.f(error, "desc");
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 4:
                {
                    Throwable error = (Throwable) p02;
                    int code = n_2.b(error, "it", error);
                    String desc = n_2.f(error, "desc");
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 8:
                {
                    // p02 must be a Cursor. Rows are read with moveToNext from the cursor's
                    // current position, so a fresh cursor yields every row and an empty one yields
                    // an empty list.
                    Cursor cursor = (Cursor) p02;
                    ArrayList list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        EventContext.Builder builder = EventContext.builder();
                        // Column 1 is the name, column 2 is an int turned into a Priority by
                        // PriorityMapping.fromValue, and column 3 is a Base64 payload.
                        builder.setName(cursor.getString(1));
                        Priority priority = PriorityMapping.fromValue(cursor.getInt(2));
                        // The builder from EventContext.builder is cast to
                        // DefaultEventContext.Builder so priority and payload can be set as
                        // fields; any other builder type would throw ClassCastException.
                        DefaultEventContext.Builder contextBuilder = (DefaultEventContext.Builder) builder;
                        contextBuilder.priority = priority;
                        String payload = cursor.getString(3);
                        // Flag 0 is Base64.DEFAULT. A null column stays null instead of being
                        // decoded, and malformed Base64 throws IllegalArgumentException.
                        contextBuilder.payload = payload == null ? null : Base64.decode(payload, 0);
                        list.add(contextBuilder.build());
                    }
                    return list;
                }
            default:
                {
                    // Every kind not listed above lands here, so p02 must be a CrashlyticsReport;
                    // its encoded string is returned as UTF-8 bytes.
                    CrashlyticsReport report = (CrashlyticsReport) p02;
                    return ReportSerializer.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
                }
        }
    }

    public ExclusiveTypeFunctions(int kind) {
        this.kind = kind;
    }
}
