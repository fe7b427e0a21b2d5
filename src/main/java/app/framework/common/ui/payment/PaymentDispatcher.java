/*
 * One class implements several single-method callback interfaces, and shared constant instances
 * differ only by id. Only apply reads id: ids 1 to 4 turn a Throwable into an error Resource
 * through ExceptionTransform, while every other id treats the input as a Cursor and reports
 * whether it has rows. The other methods ignore id: b builds a Crashlytics model object from a
 * JSON object, c looks up the app's installer package, e reacts when a flag is enabled, d
 * delegates span sizing to PaymentController, and a does nothing.
 */
package app.framework.common.ui.payment;

import com.elritix.common.transform.ExceptionTransform;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import app.framework.common.ResultMapper;

import com.facebook.internal.FeatureManager;
import com.google.firebase.FirebaseCommonRegistrar;

import i9.f_2;

import java.io.IOException;
import java.util.Objects;

import resource.Resource;
import resource.Status;

public final class PaymentDispatcher implements com.airbnb.epoxy.r_2.c_2, cd.i_2, FeatureManager.a_2, l4.q_2.a_2, f_2.a_2, a9.a_2.a_3, k8.a_2.a_3 {
    /**
     * Id 0 falls to apply's default branch, so this instance checks a Cursor for rows.
     */
    public static final PaymentDispatcher HAS_ROWS_PREDICATE = new PaymentDispatcher(0);
    /**
     * Ids 1 to 4 run identical error-mapping code, and each expects a Throwable.
     */
    public static final PaymentDispatcher ERROR_RESULT_MAPPER_1 = new PaymentDispatcher(1);
    public static final PaymentDispatcher ERROR_RESULT_MAPPER_2 = new PaymentDispatcher(2);
    public static final PaymentDispatcher ERROR_RESULT_MAPPER_3 = new PaymentDispatcher(3);
    public static final PaymentDispatcher ERROR_RESULT_MAPPER_4 = new PaymentDispatcher(4);
    /**
     * Ids 5, 7, 8, 9 and 10 also reach apply's default branch, so anything but a Cursor passed to
     * them throws ClassCastException.
     */
    public static final PaymentDispatcher FALLBACK_DISPATCH_5 = new PaymentDispatcher(5);
    public static final PaymentDispatcher FALLBACK_DISPATCH_7 = new PaymentDispatcher(7);
    public static final PaymentDispatcher FALLBACK_DISPATCH_8 = new PaymentDispatcher(8);
    public static final PaymentDispatcher FALLBACK_DISPATCH_9 = new PaymentDispatcher(9);
    public static final PaymentDispatcher FALLBACK_DISPATCH_10 = new PaymentDispatcher(10);
    /**
     * Read only by apply; every other method behaves the same for all ids.
     */
    public final int id;

    /**
     * Empty body: values delivered here are ignored.
     */
    @Override
    public final void a(a9.b_2 value) {
    }

    /**
     * Reads one JSON object whose keys may come in any order. Each case consumes exactly one
     * value, and unknown keys go through skipValue, so the reader stays aligned and endObject
     * finds the object's close.
     */
    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        com.google.firebase.crashlytics.internal.model.q_2.b_2 builder = new com.google.firebase.crashlytics.internal.model.q_2.b_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            Objects.requireNonNull(name);
            switch (name) {
                // Frames are parsed as a nested value through k8.a_2.c using
                // ResultMapper.FRAMES_PARSER.
                case "frames":
                    builder.c = k8.a_2.c(jsonReader, ResultMapper.FRAMES_PARSER);
                    continue;
                case "name":
                    {
                        String threadName = jsonReader.nextString();
                        Objects.requireNonNull(threadName, "Null name");
                        builder.a = threadName;
                        continue;
                    }
                case "importance":
                    // nextInt throws if importance is not an int-compatible number.
                    builder.b = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final String c(Object obj) {
        // obj must be a Context, or the cast throws ClassCastException.
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When no installer is recorded for the package, the result is an empty string, and
        // FirebaseCommonRegistrar.b is not called with null.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final void e(boolean enabled) {
        // Only true triggers work; false returns without doing anything.
        if (enabled) {
            // The h3.j_2 steps are skipped when t3.a_2.b returns true, and any Throwable they
            // raise goes to t3.a_2.a instead of propagating.
            if (!t3.a_2.b(h3.j_2.class)) {
                try {
                    h3.j_2.b.set(true);
                    h3.j_2.a();
                } catch (Throwable th) {
                    t3.a_2.a(th, h3.j_2.class);
                }
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 1:
                {
                    Throwable it = (Throwable) obj;
                    // resolve is called once per field. Example: if it yields code 404 and desc
                    // "Not found", the result is a Resource holding Status.Error(404, "Not
                    // found").
                    int code = ExceptionTransform.resolve(it).code;
                    String message = ExceptionTransform.resolve(it).desc;
                    return new Resource<>(new Status.Error(code, message));
                }
            case 2:
                {
                    Throwable it2 = (Throwable) obj;
                    int code2 = ExceptionTransform.resolve(it2).code;
                    String message2 = ExceptionTransform.resolve(it2).desc;
                    return new Resource<>(new Status.Error(code2, message2));
                }
            case 3:
                {
                    Throwable it3 = (Throwable) obj;
                    int code3 = ExceptionTransform.resolve(it3).code;
                    String message3 = ExceptionTransform.resolve(it3).desc;
                    return new Resource<>(new Status.Error(code3, message3));
                }
            case 4:
                {
                    Throwable it4 = (Throwable) obj;
                    int code4 = ExceptionTransform.resolve(it4).code;
                    String message4 = ExceptionTransform.resolve(it4).desc;
                    return new Resource<>(new Status.Error(code4, message4));
                }
            // Covers id 0 and every id outside 1 to 4: a Cursor with one or more rows gives true,
            // an empty one gives false.
            default:
                {
                    Cursor result = (Cursor) obj;
                    return result.getCount() > 0;
                }
        }
    }

    @Override
    public final int d(int totalSpanCount, int position, int itemCount) {
        // Passes all three arguments through unchanged and ignores id.
        return PaymentController.resolveSpanSize1(totalSpanCount, position, itemCount);
    }

    /**
     * Any int is accepted; apply gives special handling only to 1 to 4.
     */
    public PaymentDispatcher(int id) {
        this.id = id;
    }
}
