/*
 * Gathers several small callbacks in one class, with eight shared instances that differ only in
 * caseId. Through apply it turns its input into the result of ad.a_2.a for the main Looper, an
 * error Resource, an empty list, a list read by a SQLite query, or the first long in a cursor.
 * Through d it picks between two controllers' span-size rules; e sets up crash handling and
 * uploads crash reports when a feature becomes enabled; read parses one JSON element.
 */
package app.framework.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.JsonReader;

import app.framework.common.ui.exclusive.ExclusiveTypeFunctions;
import app.framework.common.ui.genre.GenreController;
import app.framework.common.ui.home.HomeController;

import com.airbnb.epoxy.l0_2;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.g0_2;
import com.facebook.internal.h0_2;
import com.facebook.internal.instrument.InstrumentData;

import app.crash.CrashReportHandler;

import encoding.PayloadEncoding;

import errorreport.ErrorReportUtils;

import instrument.CrashReportCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.ReportJsonParser;

import kotlin.collections.EmptyList;

import org.json.JSONException;
import org.json.JSONObject;

import persistence.EventDatabase;

import resource.Resource;
import resource.ResourceState;

import sdk.FacebookSdkState;

public final class SdkInitializer implements cd.i_2, com.airbnb.epoxy.r_2.c_2, FeatureManager.a_2, EventDatabase.QueryFunction, ReportJsonParser.ElementParser {
    /**
     * Each constant matches the apply branch with the same caseId, except that LONG_CURSOR_MAPPER
     * (5) and DEFAULT_MAPPER (7) both take apply's default branch, and the span-size constants 1
     * and 2 also reach that branch if apply is called on them.
     */
    public static final SdkInitializer MAIN_LOOPER_MAPPER = new SdkInitializer(0);
    public static final SdkInitializer GENRE_SPAN_SIZE_MAPPER = new SdkInitializer(1);
    public static final SdkInitializer HOME_SPAN_SIZE_MAPPER = new SdkInitializer(2);
    public static final SdkInitializer THROWABLE_RESULT_MAPPER = new SdkInitializer(3);
    public static final SdkInitializer EMPTY_LIST_ERROR_MAPPER = new SdkInitializer(4);
    public static final SdkInitializer LONG_CURSOR_MAPPER = new SdkInitializer(5);
    public static final SdkInitializer DATABASE_QUERY_MAPPER = new SdkInitializer(6);
    public static final SdkInitializer DEFAULT_MAPPER = new SdkInitializer(7);
    public final int caseId;

    /**
     * Returns the span size for one item; caseId 1 uses the genre rule, and every other caseId,
     * not just 2, uses the home rule.
     */
    @Override // com.airbnb.epoxy.r_2.c_2
    public final int d(int spanCount, int position, int itemCount) {
        switch (this.caseId) {
            case 1:
                return GenreController.defaultSpanSizeLookup(spanCount, position, itemCount);
            default:
                return HomeController.spanSizeTwelve(spanCount, position, itemCount);
        }
    }

    @Override // cd.i_2
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0: {
                yc.r_2 it = (yc.r_2) obj;
                int defaultIndex = MatrixApplication.DEFAULT_INDEX;
                // obj is only passed to the label check; the result depends on the main Looper
                // alone.
                l0_2.j(it, "it");
                return ad.a_2.a(Looper.getMainLooper());
            }
            case 3: {
                Throwable it = (Throwable) obj;
                // The same Throwable supplies both the error code and its description, which are
                // wrapped in an Error state inside a new Resource.
                int code = androidx.appcompat.widget.n_2.b(it, "it", it);
                String desc = androidx.appcompat.widget.n_2.f(it, "desc");
                return new Resource<>(new ResourceState.Error(code, desc));
            }
            case 4: {
                Throwable throwable = (Throwable) obj;
                l0_2.j(throwable, "it");
                // Any throwable, whatever its type, becomes an empty list, so the caller sees no
                // items rather than an error.
                return EmptyList.INSTANCE;
            }
            case 6: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
                // DISTINCT keeps each transport context once even when many events reference it;
                // contexts with no events are left out by the join.
                return (List) EventDatabase.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), ExclusiveTypeFunctions.ANALYTICS_STATE_SETTER);
            }
            default: {
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
                // moveToNext steps onto the first row; an empty cursor gives null, otherwise
                // column 0 of that row is returned as a Long. Later rows are not read.
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            }
        }
    }

    /**
     * Runs only when enabled is true, and caseId plays no part; false returns without doing
     * anything.
     */
    @Override // com.facebook.internal.FeatureManager.a_2
    public final void e(boolean enabled) {
        if (enabled) {
            CrashReportHandler.CrashReportUploader crashReportUploader = CrashReportHandler.uploader;
            // Holding the uploader's lock means concurrent calls to e install the handler once;
            // the second caller finds instance already set.
            synchronized (crashReportUploader) {
                FacebookSdkState facebookSdkState = FacebookSdkState.instance;
                if (FacebookSdkState.isEnabled()) {
                    crashReportUploader.uploadCrashReports();
                }
                if (CrashReportHandler.instance != null) {
                    CrashReportHandler.CrashReportUploader uploader = CrashReportHandler.uploader;
                    String tag = CrashReportHandler.TAG;
                } else {
                    // The previous default handler is passed in, and only then is the new one made
                    // the default.
                    CrashReportHandler.instance = new CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler());
                    Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.instance);
                }
            }
            FeatureManager featureManager = FeatureManager.a;
            if (FeatureManager.c(FeatureManager.Feature.FensaTix)) {
                com.facebook.share.internal.g_2.y0 = true;
                if (FacebookSdkState.isEnabled() && !h0_2.C()) {
                    File crashDirectory = ErrorReportUtils.getCrashDirectory();
                    // A missing crash directory and a null listing both end as an empty array, so
                    // the loop simply does not run.
                    File[] files = crashDirectory == null ? new File[0] : crashDirectory.listFiles(g0_2.c);
                    if (files == null) {
                        files = new File[0];
                    }
                    ArrayList arrayList = new ArrayList();
                    for (File file : files) {
                        InstrumentData instrumentData = InstrumentData.a_2.a(file);
                        if (instrumentData.c()) {
                            JSONObject jSONObject = new JSONObject();
                            // A JSONException while building the body skips only that file; the
                            // others are still queued.
                            try {
                                jSONObject.put("crash_shield", instrumentData.toString());
                                GraphRequest.c_2 requestFactory = GraphRequest.j;
                                FacebookSdkState facebookSdkState3 = FacebookSdkState.instance;
                                // With an app id of 123 the path becomes "123/instruments".
                                String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{FacebookSdkState.getAppId()}, 1));
                                l0_2.i(format, "java.lang.String.format(format, *args)");
                                arrayList.add(requestFactory.i(null, format, jSONObject, new CrashReportCallback(instrumentData, 0)));
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                    // All requests go out together as one batch, and none is sent when no file
                    // qualified.
                    if (!arrayList.isEmpty()) {
                        b3.r_2 batch = new b3.r_2(arrayList);
                        GraphRequest.j.d(batch);
                    }
                }
                t3.a_2 fensaTixHandler = t3.a_2.a;
                t3.a_2.c = true;
            }
            FeatureManager featureManager2 = FeatureManager.a;
            FeatureManager.Feature feature = FeatureManager.Feature.ThreadCheck;
            FeatureManager.c(feature);
        }
    }

    public SdkInitializer(int caseId) {
        this.caseId = caseId;
    }

    /**
     * Delegates every element to ReportJsonParser.parseElement; caseId plays no part here.
     */
    @Override // json.ReportJsonParser.ElementParser
    public final Object read(JsonReader jsonReader) {
        return ReportJsonParser.parseElement(jsonReader);
    }
}
