/*
 * Bundles several small callbacks behind one class, chosen by kind: an int lookup over three ints,
 * an enabled-flag callback, a Throwable-to-Resource mapper, a task continuation and a JSON value
 * reader. Shared static instances fix kinds 0 to 7. Only d and e branch on kind, and apply, then
 * and read act the same for every instance.
 */
package app.framework.common.ui.bookdetail;

import android.util.JsonReader;

import app.framework.common.ui.home.HomeController;

import com.facebook.internal.FeatureManager;

import fensatix.FensaTixHandler;
import eventfeature.EventFeature;
import functions.Function;
import json.JsonDecoder;
import resource.Resource;
import resource.ResourceState;
import sdk.FacebookSdkState;
import support.SupportState;
import tasks.Continuation;
import tasks.Task;

import java.io.IOException;

public final class MultiFunctionAdapter implements Function, com.airbnb.epoxy.r_2.c_2, FeatureManager.a_2, JsonDecoder.ValueReader, Continuation {
    /**
     * apply gives the same result for kind 0 as for every other kind, so any instance maps a
     * Throwable the same way.
     */
    public static final MultiFunctionAdapter ERROR_MAPPER = new MultiFunctionAdapter(0);
    public static final MultiFunctionAdapter VARIANT_ONE = new MultiFunctionAdapter(1);
    public static final MultiFunctionAdapter VARIANT_TWO = new MultiFunctionAdapter(2);
    public static final MultiFunctionAdapter VARIANT_THREE = new MultiFunctionAdapter(3);
    public static final MultiFunctionAdapter VARIANT_FOUR = new MultiFunctionAdapter(4);
    public static final MultiFunctionAdapter VARIANT_FIVE = new MultiFunctionAdapter(5);
    public static final MultiFunctionAdapter VARIANT_SIX = new MultiFunctionAdapter(6);
    public static final MultiFunctionAdapter VARIANT_SEVEN = new MultiFunctionAdapter(7);
    // Selects which of the bundled callback bodies runs.
    public final int kind;

    public MultiFunctionAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 1 uses the DetailController helper. Every other kind, for example 0 or 7, uses the
     * HomeController helper, and both receive the three arguments unchanged.
     */
    @Override
    public final int d(int spanCount, int position, int itemCount) {
        switch (this.kind) {
            case 1:
                return DetailController.resolveSpanSize3(spanCount, position, itemCount);
            default:
                return HomeController.spanSizeOne(spanCount, position, itemCount);
        }
    }

    /**
     * Kind 4 only ever sets the flag. A true call sets it, and a false call leaves it as it was.
     */
    @Override
    public final void e(boolean enabled) {
        switch (this.kind) {
            case 4:
                FacebookSdkState facebookSdkState = FacebookSdkState.instance;
                if (enabled) {
                    FacebookSdkState.featureEnabled = true;
                    return;
                }
                return;
            // Other kinds act only when enabled is true and no crash is recorded for EventFeature.
            // They then submit a task to the SDK executor.
            default:
                if (!enabled) {
                    return;
                }
                EventFeature eventFeature = EventFeature.INSTANCE;
                if (FensaTixHandler.isCrashed(EventFeature.class)) {
                    return;
                }
                try {
                    try {
                        FacebookSdkState sdkState = FacebookSdkState.instance;
                        FacebookSdkState.getExecutor().execute(com.facebook.appevents.h_2.q);
                        return;
                    } catch (Exception e) {
                        FacebookSdkState sdkState = FacebookSdkState.instance;
                        FacebookSdkState sdkStateAgain = FacebookSdkState.instance;
                        return;
                    }
                } catch (Throwable throwable) {
                    FensaTixHandler.recordCrash(throwable, EventFeature.class);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                int code = androidx.appcompat.widget.n_2.b(error, "it", error);
                String desc = androidx.appcompat.widget.n_2.f(error, "desc");
                // The throwable becomes a returned value and is not rethrown.
                return new Resource<>(new ResourceState.Error(code, desc));
            }
            default: {
                Throwable error = (Throwable) obj;
                int code = androidx.appcompat.widget.n_2.b(error, "it", error);
                String desc = androidx.appcompat.widget.n_2.f(error, "desc");
                return new Resource<>(new ResourceState.Error(code, desc));
            }
        }
    }

    /**
     * Ignores the task and kind and returns the boxed Integer 403 for every instance.
     */
    @Override
    public final Object then(Task task) {
        Object state = SupportState.instance;
        return 403;
    }

    /**
     * IOException from the reader propagates.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        return JsonDecoder.decode(jsonReader);
    }
}
