/*
 * Builds the dynamic super properties Sensors attaches to each event: app name, VIP and login
 * state, language, market and channel. The store must be set before the first call; if not, the
 * thrown uninitialized-property exception is caught below and the method returns null.
 */
package analytics;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.framework.common.injection.RepositoryProvider;

import com.ficcaopop.com.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.elritix.data.CoreStore;

import group.deny.app.analytics.SensorsAnalytics;

import org.json.JSONObject;

/**
 * Sensors' dynamic super properties, the case of the shrinker-merged
 * app.framework.common.ui.comment.CallbackDispatcher that SensorsAnalytics registers, moved here so
 * that the start compiles without the screens that class also serves. target must be a Context.
 */
public final class CallbackDispatcher implements SensorsDataDynamicSuperProperties {
    public final Object target;

    public CallbackDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public final JSONObject getDynamicSuperProperties() {
        // The cast sits outside the try, so a target that is not a Context throws instead of
        // returning null.
        Context $context = (Context) target;
        SensorsAnalytics analytics = SensorsAnalytics.INSTANCE;
        Intrinsics.checkNotNullParameter($context, "$context");

        // Stays null when any step below throws, so Sensors never gets partial properties.
        JSONObject result = null;

        try {
            JSONObject properties = new JSONObject();
            properties.put("$app_name", $context.getString(R.string.sensor_app_name));
            CoreStore store = RepositoryProvider.store;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }

            // A null user info reports is_vip false.
            properties.put("is_vip", store.getUserInfo() != null && store.getUserInfo().getVipState());
            // Any store status above zero counts as logged in: 1 gives true, 0 gives false.
            properties.put("is_login", RepositoryProvider.INSTANCE.getStoreStatus() > 0);
            RepositoryProvider instance = RepositoryProvider.INSTANCE;
            properties.put("app_language", instance.getLanguageTag());
            // market and channel_fc are fixed values here.
            properties.put("market", "google");
            properties.put("channel_fc", "1");
            result = properties;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
