/*
 * One click listener class for three owners, picked by type: 0 is a tab in BatchSubscribeFragment,
 * 1 closes a ReaderMoreDialog, and any other value is the SubscribeDialog unlock button. The owner
 * is held as Object and cast in each branch, so type and owner must be paired correctly. All
 * branches fall through to the same Sensors Data click tracking after the switch.
 */
package app.framework.common.ui.reader;

import android.view.View;

import com.facebook.appevents.AppEventsLogger;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.framework.common.ui.payment.SkuWrapper;

import app.ui.binding.BulkUnlockSubscribeBinding;
import app.ui.binding.SubscribeBinding;

import group.deny.app.analytics.AnalyticsRegistry;

import group.deny.platform_api.PlatformAnalytics;

import kotlin.Pair;

import app.model.SubscribeInfo;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public MultiClickListener(Object obj, int type) {
        this.type = type;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BatchSubscribeFragment batchSubscribeFragment = (BatchSubscribeFragment) this.owner;
                int defaultIndex = BatchSubscribeFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batchSubscribeFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                // The tapped view becomes the checked tab, the loading indicator is shown (0 is
                // View.VISIBLE), and ids are requested with the fixed value 10.
                batchSubscribeFragment.updateCheckedTab(view);
                androidx.viewbinding.ViewBinding binding = batchSubscribeFragment.binding;
                // Throws if the fragment's binding is null, before the indicator or the request is
                // touched.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((BulkUnlockSubscribeBinding) binding).bulkUnlockLoading.setVisibility(0);
                batchSubscribeFragment.getViewModel().loadIds(10);
                break;
            case 1:
                ReaderMoreDialog moreDialog = (ReaderMoreDialog) this.owner;
                int noFlags = ReaderMoreDialog.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moreDialog, "this$0");
                moreDialog.dismiss();
                break;
            default:
                SubscribeDialog subscribeDialog = (SubscribeDialog) this.owner;
                int initialState = SubscribeDialog.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscribeDialog, "this$0");
                SubscribeBinding subscribeBinding = subscribeDialog.binding;
                if (subscribeBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The unlock button's tag selects the action: Boolean false means purchase, while
                // true, a missing tag or a non-Boolean tag all mean unlock.
                Object tag = subscribeBinding.buttonUnlock.getTag();
                Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                boolean booleanValue = bool == null ? true : bool.booleanValue();
                // A null sourceTag is reported as "0" in the content id of the add-to-cart event.
                String str = subscribeDialog.sourceTag;
                if (str == null) {
                    str = "0";
                }
                if (booleanValue) {
                    SubscribeDialog.SubscribeListener subscribeListener = subscribeDialog.listener;
                    if (subscribeListener != null) {
                        SubscribeBinding subscribeBinding2 = subscribeDialog.binding;
                        if (subscribeBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        boolean isChecked = subscribeBinding2.autoUnlock.isChecked();
                        SubscribeInfo subscribeInfo = subscribeDialog.subscribeInfo;
                        // The second argument is true only when subscribeInfo exists and its cost
                        // type is 4; a null subscribeInfo gives false.
                        subscribeListener.onStateChanged(isChecked, subscribeInfo != null && subscribeInfo.getCostType() == 4);
                    }
                    // Only the unlock path dismisses the dialog; the purchase path leaves it open.
                    subscribeDialog.dismiss();
                } else {
                    AppEventsLogger appEventsLogger = AnalyticsRegistry.INSTANCE.getMFbLogger();
                    // Each analytics getter throws when its logger was never set, which stops the
                    // click before the later steps run.
                    if (appEventsLogger == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                    // Logs an add-to-cart event with product type, the source tag as content id
                    // and USD currency, before the purchase callback.
                    appEventsLogger.logEvent("fb_mobile_add_to_cart", androidx.core.os.BundleKt.bundleOf(new Pair("fb_content_type", "product"), new Pair("fb_content_id", str), new Pair("fb_currency", "USD")));
                    SubscribeDialog.SubscribeListener subscribeListener2 = subscribeDialog.listener;
                    if (subscribeListener2 != null) {
                        SkuWrapper skuWrapper = subscribeDialog.paymentManager;
                        // A null paymentManager sends null as the sku.
                        subscribeListener2.onPurchased(skuWrapper == null ? null : skuWrapper.getSku());
                    }
                }
                // Runs for both paths: the auto-unlock switch is read again and sent as the
                // "unlock_book" event and to PlatformAnalytics. A purchase tap therefore also
                // records an unlock event, with the switch state at click time.
                SubscribeBinding subscribeBinding3 = subscribeDialog.binding;
                if (subscribeBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                boolean isChecked2 = subscribeBinding3.autoUnlock.isChecked();
                AppEventsLogger appEventsLogger2 = AnalyticsRegistry.INSTANCE.getMFbLogger();
                if (appEventsLogger2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                    throw null;
                }
                appEventsLogger2.logEvent("unlock_book", androidx.core.os.BundleKt.bundleOf(new Pair("auto", isChecked2 ? "true" : "false")));
                PlatformAnalytics platformAnalytics = AnalyticsRegistry.INSTANCE.getMAnalytics();
                if (platformAnalytics == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                    throw null;
                }
                platformAnalytics.unlockBook(isChecked2);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
